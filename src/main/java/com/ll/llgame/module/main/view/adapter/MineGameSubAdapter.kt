/*
 * Builds holders for a sub-tab of the user's games from four view types: a shared title row
 * (20001), game items (100), an empty-state row (101) and a playing-game row (102). Each branch
 * inflates its layout through getItemView and returns the holder directly. Any other type throws.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.main.view.widget.HolderTitle
import com.ll.llgame.module.main.view.widget.holder.HolderMineGameItem
import com.ll.llgame.module.main.view.widget.holder.HolderMineGameSubTabNoData
import com.ll.llgame.module.main.view.widget.holder.HolderMinePlayingGame
import entity.GameItem

/**
 * 我的游戏子Tab的adapter
 * */
class MineGameSubAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>(){

    /**
     * 创建加载的 holder 的时候调用这个方法
     * </p>
     *
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        when(viewType) {
            // Reuses HolderTitle on the same layout as DiscoverAdapter, so a title item with code
            // 20001 renders the same in both lists.
            20001 -> return HolderTitle(getItemView(R.layout.holder_title, parent))
            100 -> return HolderMineGameItem(getItemView(R.layout.holder_mine_game_item, parent))
            101 -> return HolderMineGameSubTabNoData(getItemView(
                R.layout.holder_mine_game_sub_tab_no_data, parent))
            102 ->  return HolderMinePlayingGame(getItemView(
                R.layout.holder_mine_playing_item, parent))
            else ->  throw IllegalArgumentException("MineGameSubAdapter can't find viewHolder")
        }
    }

    /**
     * Declares no members.
     */
    companion object {

    }
}
