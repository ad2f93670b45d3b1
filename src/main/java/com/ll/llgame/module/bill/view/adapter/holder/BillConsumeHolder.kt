/*
 * Binds one consumption bill row, showing its name, total amount and pay time, with a nested
 * vertical list of the non-zero payment parts below them. setData calls bindTradeInfo, which first
 * rebuilds amountArray through fillAmounts and then sets the texts. Only after that does setData
 * attach a fresh AmountAdapter, which reads amountArray by position. The parts keep a fixed order:
 * voucher, discount, balance, third-party recharge, then financial. AmountAdapter must never be
 * attached before fillAmounts has run, or its non-null assertions fail.
 */
package com.ll.llgame.module.bill.view.adapter.holder

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderBillConsumeBinding
import com.ll.llgame.databinding.HolderConsumerItemPayTypeBinding
import com.ll.llgame.view.widget.recycler.LinearDecoration
import log.Logger
import model.ConsumeBill
import rf.TimeFormatter
import tradelog.ConsumeTradeLog
import rf.MoneyFormat as AmountFormatter
import util.StringUtils

/**
 * Item holder for ConsumeBill rows; the nested RecyclerView is configured once here and refilled
 * on every bind.
 */
class BillConsumeHolder(itemView: View) : BaseViewHolder<ConsumeBill>(itemView) {
    companion object {
        private const val logTag = "BillConsumeHolder"
    }

    private val binding = HolderBillConsumeBinding.bind(itemView)

    init {
        // The layout manager and the decoration are set in init, so rebinding a recycled holder
        // never stacks extra decorations; colour 0 is a fully transparent divider, leaving only a
        // 5-unit gap between pay rows.
        binding.rvMyBillConsumer.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvMyBillConsumer.addItemDecoration(
            LinearDecoration.Builder(itemView.context)
                .setAlignment(LinearDecoration.Alignment.CENTER)
                .setColor(0)
                .setSpace(5f)
                .build()
        )
    }

    /**
     * Null until the first bind, then replaced by a new array on every bind. Its keys run densely
     * from 0, so an adapter position can be used directly as a key.
     */
    private var amountArray: SparseArray<PayAmount>? = null

    // Collects the non-zero payment parts in display order
    private fun fillAmounts(tradeLog: ConsumeTradeLog) {
        // Each part is shown only when it is greater than 0, so zero or negative parts produce no
        // row.
        val voucherAmount = tradeLog.voucherAmount
        val balanceAmount = tradeLog.balanceAmount
        val rechargeThirdAmount = tradeLog.rechargeThirdAmount
        val discountAmount = tradeLog.discountAmount
        val financialAmount = tradeLog.financialAmount

        Logger.e(logTag, "voucherAmount : $voucherAmount")
        Logger.e(logTag, "balanceAmount : $balanceAmount")
        Logger.e(logTag, "rechargeThirdAmount : $rechargeThirdAmount")
        Logger.e(logTag, "discountAmount : $discountAmount")
        Logger.e(logTag, "financialAmount : $financialAmount")

        amountArray = SparseArray()
        // index advances only when a part is added, which keeps keys contiguous; for example
        // voucher 3, discount 0 and balance 2 give key 0 for voucher, key 1 for balance, and size
        // 2.
        var index = 0
        if (voucherAmount > 0) {
            amountArray!!.put(
                index++,
                PayAmount(
                    mContext.resources.getString(R.string.voucher_name),
                    StringUtils.format(
                        itemView.context.getString(R.string.bill_rmb_amount_reduce),
                        AmountFormatter.formatDecimal(voucherAmount)
                    )
                )
            )
        }
        if (discountAmount > 0) {
            amountArray!!.put(
                index++,
                PayAmount(
                    "折扣抵扣",
                    StringUtils.format(
                        itemView.context.getString(R.string.bill_rmb_amount_reduce),
                        AmountFormatter.formatDecimal(discountAmount)
                    )
                )
            )
        }
        if (balanceAmount > 0) {
            amountArray!!.put(
                index++,
                PayAmount(
                    mContext.resources.getString(R.string.consumer_currency_type),
                    StringUtils.format(
                        itemView.context.getString(R.string.bill_rmb_amount_reduce),
                        AmountFormatter.formatDecimal(balanceAmount)
                    )
                )
            )
        }
        // The label for this row comes from the trade log's own pay type string instead of a
        // string resource.
        if (rechargeThirdAmount > 0) {
            amountArray!!.put(
                index++,
                PayAmount(
                    tradeLog.rechargePayType,
                    StringUtils.format(
                        itemView.context.getString(R.string.bill_rmb_amount_reduce),
                        AmountFormatter.formatDecimal(rechargeThirdAmount)
                    )
                )
            )
        }
        // As the last possible part, this one stores at index without incrementing, since no key
        // follows it.
        if (financialAmount > 0) {
            amountArray!!.put(
                index,
                PayAmount(
                    "拿去玩",
                    StringUtils.format(
                        itemView.context.getString(R.string.bill_rmb_amount_reduce),
                        AmountFormatter.formatDecimal(financialAmount)
                    )
                )
            )
        }

    }

    /**
     * fillAmounts runs first so amountArray already holds this bill's parts before setData
     * attaches the adapter.
     */
    private fun bindTradeInfo(tradeLog: ConsumeTradeLog) {
        fillAmounts(tradeLog)
        val name = tradeLog.name
        val amount =
            StringUtils.format(
                itemView.context.getString(R.string.bill_rmb_amount_reduce),
                AmountFormatter.formatDecimal(tradeLog.amount)
            )
        // The trade time is given in seconds
        val payTime = TimeFormatter.format(tradeLog.getTime() * 1000L)
        binding.holderMyBillConsumeName.text = name
        binding.holderMyBillConsumeAmount.text = amount
        binding.holderMyBillConsumeTime.text = payTime
        Logger.e(logTag, "name : $name")
        Logger.e(logTag, "amount : $amount")
        Logger.e(logTag, "payTime : $payTime")
    }

    override fun setData(data: ConsumeBill) {
        super.setData(data)
        bindTradeInfo(data.tradeLog)
        // A new adapter is attached on each bind so the nested list rereads the freshly built
        // amountArray. This must stay after bindTradeInfo.
        binding.rvMyBillConsumer.adapter = AmountAdapter()
    }

    inner class AmountAdapter : RecyclerView.Adapter<AmountViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.holder_consumer_item_pay_type, parent, false)
            return AmountViewHolder(v)
        }

        override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
            // Positions map straight to SparseArray keys only because fillAmounts numbers its keys
            // from 0 without gaps.
            holder.bind(amountArray!![position])
        }

        override fun getItemCount(): Int {
            // Equals the number of non-zero parts; a bill with none shows an empty nested list.
            return amountArray!!.size()
        }

    }

    inner class AmountViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val payAmountBinding = HolderConsumerItemPayTypeBinding.bind(itemView)
        fun bind(data: PayAmount) {
            payAmountBinding.tvConsumeItemPayType.text = data.payType
            payAmountBinding.tvConsumeItemPayAmount.text = data.amount
        }
    }

    /**
     * Holds the two display strings for one pay row, both formatted before binding.
     */
    class PayAmount constructor(
        var payType: String,
        var amount: String
    )
}
