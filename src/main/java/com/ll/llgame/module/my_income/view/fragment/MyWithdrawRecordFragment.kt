/*
 * Withdrawal-record version of the base list, supplying the withdrawal presenter and its
 * empty-list text.
 */
package com.ll.llgame.module.my_income.view.fragment

import contract.IncomePresenter
import presenter.WithdrawRecordPresenter

class MyWithdrawRecordFragment: MyIncomeBaseFragment() {
  override fun createPresenter(): IncomePresenter {
    return WithdrawRecordPresenter()
  }

  override fun getEmptyTip(): String {
    return "最近6个月暂无提现记录~"
  }
}
