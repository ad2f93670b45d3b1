/*
 * Shows grouped account-sale rows that can be expanded, with type 0 for a group row and type 3 for
 * a child row.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.AccountForSaleGroupHolder
import com.ll.llgame.module.exchange.view.widget.holder.AccountSaleChildNotExpandHolder
import item.GameItem

/**
 * 账号交易被展开的界面
 */
class AccountExpandAdapter : BaseMultiItemQuickAdapter<GameItem, BaseViewHolder<*>>() {

    /**
     * The super call comes first because expand(0) works on the data the base adapter has just
     * stored. A list of exactly one item has its first row expanded at once. Null, empty or longer
     * lists are left collapsed.
     */
    override fun setNewData(data: MutableList<GameItem>?) {
        super.setNewData(data)
        if (data?.size == 1) {
            expand(0, true)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            0 -> AccountForSaleGroupHolder(getItemView(R.layout.holder_account_for_sale_group, parent))
            3 -> AccountSaleChildNotExpandHolder(getItemView(R.layout.holder_sale_all_child, parent))
            else -> {
                throw IllegalArgumentException("viewType is not defined")
            }
        }
    }

}
