/*
 * Maps six view-type codes to the layouts and holders of a multi-level red package list: game
 * cards, groups, items, collapse rows, an empty state and an SDK top tip. The base quick adapter
 * calls onCreateDefViewHolder for each type it needs. Each branch inflates one layout against the
 * parent with getItemView and wraps it in the matching holder.
 */
package com.veltevio.chat_lib.module.red_package.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.module.red_package.view.holder.GameRedPackageNoDataHolder
import com.veltevio.chat_lib.module.red_package.view.holder.RedPackageCollapseHolder
import com.veltevio.chat_lib.module.red_package.view.holder.RedPackageGameCardHolder
import com.veltevio.chat_lib.module.red_package.view.holder.RedPackageGroupHolder
import com.veltevio.chat_lib.module.red_package.view.holder.RedPackageItemHolder
import com.veltevio.chat_lib.module.red_package.view.holder.RedPackageSdkTopTipHolder
import y2.GameItem

/**
 * 多层级列表布局
 */
class RedPackageGroupAdapter :
        BaseQuickAdapter<GameItem, BaseViewHolder<*>>()
{

    /**
     * The codes must stay distinct from each other; GAME_EMPTY shares the value 2005 and the
     * no-data layout with RedPackageListAdapter.
     */
    companion object {
        const val GAME_CARD = 2001
        const val GAME_GROUP = 2002
        const val GAME_ITEM = 2003
        const val GAME_COLLAPSE = 2004
        const val GAME_EMPTY = 2005
        const val SDK_TOP_TIP = 2006
    }

    /**
     * The second parameter is matched against the type codes, so it carries a view type rather
     * than an adapter position.
     */
    override fun onCreateDefViewHolder(group: ViewGroup, position: Int): BaseViewHolder<*> {
        return when (position) {
            GAME_CARD -> {
                val view = getItemView(R.layout.holder_red_package_game_card, group)
                RedPackageGameCardHolder(view)
            }
            GAME_GROUP -> {
                val view = getItemView(R.layout.holder_red_package_group, group)
                RedPackageGroupHolder(view)
            }
            GAME_ITEM -> {
                val view = getItemView(R.layout.holder_red_package_item, group)
                RedPackageItemHolder(view)
            }
            GAME_COLLAPSE -> {
                val view = getItemView(R.layout.holder_red_package_group_collapse, group)
                RedPackageCollapseHolder(view)
            }
            GAME_EMPTY -> {
                val view = getItemView(R.layout.holder_game_red_package_no_data, group)
                GameRedPackageNoDataHolder(view)
            }
            SDK_TOP_TIP -> {
                val view = getItemView(R.layout.holder_red_package_sdk_top_tip, group)
                RedPackageSdkTopTipHolder(view)
            }
            else -> {
                // Any code outside the six above, for example 2000, fails fast here.
                throw IllegalArgumentException("view holder is not define")
            }
        }
    }
}
