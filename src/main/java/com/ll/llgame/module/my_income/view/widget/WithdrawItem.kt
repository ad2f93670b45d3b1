/*
 * A selectable card for one withdrawal option: setData stores the item and fills in the amount and
 * an optional tag, and updateSelected later marks the card selected when the stored index matches
 * the one passed in.
 */
package com.ll.llgame.module.my_income.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ll.llgame.databinding.WidgetWithdrawItemBinding
import util.StringFormatter
import wd.WithdrawData

/**
 * @描述  提现金额组件
 */
class WithdrawItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var mContext = context

    var itemData: WithdrawData? = null
        private set

    private lateinit var binding: WidgetWithdrawItemBinding

    init {
        initView()
    }

    private fun initView() {
        //获取inflater
        val inflater = LayoutInflater.from(mContext)
        binding = WidgetWithdrawItemBinding.inflate(inflater, this, true)
    }

    /**
     * setData must run first, because itemData!! throws otherwise; only the root view's selected
     * state changes.
     */
    fun updateSelected(index: Int) {
        binding.root.isSelected = itemData!!.index == index
    }

    fun setData(data: WithdrawData) {
        itemData = data
        // The amount is divided by 100 before formatting, so an amount of 500 is shown as 5.
        binding.withdrawItemMoney.text = StringFormatter.format("%d元", data.amount / 100)
        if (!TextUtils.isEmpty(data.tag)) {
            binding.withdrawItemTag.text = data.tag
            binding.withdrawItemTag.visibility = View.VISIBLE
        } else {
            binding.withdrawItemTag.visibility = View.GONE
        }
    }

}
