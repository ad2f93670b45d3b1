/*
 * Shows a post author's header: avatar, nickname, optional post time, badges and play time, then
 * caps the nickname width so it fits beside them. bindData sets each part's visibility and content
 * from the PostUser and time text, then registers a one-shot pre-draw listener. That listener runs
 * after layout and reads the measured widths of whichever badges ended up visible, so it has to be
 * registered after the visibility changes above it.
 */
package com.ll.llgame.module.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.ViewPostUserInfoBinding
import f.AppChannel
import model.PostUser
import util.DensityUtil
import config.AppConfig

/**
 * @brief 帖子头部 - 用户信息
 */
class PostUserInfoView : FrameLayout {

	private var binding: ViewPostUserInfoBinding = ViewPostUserInfoBinding.inflate(LayoutInflater.from(getContext()), this, true)
	private var context: Context

	private var user: PostUser? = null

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		this.context = context
		initViews()
	}

	private fun initViews() {

	}

	fun bindData(user: PostUser?, timeDesc: String?) {
		this.user = user

		if (timeDesc.isNullOrEmpty()) {
			binding.communityCommentTime.visibility = GONE
		} else {
			binding.communityCommentTime.visibility = VISIBLE
			binding.communityCommentTime.text = timeDesc
		}

		if (user != null) {
			binding.layoutCommunityUserName.visibility = View.VISIBLE
			binding.commentUserIcon.setImage(user.avatarUrl, DefaultImageOptions.get())
			binding.communityCommentUsername.text = user.nickName
			// Official users show only the official icon, and the month-card icon and play time
			// are both hidden.
			if (user.isOfficial) {
				binding.ivCommunityCommentOfficial.visibility = VISIBLE
				binding.ivCommunityCommentMonthCard.visibility = GONE
				binding.tvCommunityUserTime.visibility = View.GONE
			} else {
				binding.ivCommunityCommentOfficial.visibility = View.GONE
				if (user.hasMonthCard()) {
					binding.ivCommunityCommentMonthCard.visibility = View.VISIBLE
				} else {
					binding.ivCommunityCommentMonthCard.visibility = View.GONE
				}

				//使用时长
				val userTime = user.playTime
				// Converts playTime to hours by dividing by 3600; e.g. 5400 gives 1.5 and shows
				// "1.5小时", while anything under 0.1 hides the label.
				val userPlayTimeHour = userTime.div(3600F)
				if (userPlayTimeHour >= 0.1) {
					binding.tvCommunityUserTime.visibility = View.VISIBLE
					binding.tvCommunityUserTime.text = String.format("%.1f小时", userPlayTimeHour)
				} else {
					binding.tvCommunityUserTime.visibility = GONE
				}
			}

			// On this channel the month-card icon is hidden whatever the user's state.
			if (AppConfig.channel == AppChannel.PI_XXAppStore) {
				binding.ivCommunityCommentMonthCard.visibility = GONE
			}
		} else {
			binding.layoutCommunityUserName.visibility = GONE
		}

		binding.tvCommunityCommentUsernameLayout.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
			override fun onPreDraw(): Boolean {
				// Starts from the content width minus a fixed 64dp, then subtracts each visible
				// item after the name plus 1px and its start margin; e.g. 1000px of content at
				// density 2 leaves 872px, and a visible 40px month card with an 8px margin cuts
				// that to 823px.
				var parentWith = binding.contentLayout.width - DensityUtil.dpToPx(context, 64f)
				// The listener removes itself first, so the width is computed once for each
				// bindData call.
				binding.tvCommunityCommentUsernameLayout.viewTreeObserver.removeOnPreDrawListener(this)
				if (binding.tvCommunityUserTime.visibility == View.VISIBLE) {
					//20dp：图对文字的偏移
					parentWith -= binding.tvCommunityUserTime.paint.measureText(binding.tvCommunityUserTime.text.toString()).toInt() + DensityUtil.dpToPx(context, 20) + 1 + (binding.tvCommunityUserTime.layoutParams as LinearLayout.LayoutParams).marginStart
				}
				if (binding.ivCommunityCommentMonthCard.visibility == View.VISIBLE) {
					parentWith -= binding.ivCommunityCommentMonthCard.width + 1 + (binding.ivCommunityCommentMonthCard.layoutParams as LinearLayout.LayoutParams).marginStart
				}
				if (binding.ivCommunityCommentOfficial.visibility == View.VISIBLE) {
					parentWith -= binding.ivCommunityCommentOfficial.width + 1 + (binding.ivCommunityCommentOfficial.layoutParams as LinearLayout.LayoutParams).marginStart
				}
				binding.communityCommentUsername.maxWidth = parentWith
				// The name is made visible only after its max width is set.
				binding.communityCommentUsername.visibility = View.VISIBLE
				return true
			}
		})
	}

}
