/*
 * Binds one favorited rebate post into a list row, filling the publish time, game icon, optional
 * title and rebate grid from the item's rebatePost base data. Tapping the row opens the post's URL
 * in a web view, and the cancel button removes the favorite and reports an analytics event. The
 * game name's width cap needs the laid-out widths of the row, icon, time text and cancel button,
 * so it is set in a one-shot pre-draw listener registered on each bind.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderFavoritePostRebaseBinding
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView
import dc.FavoriteItem
import fb.ActivityRouter
import util.DensityUtil
import rf.TimeFormatter
import analytics.Analytics
import cc.FavoriteManager

class HolderMyFavoriteRebasePost(itemView: View) : BaseViewHolder<FavoriteItem>(itemView) {

    /** 收藏文章 绑定 **/
    private val binding = HolderFavoritePostRebaseBinding.bind(itemView)

    /**
     * Captures the item passed to setData, so a new listener replaces the old one on every bind;
     * it removes the favorite by post id and reports the game name and id as text.
     */
    class RebasePostClickListener(private val item: FavoriteItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            FavoriteManager.getInstance().removeFavorite(item.info.rebatePost.base.id, 5)
            Analytics.get()
                .builder()
                .put("appName", item.info.rebatePost.base.gameName)
                .put("postID", item.info.rebatePost.base.id.toString())
                .report(2216)
        }
    }

    init {
        itemView.setOnClickListener {
            // Reads mData when tapped rather than when the listener is created, so one listener
            // set in init serves whatever item the holder shows at that moment.
            ActivityRouter.startWebViewActivity(itemView.context, "", mData.info.rebatePost.base.url)
        }
    }

    override fun setData(data: FavoriteItem) {
        super.setData(data)

        binding.cancelBtn.apply {
            visibility = View.VISIBLE
            setOnClickListener(RebasePostClickListener(data))
        }

        // Multiplying by 1000L turns seconds into milliseconds as a Long, e.g. 3,000,000 s gives
        // 3,000,000,000 ms, which would overflow Int past 2,147,483,647.
        binding.time.text = TimeFormatter.format(data.info.rebatePost.base.time * 1000L)
        binding.communityPostGameIcon.setImage(data.info.rebatePost.base.iconUrl, DefaultImageOptions.get())

        // An empty title hides the view with GONE so it takes no space instead of leaving a blank
        // line.
        if (data.info.rebatePost.base.title.isNotEmpty()) {
            binding.communityPostRebateContentTitle.text = data.info.rebatePost.base.title
            binding.communityPostRebateContentTitle.visibility = View.VISIBLE
        } else {
            binding.communityPostRebateContentTitle.visibility = View.GONE
        }

        binding.rebateContentGride.apply {
            bindInfo(data.info.rebatePost.rebate, GameDetailRebateView.ViewType.TYPE_LIST)

        }

        // Widths are zero before layout, so the game name is sized just before drawing; the
        // listener removes itself first so it runs once, and returning true lets the frame draw.
        binding.gameName.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.gameName.viewTreeObserver.removeOnPreDrawListener(this)
                val measureWidth = binding.time.paint.measureText(binding.time.text.toString()).toInt() + DensityUtil.dp2px(itemView.context, 20)
                // Example: row 1080 px, 12 dp at density 3 is 36 px times 4 gives 144, icon 120,
                // time text 150 plus 60, cancel 90, so max width is 1080−144−120−210−90 = 516.
                val maxWidth = itemView.width - DensityUtil.dp2px(itemView.context, 12F) * 4 - binding.communityPostGameIcon.width - measureWidth - binding.cancelBtn.width
                binding.gameName.apply {
                    this.maxWidth = maxWidth
                    visibility = View.VISIBLE
                }

                binding.gameName.visibility = View.VISIBLE
                binding.gameName.text = data.info.rebatePost.base.gameName.toString()

                return true
            }
        })
    }
}
