/*
 * Income-record version of the base list, supplying the income presenter and its empty-list text.
 */
package com.ll.llgame.module.my_income.view.fragment

import contract.IncomePresenter
import presenter.IncomeRecordPresenter

class MyIncomeRecordFragment: MyIncomeBaseFragment() {
  override fun createPresenter(): IncomePresenter {
    return IncomeRecordPresenter()
  }

  override fun getEmptyTip(): String {
    return "最近6个月暂无收入~"
  }
}
