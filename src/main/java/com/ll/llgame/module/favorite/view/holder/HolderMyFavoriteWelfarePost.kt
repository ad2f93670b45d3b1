/*
 * Binds a favorited welfare post into a list row, and opens the post's url when the row is tapped.
 * setData shows the line contents when there are any, sets the time and icon, and attaches a
 * WelfarePostClickListener to the cancel button. After layout, a one-shot pre-draw listener limits
 * the game-name width.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderFavoritePostWelfareBinding
import dc.FavoriteItem
import fb.ActivityRouter
import util.DensityUtil
import rf.TimeFormatter

class HolderMyFavoriteWelfarePost(itemView: View) :
    BaseViewHolder<FavoriteItem>(itemView) {
    private val binding = HolderFavoritePostWelfareBinding.bind(itemView)

    private val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        DensityUtil.dip2px(mContext, 30f)
    )

    init {
        // mData is read when the row is tapped, so the url comes from the item that setData bound
        // last.
        itemView.setOnClickListener {
            val postBaseInfo = mData.info.welfarePost.base
            val url = postBaseInfo.url
            ActivityRouter.openSystemIntentUrl(itemView.context, "", url)
        }
    }

    override fun setData(data: FavoriteItem) {
        super.setData(data)

        // With no line contents, the content view is hidden and its setData is not called.
        if (data.info.welfarePost.lineContentsList.isNotEmpty()) {
            binding.tvCommunityPostWelfareContent.visibility = View.VISIBLE
            binding.tvCommunityPostWelfareContent.setData(data.info.welfarePost.lineContentsList)
        } else {
            binding.tvCommunityPostWelfareContent.visibility = View.GONE
        }
        binding.cancelBtn.run {
            visibility = View.VISIBLE
            setOnClickListener(WelfarePostClickListener(data))
        }
        binding.time.text =
            TimeFormatter.formatTime((data.info.welfarePost.base.time * 1000).toLong())
        binding.communityPostGameIcon.setImage(data.info.welfarePost.base.appIcon, DefaultImageOptions.get())

        //计算游戏名的最大长度
        binding.gameName.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself on its first call, so the width is computed once per
                // bind, after the views have sizes.
                binding.gameName.viewTreeObserver.removeOnPreDrawListener(this)
                // Starts from the row width and subtracts four 12dp gaps, the icon and cancel
                // widths, and the measured time text plus 20dp. The remainder is the maximum width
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
                binding.gameName.text = data.info.welfarePost.base.appName.toString()
                return true
            }
        })

    }
}
