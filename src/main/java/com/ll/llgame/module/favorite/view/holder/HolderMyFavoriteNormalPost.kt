/*
 * Binds one saved forum post to a list row and lets the user open it or drop it from favorites.
 * setData fills the avatar, time, badges, title, text and first picture, then sets up two one-shot
 * pre-draw listeners. Those listeners cap the widths of the game name and nickname once the row
 * has been measured, and only then set their text. PostClickListener, attached on each bind,
 * removes the favorite and sends an analytics event.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderFavoritePostNormalBinding
import model.FavoriteItem
import f.AppChannel
import router.ActivityRouter
import util.DensityUtil
import manager.FavoriteManager
import rf.TimeFormatter
import config.AppConfig
import analytics.Analytics

class HolderMyFavoriteNormalPost(itemView: View) :
    BaseViewHolder<FavoriteItem>(itemView) {
    private val binding = HolderFavoritePostNormalBinding.bind(itemView)

    init {
        // mData is the item stored by super.setData, so a row click opens the link of the post
        // bound last.
        itemView.setOnClickListener {
            val link = mData.info.normalPost.base.jumpUrl
            ActivityRouter.openLink(itemView.context, "", link)
        }
    }

    override fun setData(data: FavoriteItem) {
        super.setData(data)

        binding.commentUserIcon.setImage(
                data.info.normalPost.user.avatarUrl, DefaultImageOptions.get()
        )
        // The time is multiplied by 1000, so it is read as seconds and passed on as milliseconds;
        // when it is zero or less the text is not set at all.
        if (data.info.normalPost.base.time > 0) {
            binding.communityCommentTime.text = TimeFormatter.format(data.info.normalPost.base.time * 1000)
        }
        // The time view is hidden, but its text is still measured later when the game name width
        // is worked out.
        binding.time.visibility = View.GONE
        binding.point.visibility = View.GONE
        val channel = AppConfig.channel
        // 判断是否是社区渠道包，隐藏官方和包月图标
        if (channel == AppChannel.PI_LiuLiu_Community) {
            binding.ivCommunityCommentOfficial.visibility = View.GONE
            binding.ivCommunityCommentMonthCard.visibility = View.GONE
            binding.tvCommunityUserTime.visibility = View.GONE
        } else {
            // 判断是否显示官方的图标
            if (data.info.normalPost.user.isOfficial) {
                binding.ivCommunityCommentOfficial.visibility = View.VISIBLE
                binding.ivCommunityCommentMonthCard.visibility = View.GONE
                binding.tvCommunityUserTime.visibility = View.GONE
            } else {
                binding.ivCommunityCommentOfficial.visibility = View.GONE
                // 判断是否是包月会员
                if (data.info.normalPost.user.isMonthCard) {
                    binding.ivCommunityCommentMonthCard.visibility = View.VISIBLE
                } else {
                    binding.ivCommunityCommentMonthCard.visibility = View.GONE
                }
                // Play time is shown in hours with one decimal, for example 5400 seconds / 3600 =
                // 1.5, shown as "1.5小时".
                if (data.info.normalPost.user.totalSeconds > 0) {
                    binding.tvCommunityUserTime.visibility = View.VISIBLE
                    binding.tvCommunityUserTime.text = String.format(
                            "%.1f小时",
                            data.info.normalPost.user.totalSeconds / (60 * 60).toFloat()
                    )
                } else {
                    binding.tvCommunityUserTime.visibility = View.GONE
                }
            }
        }

        // 助手渠道包不显示包月
        if (channel == AppChannel.PI_XXAppStore) {
            binding.ivCommunityCommentMonthCard.visibility = View.GONE
        }

        binding.cancelBtn.let {
            it.visibility = View.VISIBLE
            // A new listener is set on each bind, so the cancel button always acts on the item
            // bound last.
            it.setOnClickListener(PostClickListener(data))
        }
        binding.communityPostGameIcon.setImage(data.info.normalPost.base.coverUrl, DefaultImageOptions.get())

        // 标题处理
        if (data.info.normalPost.base.title.isNotEmpty()) {
            binding.communityPostCommentContentTitle.text = data.info.normalPost.base.title
            binding.communityPostCommentContentTitle.visibility = View.VISIBLE
        } else {
            binding.communityPostCommentContentTitle.visibility = View.GONE
        }
        binding.communityPostCommentContent.text = data.info.normalPost.base.content
        binding.communityPostCommentContent.setOnClickBlock {
            val link = data.info.normalPost.base.jumpUrl
            ActivityRouter.openLink(mContext, "", link, true)
            false
        }
        // Only the first picture is shown, cropped to fill the view.
        if (data.info.normalPost.base.picturesCount > 0) {
            binding.communityPostCommentContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.communityPostCommentContentImage.setOverrideScaleType(false)
            binding.communityPostCommentContentImage.setImage(data.info.normalPost.base.picturesList[0].url)
            binding.communityPostCommentContentImage.visibility = View.VISIBLE
        } else {
            binding.communityPostCommentContentImage.visibility = View.GONE
        }

        // 处理游戏名称
        binding.gameName.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // The listener removes itself first, so the work runs once per bind.
                        binding.gameName.viewTreeObserver.removeOnPreDrawListener(this)
                        // 计算剩余宽度
                        val timeWidth = binding.time.paint.measureText(binding.time.text.toString())
                                .toInt() + DensityUtil.dpToPx(itemView.context, 20)
                        // 游戏图标宽度 + 间距 + 时间宽度
                        val leftWidth = itemView.width - 4 * DensityUtil.dpToPxFloat(itemView.context, 12f) -
                                binding.communityPostGameIcon.width - timeWidth
                        // The row width minus four 12dp gaps, the icon, the time text plus 20dp
                        // and the cancel button gives the cap. For example, at 3 px per dp: 1080 -
                        // 144 - 150 - (60 + 60) - 180 = 486 px.
                        val maxNameWidth = leftWidth - binding.cancelBtn.width
                        binding.gameName.maxWidth = maxNameWidth.toInt()
                        binding.gameName.visibility = View.VISIBLE

                        // 设置名字
                        binding.gameName.visibility = View.VISIBLE
                        binding.gameName.text = "" + data.info.normalPost.base.gameName
                        return true
                    }
                }
        )

        // 处理昵称
        binding.communityCommentUsername.viewTreeObserver.addOnPreDrawListener(
                object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // 76dp of the row is set aside, and each visible badge then takes away its
                        // width, its start margin and 1 px. For example, at 3 px per dp, 1080 -
                        // 228 = 852, and a play-time text of 90 px + 60 px with a 12 px margin
                        // leaves 852 - 163 = 689 px.
                        var leftWidth = itemView.width - DensityUtil.dpToPxFloat(itemView.context, 76f)
                        binding.tvCommunityCommentUsernameLayout.viewTreeObserver.removeOnPreDrawListener(this)

                        if (binding.tvCommunityUserTime.visibility == View.VISIBLE) {
                            val gotWidth = binding.tvCommunityUserTime.paint.measureText(binding.tvCommunityUserTime.text.toString())
                                    .toInt() + DensityUtil.dpToPx(itemView.context, 20)
                            val lp = binding.tvCommunityUserTime.layoutParams as LinearLayout.LayoutParams
                            leftWidth -= gotWidth + lp.marginStart + 1
                        }

                        // 会员图标宽度
                        if (binding.ivCommunityCommentMonthCard.visibility == View.VISIBLE) {
                            val gotWidth = binding.ivCommunityCommentMonthCard.width
                            val lp = binding.ivCommunityCommentMonthCard.layoutParams as LinearLayout.LayoutParams
                            leftWidth -= gotWidth + lp.marginStart + 1
                        }
                        // 官方图标
                        if (binding.ivCommunityCommentOfficial.visibility == View.VISIBLE) {
                            val gotWidth = binding.ivCommunityCommentOfficial.width
                            val lp = binding.ivCommunityCommentOfficial.layoutParams as LinearLayout.LayoutParams
                            leftWidth -= gotWidth + lp.marginStart + 1
                        }

                        binding.communityCommentUsername.maxWidth = leftWidth.toInt()
                        binding.communityCommentUsername.visibility = View.VISIBLE

                        // The nickname is set only after the width cap, inside the same pre-draw
                        // pass.
                        binding.communityCommentUsername.text = data.info.normalPost.user.nickname
                        return true
                    }
                }
        )
    }

    /**
     * Holds the item it was made for, so each bind gets a click handler tied to its own post.
     */
    private class PostClickListener internal constructor(private val item: FavoriteItem) :
        View.OnClickListener {

        override fun onClick(v: View) {
            // The favorite is removed by post id, and the analytics event is sent right after it,
            // in the same click.
            FavoriteManager.getInstance()
                    .removeFavorite(item.info.normalPost.base.postId, 5)

            // 取消收藏上报
            Analytics.get()
                    .builder()
                    .put("appName", item.info.normalPost.base.gameName)
                    .put("postID", item.info.normalPost.base.postId.toString())
                    .send(2216)
        }
    }
}
