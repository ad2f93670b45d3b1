/*
 * Outlay record page: gives the base fragment an outlay presenter bound to itself, plus the
 * consume no-data text.
 */
package com.ll.llgame.module.bill.view.fragment

import com.ll.jiaoyi.R
import contract.BillRecordPresenter
import presenter.OutlayRecordPresenter

class OutlayRecordFragment : BillRecordBaseFragment() {
    override fun createPresenter(): BillRecordPresenter {
        return OutlayRecordPresenter(this)
    }

    override fun getEmptyText(): String {
        return getString(R.string.state_consume_record_no_data)
    }
}
