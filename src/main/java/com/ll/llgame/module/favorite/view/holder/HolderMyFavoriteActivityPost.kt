/*
 * Binds one favorited activity post into a list row. The row shows the game icon, a formatted
 * time, an optional title, expandable content, the first picture, a width-limited game name and a
 * cancel button. Tapping the row or the content block opens the post's detail URL. The cancel
 * button removes the favorite under type 5 and reports an analytics event.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.veltevio.basic_lib.widget.ExpandableTextView
import com.ll.llgame.databinding.HolderFavoritePostActivityBinding
import favoritedata.FavoriteItem
import router.ActivityRouter
import util.DensityUtil
import rf.TimeFormatter
import analytics.Analytics
import favoritemanager.FavoriteManager

class HolderMyFavoriteActivityPost constructor(itemView: View) :
    BaseViewHolder<FavoriteItem>(itemView) {

    private val binding = HolderFavoritePostActivityBinding.bind(itemView)

    init {
        // Set once per holder, but mData is read at click time, so the row opens whichever post
        // was bound last by setData.
        itemView.setOnClickListener {
            val activityPost = mData.info.activityPost
            ActivityRouter.openPost(itemView.context, "", activityPost.base.detailUrl)
        }
    }

    override fun setData(data: FavoriteItem) {
        super.setData(data)

        val activityPost = mData.info.activityPost
        activityPost.base
        binding.run {
            cancelBtn.apply {
                visibility = View.VISIBLE
                // A new listener per bind holds this item and replaces the previous one, so
                // recycled rows cancel the right post.
                setOnClickListener(
                    ActivityPostClickListener(
                        data
                    )
                )
            }
            // The stored time is multiplied by 1000 before formatting; for example, 60 becomes
            // 60000.
            time.text = TimeFormatter.format(data.info.activityPost.base.time * 1000L)
            communityPostGameIcon.setImage(data.info.activityPost.base.gameIcon, DefaultImageOptions.get())

            if (data.info.activityPost.base.title.isNotEmpty()) {
                communityPostActivityContentTitle.apply {
                    text = data.info.activityPost.base.title
                    visibility = View.VISIBLE
                }
            } else {
                communityPostActivityContentTitle.visibility = View.GONE
            }

            communityPostActivityContent.text = data.info.activityPost.base.content
            communityPostActivityContent.setOnClickBlock(object : ExpandableTextView.OnClickBlock {
                override fun onClickBlock(): Boolean {
                    ActivityRouter.openPost(
                        mContext,
                        "",
                        data.info.activityPost.base.detailUrl, true
                    )
                    return false
                }
            })

            // The count check guards the first-element read; only the first picture is shown,
            // cropped to fill.
            if (data.info.activityPost.base.picturesCount > 0) {
                communityPostActivityContentImage.apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setOverrideScaleType(false)
                    setImage(data.info.activityPost.base.picturesList[0].url)
                    visibility = View.VISIBLE
                }
            } else {
                communityPostActivityContentImage.visibility = View.GONE
            }

            // 监听游戏名的布局
            gameName.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removing itself first makes this run once per bind, after layout has given
                    // the views their widths.
                    gameName.viewTreeObserver.removeOnPreDrawListener(this)
                    val timeWidth = time.paint.measureText(time.text.toString()).toInt() +
                            DensityUtil.dpToPx(itemView.context, 20)
                    // Assuming both helpers give 3 px per dp, take a 1080 px row, a 120 px icon,
                    // 150 px of time text and a 180 px button. Then 12dp is 36 px, so
                    // 1080-144-120-(150+60)=606, and the name gets 606-180=426 px.
                    val maxContentWidth = itemView.width - 4 * DensityUtil.dp(itemView.context, 12f) -
                            communityPostGameIcon.width - timeWidth
                    gameName.maxWidth = maxContentWidth - cancelBtn.width

                    gameName.visibility = View.VISIBLE
                    gameName.visibility = View.VISIBLE
                    gameName.text =
                        data.info.activityPost.base.gameName.toString()
                    // Returning true lets this frame go on to draw.
                    return true
                }
            })
        }
    }

    class ActivityPostClickListener constructor(private val item: FavoriteItem) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            // Removes the favorite by the post's id under type code 5, then reports the game name
            // and post id as event 2216.
            FavoriteManager.getInstance().removeFavorite(
                item.info.activityPost.base.postId,
                5
            )

            Analytics.getInstance()
                .newEvent()
                .put("appName", item.info.activityPost.base.gameName)
                .put("postID", item.info.activityPost.base.postId.toString())
                .report(2216)
        }
    }
}
