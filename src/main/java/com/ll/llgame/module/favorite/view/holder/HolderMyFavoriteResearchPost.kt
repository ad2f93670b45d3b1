/*
 * Binds one favorited research post into a list row, showing its publish time, game icon, optional
 * title, expandable content text and optional first picture from the item's researchPost base
 * data. Tapping the row or the content's click block opens the post's URL in a web view. The
 * cancel button removes the favorite and reports an analytics event. The game name is capped in
 * width only after layout, using a one-shot pre-draw listener registered on each bind, because the
 * cap depends on the measured widths of the row, icon, time text and cancel button.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.veltevio.basic_lib.widget.ExpandableTextView
import com.ll.llgame.databinding.HolderFavoritePostSearchBinding
import dc.FavoriteItem
import fb.ActivityRouter
import util.DensityUtil
import rf.TimeFormatter
import analytics.Analytics
import cc.FavoriteManager

class HolderMyFavoriteResearchPost(itemView: View) : BaseViewHolder<FavoriteItem>(itemView) {

    /** 收藏文章 绑定 **/
    private val binding = HolderFavoritePostSearchBinding.bind(itemView)

    /**
     * Holds the item from the bind it was created in, so each setData call installs a new
     * listener; on click it removes the favorite by post id and reports the game name and the id
     * as a string.
     */
    class ResearchPostClickListener(private val item: FavoriteItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            FavoriteManager.getInstance().removeFavorite(item.info.researchPost.base.id, 5)
            Analytics.get()
                .builder()
                .put("appName", item.info.researchPost.base.gameName)
                .put("postID", item.info.researchPost.base.id.toString())
                .report(2216)
        }
    }

    init {
        itemView.setOnClickListener {
            // Uses mData at tap time, not at construction, so this single init listener follows
            // whichever item is currently bound.
            ActivityRouter.startWebViewActivity(itemView.context, "", mData.info.researchPost.base.url)
        }
    }

    override fun setData(data: FavoriteItem) {
        super.setData(data)

        binding.cancelBtn.apply {
            visibility = View.VISIBLE
            setOnClickListener(ResearchPostClickListener(data))
        }

        // The seconds value is scaled by 1000L so the product is a Long; 3,000,000 s becomes
        // 3,000,000,000 ms, which would overflow Int.
        binding.time.text = TimeFormatter.format(data.info.researchPost.base.time * 1000L)
        binding.communityPostGameIcon.setImage(data.info.researchPost.base.iconUrl, DefaultImageOptions.get())

        // With an empty title the view is set to GONE so the content moves up rather than leaving
        // a gap.
        if (data.info.researchPost.base.title.isNotEmpty()) {
            binding.communityPostSearchContentTitle.text = data.info.researchPost.base.title
            binding.communityPostSearchContentTitle.visibility = View.VISIBLE
        } else {
            binding.communityPostSearchContentTitle.visibility = View.GONE
        }

        binding.communityPostSearchContent.text = data.info.researchPost.base.content
        // The click block opens the same URL as the row, passing true as the extra argument, and
        // returns false to ExpandableTextView.
        binding.communityPostSearchContent.setOnClickBlock(object : ExpandableTextView.OnClickBlock {
            override fun onClickBlock(): Boolean {
                ActivityRouter.startWebViewActivity(mContext, "", data.info.researchPost.base.url, true)
                return false
            }
        })
        // A positive pictureCount is taken to mean picturesList has at least one entry, since only
        // index 0 is read; with zero pictures the image is hidden.
        if (data.info.researchPost.base.pictureCount > 0) {
            binding.communityPostSearchContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
            // The scale type is set on every bind before loading, so a recycled view always shows
            // the picture cropped to fill its bounds.
            binding.communityPostSearchContentImage.setOverrideScaleType(false)
            binding.communityPostSearchContentImage.setImage(data.info.researchPost.base.picturesList[0].url)
            binding.communityPostSearchContentImage.visibility = View.VISIBLE
        } else {
            binding.communityPostSearchContentImage.visibility = View.GONE
        }

        // Runs once per bind just before drawing, when widths are known; the listener is removed
        // before measuring so later frames skip it, and true lets the frame proceed.
        binding.gameName.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.gameName.viewTreeObserver.removeOnPreDrawListener(this)
                val measureWidth = binding.time.paint.measureText(binding.time.text.toString()).toInt() + DensityUtil.dp2px(itemView.context, 20)
                // Example: row 1080 px, 4×12 dp at density 3 is 144, icon 120, time text 150 plus
                // 20 dp (60) is 210, cancel 90, so the cap is 516 px.
                val maxWidth = itemView.width - DensityUtil.dp2px(itemView.context, 12F) * 4 - binding.communityPostGameIcon.width - measureWidth - binding.cancelBtn.width
                binding.gameName.apply {
                    this.maxWidth = maxWidth
                    visibility = View.VISIBLE
                }

                binding.gameName.visibility = View.VISIBLE
                binding.gameName.text = data.info.researchPost.base.gameName.toString()

                return true
            }
        })
    }
}
