/*
 * Income record page: gives the base fragment a recharge record presenter bound to itself, plus
 * the recharge no-data text.
 */
package com.ll.llgame.module.bill.view.fragment

import com.ll.jiaoyi.R
import contract.BillRecordPresenter
import presenter.RechargeRecordPresenter as IncomeRecordPresenter

class IncomeRecordFragment : BillRecordBaseFragment() {
    override fun createPresenter(): BillRecordPresenter {
        return IncomeRecordPresenter(this)
    }

    override fun getEmptyText(): String {
        return getString(R.string.state_recharge_record_no_data)
    }
}
