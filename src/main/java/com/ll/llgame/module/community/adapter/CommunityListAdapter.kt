/*
 * Builds community list rows for GameItem data shown inside a NestedScrollView, mapping each
 * integer view type to a layout and matching holder class. Each branch inflates its layout with
 * getItemView and wraps it in the holder that binds that row kind. The base quick adapter decides
 * the view type for each item and then calls onCreateDefViewHolder with it.
 */
package com.ll.llgame.module.community.adapter

import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.community.view.holder.HolderPostActivity
import com.ll.llgame.module.community.view.holder.HolderPostNormal
import com.ll.llgame.module.community.view.holder.HolderPostQA
import com.ll.llgame.module.community.view.holder.HolderPostRebate
import com.ll.llgame.module.community.view.holder.HolderPostSearch
import com.ll.llgame.module.community.view.holder.HolderPostVIPPrice
import com.ll.llgame.module.community.view.holder.HolderPostWelfare
import com.ll.llgame.module.main.view.widget.HolderTitle
import model.GameItem

class CommunityListAdapter(recyclerView: NestedScrollView) : BaseNestedScrollViewQuickAdapter<GameItem, BaseViewHolder<*>>(recyclerView) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // View types 0 to 6 select the post holders: normal, rebate, VIP price, welfare, search,
        // activity and QA. Type 20001 selects the shared title holder. Any other value throws
        // IllegalArgumentException, so a new item type needs its own branch here.
        return when (viewType) {
            0 -> {
                val view = getItemView(R.layout.holder_community_post_normal, parent)
                HolderPostNormal(view)
            }
            1 -> {
                val view = getItemView(R.layout.holder_community_post_rebate, parent)
                HolderPostRebate(view)
            }
            2 -> {
                val view = getItemView(R.layout.holder_community_post_vip_price, parent)
                HolderPostVIPPrice(view)
            }
            3 -> {
                val view = getItemView(R.layout.holder_community_post_welfare, parent)
                HolderPostWelfare(view)
            }
            4 -> {
                val view = getItemView(R.layout.holder_community_post_search, parent)
                HolderPostSearch(view)
            }
            5 -> {
                val view = getItemView(R.layout.holder_community_post_activity, parent)
                HolderPostActivity(view)
            }
            6 -> {
                val view = getItemView(R.layout.holder_community_post_qa, parent)
                HolderPostQA(view)
            }
            20001 -> {
                val view = getItemView(R.layout.holder_title, parent)
                HolderTitle(view)
            }
            else -> throw IllegalArgumentException("viewType is not defined")
        }
    }

    /**
     * Empty companion object; it declares no members.
     */
    companion object
}
