/*
 * Builds the game recycle list, where each row is either a list item (20001) or the holder for the
 * not-login layout (20002).
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderGameRecycleListItem
import com.ll.llgame.module.exchange.view.widget.holder.HolderGameRecycleNotDataOrLogin
import item.GameItem

class AccountRecycleListAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    /**
     * Unlike the other adapters here, this one throws IllegalStateException for an unknown code
     * and puts the code in the message. A caller that catches only IllegalArgumentException will
     * not catch it.
     */
    override fun onCreateDefViewHolder(
        group: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*> {
        return when (viewType) {
            20001 -> HolderGameRecycleListItem(
                getItemView(R.layout.holder_game_recycle_list_item, group)
            )

            20002 -> HolderGameRecycleNotDataOrLogin(
                getItemView(R.layout.holder_recycle_not_login, group)
            )

            else -> {
                throw IllegalStateException("invalid view type:$viewType")
            }

        }

    }

    /**
     * The companion object is empty and nothing reads it.
     */
    companion object {

    }
}
