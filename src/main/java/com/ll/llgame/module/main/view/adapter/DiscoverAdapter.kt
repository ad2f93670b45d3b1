/*
 * Maps each integer view type of the discover feed to a layout and the holder class that binds it.
 * BaseQuickAdapter calls onCreateDefViewHolder each time it needs a new holder, and each branch
 * inflates its layout against parent through getItemView and wraps the view in one holder. Data is
 * bound later by the holders themselves. Every view type that reaches this method needs a branch
 * here, or holder creation fails.
 */
package com.ll.llgame.module.main.view.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.guess_ulike.view.widget.holder.HolderGuessYouLike
import com.ll.llgame.module.main.view.widget.HolderAccountExchange
import com.ll.llgame.module.main.view.widget.HolderImportantGame
import com.ll.llgame.module.main.view.widget.HolderQuickEntrances
import com.ll.llgame.module.main.view.widget.HolderTitle
import com.ll.llgame.module.main.view.widget.HolderTopBanner
import com.ll.llgame.module.main.view.widget.HolderTopic
import com.ll.llgame.module.main.view.widget.HolderTryPlayGame
import com.ll.llgame.module.main.view.widget.holder.HolderBottomTips
import com.ll.llgame.module.main.view.widget.holder.HolderRecommendCategory
import com.ll.llgame.module.main.view.widget.holder.HolderRecommendModule
import com.ll.llgame.module.main.view.widget.holder.HolderReservation
import entity.GameItem

/**
 * 发现页的adapter
 * */
class DiscoverAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    /**
     * 创建加载的 holder 的时候调用这个方法
     * </p>
     *
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Writes one log line for each holder created, under a fixed tag.
        Log.i("bt111", "onCreateViewHolderByType")
        val view: View
        // Codes 1001–1008 and 1020–1022 are feed row kinds; 20001 is a title row, and
        // MineGameSubAdapter builds the same layout and holder for it.
        when (viewType) {
            20001 -> {
                view = getItemView(R.layout.holder_title, parent)
                return HolderTitle(view)
            }
            1001 -> {
                view = getItemView(R.layout.holder_top_banner, parent)
                return HolderTopBanner(view)
            }
            1002 -> {
                view = getItemView(R.layout.holder_quick_entrances, parent)
                return HolderQuickEntrances(view)
            }
            1003 -> {
                view = getItemView(R.layout.holder_important_game, parent)
                return HolderImportantGame(view)
            }
            1004 -> {
                view = getItemView(R.layout.holder_recommend_module, parent)
                return HolderRecommendModule(view)
            }

            // 1005 builds HolderGuessYouLike, whose setData expects a GameGroup and lays out a
            // nested four-column game grid.
            1005 -> {
                view = getItemView(R.layout.holder_guess_game_list_item, parent)
                return HolderGuessYouLike(view)
            }

            1006 -> {
                view = getItemView(R.layout.holder_recommend_category, parent)
                return HolderRecommendCategory(view)
            }

            1007 -> {
                view = getItemView(R.layout.holder_main_bottom_tips, parent)
                return HolderBottomTips(view)
            }

            1008 -> {
                view = getItemView(R.layout.holder_reservation, parent)
                return HolderReservation(view)
            }

            1020 -> {
                view = getItemView(R.layout.holder_topic, parent)
                return HolderTopic(view)
            }

            1021 -> {
                view = getItemView(R.layout.holder_try_play_game, parent)
                return HolderTryPlayGame(view)
            }

            1022 -> {
                view = getItemView(R.layout.holder_account_exchange, parent)
                return HolderAccountExchange(view)
            }
            else -> {
                // An unknown type throws instead of producing an empty row, so an item type added
                // without a branch fails the first time it is shown; for example, 1009 is handled
                // by DiscoverBtAdapter but throws here.
                throw IllegalStateException("invalid view type:$viewType")
            }
        }
    }
}
