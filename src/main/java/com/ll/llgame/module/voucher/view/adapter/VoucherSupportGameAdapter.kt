/*
 * Creates row holders for a GameItem list. Its only accepted view type, 20002, inflates the common
 * game list item layout into a BTCommonGameListHolder, and any other type throws.
 */
package com.ll.llgame.module.voucher.view.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.common.view.widget.BTCommonGameListHolder
import entity.GameItem

/**
 * Des: 适用游戏
 */
class VoucherSupportGameAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            // holder type of the common game list item
            20002 -> {
                val view = getItemView(R.layout.bt_holder_common_game_list_item, parent)
                return BTCommonGameListHolder(view)
            }
            else -> {
                // Any viewType other than 20002 fails here, at holder creation, instead of
                // producing an empty row.
                throw IllegalArgumentException("Leader board holder type is illegal")
            }
        }
    }
}
