/*
 * Picks the holder for each row of a game detail sub page. It handles a title row (1), an
 * empty-data row (9) and an account goods row (4001), and throws IllegalArgumentException for any
 * other view type.
 */
package com.ll.llgame.module.game_detail.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailSubNoDataHolder
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailTitleHolder
import com.ll.llgame.module.main.view.widget.HolderAccountGoods
import entity.GameItem

/**
 * 游戏详情的子页面适配器
 */
class GameDetailSubExchangeAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            1 -> return GameDetailTitleHolder(
                getItemView(
                    R.layout.holder_game_detail_title,
                    parent
                )
            )
            // Type 9 shows the game_detail_sub_no_data layout, the row placed in the list when the
            // sub page has nothing to list.
            9 -> return GameDetailSubNoDataHolder(
                getItemView(
                    R.layout.game_detail_sub_no_data,
                    parent
                )
            )
            // Type 4001 reuses HolderAccountGoods from the main module's widget package with its
            // own holder_account_goods layout.
            4001 -> return HolderAccountGoods(
                getItemView(
                    R.layout.holder_account_goods,
                    parent
                )
            )
            else -> throw IllegalArgumentException("viewType is not defined")
        }
    }
}
