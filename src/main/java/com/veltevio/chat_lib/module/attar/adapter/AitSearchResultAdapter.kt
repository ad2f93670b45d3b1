/*
 * Creates view holders for the ait search results. View type 2000 becomes an AitAccountHolder row
 * and 2001 an AitSearchNoDataHolder row. Any other type throws IllegalArgumentException.
 */
package com.veltevio.chat_lib.module.attar.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.module.attar.view.holder.AitAccountHolder
import com.veltevio.chat_lib.module.attar.view.holder.AitSearchNoDataHolder

import listitem.GameItem

/**
 * ait 搜索结果的数据源、适配器
 */
class AitSearchResultAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    override fun onCreateDefViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val holder: BaseViewHolder<*>
        when (viewType) {
            2000 -> {
                val view = getItemView(R.layout.holder_ait_account, viewGroup)
                holder = AitAccountHolder(view)
            }
            2001 -> {
                // Here 2001 inflates the no-data layout, while AitContactAdapter uses the same
                // value for its index row.
                val view = getItemView(R.layout.holder_ait_search_no_data, viewGroup)
                holder = AitSearchNoDataHolder(view)
            }
            else -> {
                throw IllegalArgumentException("AitSearchResultAdapter can not find view holder")
            }
        }
        return holder
    }

    companion object
}
