/*
 * Creates the rows of the gift detail list, either a title-and-description holder or a card
 * holder, chosen by view type and inflated from the matching layout.
 */
package com.ll.llgame.module.gift.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.gift.view.holder.HolderGiftDetailCard
import com.ll.llgame.module.gift.view.holder.HolderGiftDetailTitleDesc
import entity.GameItem

/**
 * 礼包详情
 */
class GiftDetailAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>()
{
    companion object {}

    /**
     * parent is nullable in this override and is passed straight to getItemView. Any type other
     * than the two handled ones reaches the throw below.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // 3001: title and description, 3000: card
        when (viewType) {
            3001 -> {
                val v = getItemView(R.layout.holder_gift_detail_title_desc, parent)
                return HolderGiftDetailTitleDesc(v)
            }

            3000 -> {
                val v = getItemView(R.layout.holder_gift_detail_card, parent)
                return HolderGiftDetailCard(v)
            }
        }

        throw IllegalArgumentException("GiftDetailAdapter can not define the holder")
    }
}
