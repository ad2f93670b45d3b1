/*
 * Creates holders for a smaller discover feed that has five view types. It uses codes 1002, 1004
 * and 1007 with the same layouts and holders as DiscoverAdapter. Here, however, 1001 builds
 * BannerViewHolder on holder_banner instead of HolderTopBanner, and 1009 is handled only by this
 * adapter.
 */
package com.ll.llgame.module.main.view.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.main.view.widget.BannerViewHolder
import com.ll.llgame.module.main.view.widget.BtBannerViewHolder
import com.ll.llgame.module.main.view.widget.HolderQuickEntrances
import com.ll.llgame.module.main.view.widget.holder.HolderBottomTips
import com.ll.llgame.module.main.view.widget.holder.HolderRecommendModule
import entity.GameItem

/**
 * 发现页的adapter
 * */
class DiscoverBtAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    /**
     * 创建加载的 holder 的时候调用这个方法
     * </p>
     *
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        val view: View
        when (viewType) {
            // Same code as DiscoverAdapter's top banner but a different layout and holder, so an
            // item list cannot move between the two adapters unchanged.
            1001 -> {
                view = getItemView(R.layout.holder_banner, parent)
                return BannerViewHolder(view)
            }

            1004 -> {
                view = getItemView(R.layout.holder_recommend_module, parent)
                return HolderRecommendModule(view)
            }

            1002 -> {
                view = getItemView(R.layout.holder_quick_entrances, parent)
                return HolderQuickEntrances(view)
            }

            1009 -> {
                view = getItemView(R.layout.holder_new_user_banner, parent)
                return BtBannerViewHolder(view)
            }

            1007 -> {
                view = getItemView(R.layout.holder_main_bottom_tips, parent)
                return HolderBottomTips(view)
            }

            else -> {
                // Types that DiscoverAdapter accepts, such as 1003, 1005, 1006 or 20001, throw
                // here.
                throw IllegalStateException("invalid view type:$viewType")
            }
        }
    }
}
