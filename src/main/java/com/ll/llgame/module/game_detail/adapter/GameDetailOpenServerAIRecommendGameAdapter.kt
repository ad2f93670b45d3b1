/*
 * Creates view holders for a BaseQuickAdapter list of GameItem entries and knows exactly one view
 * type, throwing IllegalArgumentException for any other.
 */
package com.ll.llgame.module.game_detail.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.game_detail.adapter.holder.GameDetailOpenServerRemindMeGameHolder
import entity.GameItem

/**
 * 游戏详情开服页面-猜你喜欢
 */
class GameDetailOpenServerAIRecommendGameAdapter : BaseQuickAdapter<GameItem,
        BaseViewHolder<*>>() {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when (viewType) {
            // View type 16 inflates the remind-me AI game item layout into a
            // GameDetailOpenServerRemindMeGameHolder, so every item this adapter shows must report
            // type 16.
            16 -> {
                return GameDetailOpenServerRemindMeGameHolder(
                    getItemView(
                        R.layout.holder_game_detail_open_server_remind_me_ai_game_item,
                        parent
                    )
                )
            }

            else -> throw IllegalArgumentException("viewType is not defined")
        }
    }
}
