/*
 * Binds one recharge bill row: setData hands the trade log to bindRecharge, which fills in the
 * channel, a success line containing the formatted time, and the added amount. The trade time is
 * taken as seconds and converted to milliseconds before formatting.
 */
package com.ll.llgame.module.bill.view.adapter.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderBillRechargeBinding
import model.RechargeBill
import rf.TimeFormatter
import tradelog.RechargeTradeLog
import rf.MoneyFormat as AmountFormatter
import util.StringUtils

class BillRechargeHolder(itemView: View) : BaseViewHolder<RechargeBill>(itemView) {

    private val binding = HolderBillRechargeBinding.bind(itemView)

    override fun setData(data: RechargeBill) {
        super.setData(data)
        bindRecharge(data.tradeLog)
    }

    private fun bindRecharge(rechargeLog: RechargeTradeLog) {
        binding.holderMyBillRechargeChannel.text = rechargeLog.channel
        // The time is wrapped in the transaction-success template, so this text carries both the
        // status wording and the date.
        binding.holderMyBillRechargeTime.text = StringUtils.format(
            itemView.context.getString(R.string.bill_transaction_success),
            TimeFormatter.format(rechargeLog.getTime() * 1000L)
        )
        // Uses the increase template, whereas consumption rows use the reduce template.
        binding.holderMyBillRechargeAmount.text = StringUtils.format(
            itemView.context.getString(R.string.bill_rmb_amount_increase),
            AmountFormatter.formatDecimal(rechargeLog.amount)
        )
    }
}
