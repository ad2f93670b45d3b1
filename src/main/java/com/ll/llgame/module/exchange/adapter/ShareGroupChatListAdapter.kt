/*
 * Builds the rows of a group chat share list, with its one row type read from the companion
 * object.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderShareGroupChatListItem
import item.GameItem

class ShareGroupChatListAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>(){
    override fun onCreateDefViewHolder(group: ViewGroup, viewType: Int): BaseViewHolder<*> {

        return when(viewType){
            // The type code comes from getViewType, so items meant for this list must report the
            // same value. Any other code throws.
            getViewType() -> HolderShareGroupChatListItem(getItemView(R.layout.holder_share_group_chat_list_item, group))
            else -> throw IllegalArgumentException("GroupChatListAdapter can not verify the view holder")
        }

    }

    companion object {
        /**
         * Public value 2000, which other code can read to set an item's type to match this
         * adapter.
         */
        val groupChatViewType = 2000
        fun getViewType() : Int{
            return groupChatViewType
        }

    }
}
