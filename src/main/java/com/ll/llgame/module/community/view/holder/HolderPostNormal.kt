/*
 * Binds one PostItemData to a post card in a RecyclerView list and routes taps on the card.
 * setData shows or hides each part from the post's data: reward icon, title, expandable content,
 * first picture, tag, like and reply counts. It then sets the bottom bar's margin from which parts
 * ended up visible. onClick opens the post page, an image viewer, the tag link or the reward page,
 * and most taps also log through reportEvent. Both read mData, so setData must run before any tap,
 * and the style it stores in postStyle chooses the extra event sent on a content tap.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.widget.ExpandableTextView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderCommunityPostNormalBinding
import router.ActivityRouter
import hi.AppContext
import util.DensityUtil
import model.LikeData
import config.AppConstants
import analytics.Analytics
import entity.PostItemData

class HolderPostNormal(itemView: View) : BaseViewHolder<PostItemData>(itemView),
	View.OnClickListener {

	private val binding = HolderCommunityPostNormalBinding.bind(itemView)

	/**
	 * Stays -1 until a bound item has a non-null style. Only 1, 2 and 3 add an extra event in
	 * onClick.
	 */
	private var postStyle = -1

	/**
	 * One listener serves all seven views, and onClick tells them apart by view id.
	 */
	init {
		binding.communityPostCommentUserInfo.setOnClickListener(this)
		binding.communityPostCommentContentTitle.setOnClickListener(this)
		binding.communityPostCommentContent.setOnClickListener(this)
		binding.communityPostCommentContentBottomTag.setOnClickListener(this)
		binding.communityPostCommentContentBottomButton.setOnClickListener(this)
		binding.communityPostCommentContentImage.setOnClickListener(this)
		binding.ivCommunityCommentReward.setOnClickListener(this)
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.community_post_comment_content_image -> {
				val imageList = arrayListOf<String>()
				// Every picture path goes to the viewer, which opens at index 0. The `!!` throws
				// when the post has no picture list.
				mData.postInfo?.baseInfo?.pictures!!.forEach {
					imageList.add(it.path)
				}
				ActivityRouter.showPictures(mContext, imageList, 0)
			}
			R.id.community_post_comment_user_info, R.id.community_post_comment_content_title, R.id.community_post_comment_content,
			R.id.community_post_comment_content_bottom_button -> {
				ActivityRouter.jumpToWebView(mContext, "", mData.postInfo?.baseInfo?.url)
				reportEvent(1854)
				// Example: after binding an item with style 2, a tap on the title sends 1854 and
				// then 1876.
				when (postStyle) {
					1 -> {
						reportEvent(1872)
					}
					2 -> {
						reportEvent(1876)
					}
					3 -> {
						reportEvent(1878)
					}
				}
			}
			R.id.community_post_comment_content_bottom_tag -> {
				val baseInfo = mData.postInfo?.baseInfo
				// Uses the tag's own link and falls back to the post url when the link is null or
				// empty.
				var link = baseInfo?.link
				if (TextUtils.isEmpty(link)) {
					link = baseInfo?.url
				}
				ActivityRouter.jumpToWebView(mContext, "", link)
				reportEvent(1874)
			}
			R.id.iv_community_comment_reward -> {
				ActivityRouter.jumpToWebView(mContext, "", AppConstants.COMMUNITY_REWARD_URL)
				reportEvent(1873)
			}
		}
	}

	fun reportEvent(i: Int) {
		// Missing fields are put as null, except postId, whose toString() turns a missing id into
		// the text "null".
		val appName = mData?.softData?.base?.appName
		val pkgName = mData?.softData?.base?.pkgName
		val postId = mData.postInfo?.baseInfo?.postId
		Analytics.with().newEvent()
			.put("appName", appName)
			.put("pkgName", pkgName)
			.put("postID", postId.toString())
			.put("postType", "通用贴子")
			.send(i)
	}

	override fun setData(data: PostItemData) {
		super.setData(data)
		// The cast holds only while container is the item's root view inside the RecyclerView. The
		// item's own margins set its horizontal spacing.
		val params = binding.container.layoutParams as RecyclerView.LayoutParams
		params.setMargins(data.leftMargin, 0, data.rightMargin, 0)

		// The `!!` throws when the item has no postInfo.
		if (data.postInfo!!.reward > 0) {
			// Reward icon is picked by reward amount, falling back to the default icon
			val id = (data.postInfo?.reward?.div(100))
			var reward = itemView.resources
				.getIdentifier(
					"icon_community_comment_reward_$id", "drawable", AppContext.getPackageName()
				)
			if (reward == 0) {
				reward = itemView.resources
					.getIdentifier(
						"icon_community_comment_reward_default",
						"drawable", AppContext.getPackageName()
					)
			}
			// Still 0 only if the default drawable is missing too, and then the icon is hidden.
			if (reward > 0) {
				binding.ivCommunityCommentReward.setImageResource(reward)
				binding.ivCommunityCommentReward.visibility = View.VISIBLE
			} else {
				binding.ivCommunityCommentReward.visibility = View.GONE
			}
		} else {
			binding.ivCommunityCommentReward.visibility = View.GONE
		}


		val title = data.postInfo?.baseInfo?.title
		// TextUtils.isEmpty treats both null and "" as empty.
		if (TextUtils.isEmpty(title)) {
			binding.communityPostCommentContentTitle.visibility = View.GONE
		} else {
			binding.communityPostCommentContentTitle.visibility = View.VISIBLE
			binding.communityPostCommentContentTitle.text = title
		}

		val content = data.postInfo?.baseInfo?.content
		if (TextUtils.isEmpty(content)) {
			binding.communityPostCommentContent.visibility = View.GONE
		} else {
			binding.communityPostCommentContent.setText(content)
			binding.communityPostCommentContent.visibility = View.VISIBLE
			// Tapping the collapsed text opens the same post url as the other content views.
			binding.communityPostCommentContent.setOnClickBlock(object : ExpandableTextView.OnClickBlock {
				override fun onClickBlock(): Boolean {
					ActivityRouter.jumpToWebView(mContext, "", mData.postInfo?.baseInfo?.url)
					return false
				}
			})
		}

		// This is null when baseInfo or pictures is null, and the `!!` below then throws. Only the
		// first picture is displayed.
		val isPictureEmpty = data.postInfo?.baseInfo?.pictures?.isEmpty()
		if (!isPictureEmpty!!) {
			val imagePath = data.postInfo?.baseInfo?.pictures?.get(0)?.path
			if (!TextUtils.isEmpty(imagePath)) {
				binding.communityPostCommentContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
				binding.communityPostCommentContentImage.setOverrideScaleType(false)
				binding.communityPostCommentContentImage.setImage(imagePath)
				binding.communityPostCommentContentImage.visibility = View.VISIBLE
			} else {
				binding.communityPostCommentContentImage.visibility = View.GONE
			}
		} else {
			binding.communityPostCommentContentImage.visibility = View.GONE
		}

		val tag = data.postInfo?.baseInfo?.tag
		if (!TextUtils.isEmpty(tag)) {
			binding.communityPostCommentContentBottomTag.visibility = View.VISIBLE
			binding.communityPostCommentContentBottomTag.text = tag
		} else {
			binding.communityPostCommentContentBottomTag.visibility = View.GONE
		}

		val baseInformation = data.postInfo?.baseInfo
		val like = baseInformation?.like

		// All four checks must pass. A new LikeData is built on each bind from the post's id and
		// count.
		if (baseInformation != null && baseInformation.isLikeable && like != null && like.enabled) {
			binding.communityCommentLikeBtn.visibility = View.VISIBLE
			val like = LikeData(11101)
			like.postId = baseInformation.postId
			like.likeCount = baseInformation.like.count.toLong()
			binding.communityCommentLikeBtn.setLikeData(like)
			// Turning off clicks makes the button show the count only, so a tap cannot change the
			// like.
			binding.communityCommentLikeBtn.isClickable = false
		} else {
			binding.communityCommentLikeBtn.visibility = View.GONE
		}

		val reply = baseInformation?.reply
		// Same gating as the like button: the reply count is shown only, not tappable.
		if (baseInformation != null && baseInformation.canReply && reply != null && reply.enabled) {
			binding.communityCommentReplyBtn.visibility = View.VISIBLE
			binding.communityCommentReplyBtn.setReplyNum(baseInformation.reply.count.toLong())
			binding.communityCommentReplyBtn.isClickable = false
		} else {
			binding.communityCommentReplyBtn.visibility = View.GONE
		}


		// Drop the bottom margin when nothing in the bottom bar is shown
		if (binding.communityCommentReplyBtn.visibility == View.GONE && binding.communityCommentLikeBtn.visibility ==
			View.GONE && binding.communityPostCommentContentBottomTag.visibility == View.GONE
		) {
			// Each visibility read here was set earlier in this bind, so a value left over from a
			// recycled item cannot leak in.
			var lp =
				binding.communityPostCommentContentBottomRoot.layoutParams as LinearLayout.LayoutParams
			lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0)
			binding.communityPostCommentContentBottomRoot.layoutParams = lp

		} else {
			var lp =
				binding.communityPostCommentContentBottomRoot.layoutParams as LinearLayout.LayoutParams
			// 16dp is converted to pixels for the current screen density.
			lp.setMargins(
				lp.leftMargin, lp.topMargin, lp.rightMargin, DensityUtil.dpToPx(
					mContext, 16f
				)
			)
			binding.communityPostCommentContentBottomRoot.layoutParams = lp
		}

		binding.communityPostCommentUserInfo.bindData(data.postInfo?.user, data.source)
		// A null style leaves the value from this holder's previous item in place.
		data.style?.let {
			postStyle = it
		}
	}

}
