/*
 * Builds the row holders for the income-record and withdraw-record lists, picking the holder class
 * and layout from the view type. View type 8801 gives HolderMyIncomeRecord and 8802 gives
 * HolderMyWithdrawRecord. Any other view type throws IllegalArgumentException, so every GameItem
 * given to this adapter must report one of the two constants.
 */
package com.ll.llgame.module.my_income.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.my_income.view.holder.HolderMyIncomeRecord
import com.ll.llgame.module.my_income.view.holder.HolderMyWithdrawRecord
import item.GameItem

/**
 * 我的收入收入记录Adapter
 */
class IncomeRecordAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            MY_INCOME_RECORD_VIEW_TYPE -> HolderMyIncomeRecord(getItemView(R.layout.holder_my_income_record, parent))
            MY_WITHDRAW_RECORD_VIEW_TYPE -> HolderMyWithdrawRecord(getItemView(R.layout.holder_my_withdraw_record, parent))
            else -> throw IllegalArgumentException()
        }
    }

    companion object {
        const val MY_INCOME_RECORD_VIEW_TYPE = 8801
        const val MY_WITHDRAW_RECORD_VIEW_TYPE = 8802
    }
}
