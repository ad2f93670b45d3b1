/*
 * Sets up the shared voucher list screen for voucher type 0. It uses a new
 * VoucherListPresenterImpl on each call and an empty tip built from the voucher_name string.
 */
package com.ll.llgame.module.voucher.view.fragment

import com.ll.jiaoyi.R
import lf.VoucherListPresenter
import mf.VoucherListPresenterImpl

class MyVoucherFragment : MyVoucherBaseFragment() {

    override fun getVoucherType(): Int {
        return 0
    }

    override fun createPresenter(): VoucherListPresenter {
        return VoucherListPresenterImpl()
    }

    override fun getEmptyTips(): String {
        return getString(R.string.my_voucher_no_data_tips, getString(R.string.voucher_name))
    }


}
