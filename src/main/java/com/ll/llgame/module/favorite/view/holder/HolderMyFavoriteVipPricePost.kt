/*
 * Binds a favorited VIP-price post into a list row, and opens the post's url when the row is
 * tapped. setData fills in the time, icon, optional title, expandable content and first picture,
 * and attaches a VipPriceClickListener to the cancel button. After layout, a one-shot pre-draw
 * listener limits the game-name width. The row click reads mData at tap time, so it uses whichever
 * item setData bound last.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.veltevio.basic_lib.widget.ExpandableTextView
import com.ll.llgame.databinding.HolderFavoritePostVipPriceBinding
import dc.FavoriteItem
import fb.ActivityRouter
import util.DensityUtil
import rf.TimeFormatter

class HolderMyFavoriteVipPricePost(itemView: View) :
    BaseViewHolder<FavoriteItem>(itemView) {
    private val binding = HolderFavoritePostVipPriceBinding.bind(itemView)

    init {
        // The url is looked up when the row is clicked rather than captured here, so a recycled
        // row opens the post it currently shows.
        itemView.setOnClickListener {
            val postBaseInfo = mData.info.vipPricePost.base
            val url = postBaseInfo.url
            ActivityRouter.openSystemIntentUrl(itemView.context, "", url)
        }
    }

    override fun setData(data: FavoriteItem) {
        super.setData(data)
        binding.cancelBtn.run {
            visibility = View.VISIBLE
            // A new listener is made on each bind, so it removes the item passed to this call.
            setOnClickListener(VipPriceClickListener(data))
        }
        // The stored time is multiplied by 1000 before formatting, so a value of 60 reaches
        // TimeFormatter as 60000.
        binding.time.text = TimeFormatter.formatTime((data.info.vipPricePost.base.time * 1000));
        binding.communityPostGameIcon.setImage(data.info.vipPricePost.base.appIcon, DefaultImageOptions.get())

        // An empty title hides the title view instead of leaving a blank line.
        if (data.info.vipPricePost.base.title.isNotEmpty()) {
            binding.communityPostVipPriceContentTitle.text = data.info.vipPricePost.base.title
            binding.communityPostVipPriceContentTitle.visibility = View.VISIBLE
        } else {
            binding.communityPostVipPriceContentTitle.visibility = View.GONE
        }

        binding.communityPostVipPriceContent.text = data.info.vipPricePost.base.content
        binding.communityPostVipPriceContent.setOnClickBlock(object : ExpandableTextView.OnClickBlock {
            override fun onClickBlock(): Boolean {
                ActivityRouter.openSystemIntentUrl(
                    mContext, "", data.info.vipPricePost.base.url,
                    true
                )
                return false
            }
        })

        // Only the first picture is shown, and a count of zero hides the image view.
        if (data.info.vipPricePost.base.picturesCount > 0) {
            binding.communityPostVipPriceContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.communityPostVipPriceContentImage.setOverrideScaleType(false)
            binding.communityPostVipPriceContentImage.setImage(data.info.vipPricePost.base.picturesList[0].url)
            binding.communityPostVipPriceContentImage.visibility = View.VISIBLE
        } else {
            binding.communityPostVipPriceContentImage.visibility = View.GONE
        }

        //计算游戏名的最大长度
        binding.gameName.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself first, so it runs once per bind; returning true lets
                // the frame draw.
                binding.gameName.viewTreeObserver.removeOnPreDrawListener(this)
                // Example: row width 1080px; 12dp at 36px times 4 is 144; icon 120; cancel 150;
                // time text 200 plus 20dp at 60. That gives 1080-144-120-150-260, leaving 406px
                // for the name.
                val gameMaxWidth = itemView.getWidth() - DensityUtil.dip2px(
                    itemView.getContext(),
                    12.0f
                ) * 4 - binding.communityPostGameIcon.getWidth() -
                        binding.cancelBtn.getWidth() -
                        (binding.time.paint.measureText(binding.time.text.toString())
                            .toInt() + DensityUtil.dp2px(itemView.context, 20))
                binding.gameName.setMaxWidth(gameMaxWidth)
                binding.gameName.visibility = View.VISIBLE

                binding.gameName.visibility = View.VISIBLE
                binding.gameName.text = data.info.vipPricePost.base.appName.toString()
                return true
            }
        })

    }
}
