/*
 * Creates the holder for each view type code in a favorites list, inflating a dedicated layout for
 * each through getItemView. Most codes are named constants in the companion object, while 4001 and
 * 20002 appear as bare literals. This class only maps a code to a holder; an unlisted code throws.
 * Adding a new item type therefore needs both a code and a branch here.
 */
package com.ll.llgame.module.favorite.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.common.view.widget.BTCommonGameListHolder
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteActivityPost
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteNormalPost
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteQA
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteRebasePost
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteResearchPost
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteStrategy
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteVipPricePost
import com.ll.llgame.module.favorite.view.holder.HolderMyFavoriteWelfarePost
import com.ll.llgame.module.main.view.widget.HolderAccountGoods
import entity.GameItem

class MyFavoriteAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    companion object {
        /**
         * Uses the same layout as TYPE_VIEW_Normal_POST but is bound by a different holder class.
         */
        const val TYPE_VIEW_COMMON_POST = 10

        const val TYPE_VIEW_QA = 11301

        const val TYPE_VIEW_Normal_POST = 11302

        const val TYPE_VIEW_REBASE_POST = 11303

        const val TYPE_VIEW_VIP_PRICE_POST = 11304

        const val TYPE_VIEW_WELFARE_POST = 11305

        const val TYPE_VIEW_RESEARCH_POST = 11306

        const val TYPE_VIEW_ACTIVITY_POST = 11307
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // The chosen holder's generic data type must match the items carrying that code, since the
        // adapter's holder type is BaseViewHolder<*>.
        return when (viewType) {
            TYPE_VIEW_COMMON_POST -> {
                HolderMyFavoriteStrategy(getItemView(R.layout.holder_favorite_post_normal, parent))
            }
            TYPE_VIEW_QA -> {
                HolderMyFavoriteQA(getItemView(R.layout.holder_favorite_post_qa, parent))
            }
            TYPE_VIEW_Normal_POST -> {
                HolderMyFavoriteNormalPost(getItemView(R.layout.holder_favorite_post_normal, parent))
            }
            TYPE_VIEW_REBASE_POST -> {
                HolderMyFavoriteRebasePost(getItemView(R.layout.holder_favorite_post_rebase, parent))
            }
            TYPE_VIEW_VIP_PRICE_POST -> {
                HolderMyFavoriteVipPricePost(getItemView(R.layout.holder_favorite_post_vip_price, parent))
            }
            TYPE_VIEW_WELFARE_POST -> {
                HolderMyFavoriteWelfarePost(getItemView(R.layout.holder_favorite_post_welfare, parent))
            }
            TYPE_VIEW_RESEARCH_POST -> {
                // The research post holder inflates holder_favorite_post_search.
                HolderMyFavoriteResearchPost(getItemView(R.layout.holder_favorite_post_search, parent))
            }
            TYPE_VIEW_ACTIVITY_POST -> {
                HolderMyFavoriteActivityPost(getItemView(R.layout.holder_favorite_post_activity, parent))
            }
            // Account goods and the common game list item reuse holders and layouts from other
            // modules.
            4001 -> {
                HolderAccountGoods(getItemView(R.layout.holder_account_goods, parent))
            }
            20002 -> BTCommonGameListHolder(getItemView(R.layout.bt_holder_common_game_list_item, parent))
            else -> {
                // Any item whose type code is not listed makes holder creation fail with
                // IllegalArgumentException.
                throw  IllegalArgumentException("wrong viewType!!!")
            }
        }
    }
}
