/*
 * Binds one withdrawal record row: icon, title, time, state text, and an amount shown with a minus
 * sign and 2 decimals. Unlike income rows, it has no click action.
 */
package com.ll.llgame.module.my_income.view.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMyWithdrawRecordBinding
import rf.MoneyFormat
import rf.TimeFormatter
import model.WithdrawRecordItem
import util.StringFormatter

class HolderMyWithdrawRecord(itemView: View): BaseViewHolder<WithdrawRecordItem>(itemView) {

  private val mWithdrawRecordBinding = HolderMyWithdrawRecordBinding.bind(itemView)

  override fun setData(t: WithdrawRecordItem?) {
    super.setData(t)

    mWithdrawRecordBinding.withdrawRecordIcon.setImage(t!!.icon)
    mWithdrawRecordBinding.withdrawRecordTitle.text = t.title
    // Seconds are scaled to milliseconds as in the income row, so 1,700,000,000 becomes
    // 1,700,000,000,000.
    mWithdrawRecordBinding.withdrawRecordTime.text = TimeFormatter.formatTime(t.time * 1000L)
    mWithdrawRecordBinding.withdrawRecordMoney.text = StringFormatter.format("-%s",
        MoneyFormat.formatDecimal(t.money, 2))
    mWithdrawRecordBinding.withdrawRecordState.text = t.state
  }
}
