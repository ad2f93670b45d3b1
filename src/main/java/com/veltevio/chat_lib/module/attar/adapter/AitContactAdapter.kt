/*
 * Creates view holders for the ait contact list. View type 2000 inflates holder_ait_account into
 * an AitAccountHolder, and 2001 inflates holder_ait_index into an AitIndexHolder. Any other type
 * throws IllegalArgumentException, so every item this adapter shows must report one of these two
 * types.
 */
package com.veltevio.chat_lib.module.attar.adapter

import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.module.attar.view.holder.AitAccountHolder
import com.veltevio.chat_lib.module.attar.view.holder.AitIndexHolder

import listitem.GameItem

/**
 * ait 通讯录数据源、适配器
 */
class AitContactAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    override fun onCreateDefViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val holder: BaseViewHolder<*>
        when (viewType) {
            2000 -> {
                val view = getItemView(R.layout.holder_ait_account, viewGroup)
                holder = AitAccountHolder(view)
            }
            2001 -> {
                val view = getItemView(R.layout.holder_ait_index, viewGroup)
                holder = AitIndexHolder(view)
            }
            else -> {
                throw IllegalArgumentException("View Holder is not define")
            }
        }
        return holder
    }

    companion object
}
