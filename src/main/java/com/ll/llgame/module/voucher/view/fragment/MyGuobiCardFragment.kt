/*
 * Sets up the shared voucher list screen for 果币卡. It uses voucher type 1, a new
 * VoucherListPresenterImpl on each call, and an empty tip naming 果币卡.
 */
package com.ll.llgame.module.voucher.view.fragment

import com.ll.jiaoyi.R
import lf.VoucherListPresenter
import mf.VoucherListPresenterImpl

class MyGuobiCardFragment : MyVoucherBaseFragment() {

    override fun getVoucherType(): Int {
        return 1
    }

    override fun createPresenter(): VoucherListPresenter {
        return VoucherListPresenterImpl()
    }

    override fun getEmptyTips(): String {
        return getString(R.string.my_voucher_no_data_tips, "果币卡")
    }
}
