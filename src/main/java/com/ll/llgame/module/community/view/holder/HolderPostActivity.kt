/*
 * Binds one community post of the activity kind into a RecyclerView row and turns taps on its
 * views into navigation and analytics events. setData hides the whole container when the post has
 * no base, and otherwise fills the title, content, first picture, bottom tag and the like and
 * reply counters, hiding each part that is empty or not enabled. It also stores data.position in
 * type. onClick reads the bound mData and type, so setData must run before any tap is handled.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.widget.ExpandableTextView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderCommunityPostActivityBinding
import fb.ActivityRouter
import qb.LikeData
import analytics.Analytics
import ub.AppConfig

/**
 * One listener serves every clickable child set in init, and onClick tells them apart by view id.
 */
class HolderPostActivity(itemView: View) : BaseViewHolder<AppConfig>(itemView), View.OnClickListener {
    private val binding: HolderCommunityPostActivityBinding = HolderCommunityPostActivityBinding.bind(itemView)

    /**
     * Stays -1 until a bind supplies a non-null position; onClick adds an extra event only for 1,
     * 2 or 3.
     */
    private var type = -1

    init {
        binding.communityPostActivityContent.setOnClickListener(this)
        binding.communityPostActivityContentTitle.setOnClickListener(this)
        binding.communityPostActivityContentBottomTag.setOnClickListener(this)
        binding.communityPostActivityContentBottomButton.setOnClickListener(this)
        binding.communityPostActivityContentImage.setOnClickListener(this)

        binding.ivCommunityPostActivityTopBar.setOnClickListener(this)
        binding.ivCommunityPostActivityTopBarArrow.setOnClickListener(this)
        binding.tvCommunityPostActivityTopBarTitle.setOnClickListener(this)
    }

    override fun setData(data: AppConfig) {
        super.setData(data)
        // The early return leaves type unchanged, so a recycled holder keeps the type from its
        // previous bind.
        if (data.data?.base == null) {
            binding.container.visibility = View.GONE
            return
        }
        binding.container.visibility = View.VISIBLE
        // The cast expects RecyclerView.LayoutParams; only the left and right margins come from
        // data, and top and bottom are set to 0.
        binding.container.layoutParams.let {
            (it as RecyclerView.LayoutParams).setMargins(data.marginLeft, 0, data.marginRight, 0)
        }
        binding.tvCommunityPostActivityTopBarTitle.text = data.title
        if (TextUtils.isEmpty(data.data?.base?.title)) {
            binding.communityPostActivityContentTitle.visibility = View.GONE
        } else {
            binding.communityPostActivityContentTitle.visibility = View.VISIBLE
            binding.communityPostActivityContentTitle.text = data.data?.base?.title
        }
        if (TextUtils.isEmpty(data.data?.base?.content)) {
            binding.communityPostActivityContent.visibility = View.GONE
        } else {
            binding.communityPostActivityContent.visibility = View.VISIBLE
            binding.communityPostActivityContent.text = data.data?.base?.content
            binding.communityPostActivityContent.setOnClickBlock(object : ExpandableTextView.OnClickBlock {
                override fun onClickBlock(): Boolean {
                    // Reads mData when the block fires, not the data captured at bind time.
                    ActivityRouter.openUrl(mContext, "", mData.data?.base?.shareUrl)
                    return false
                }

            })
        }

        // Only the first picture is ever shown, centre-cropped, with the image view's own scale
        // override turned off.
        if (!data.data?.base?.pictures?.isEmpty()!!) {
            val url = data.data?.base?.pictures?.get(0)?.url
            if (!TextUtils.isEmpty(url)) {
                binding.communityPostActivityContentImage.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.communityPostActivityContentImage.setOverrideScaleType(false)
                binding.communityPostActivityContentImage.setImage(url)
                binding.communityPostActivityContentImage.visibility = View.VISIBLE
            } else {
                binding.communityPostActivityContentImage.visibility = View.GONE
            }
        } else {
            binding.communityPostActivityContentImage.visibility = View.GONE
        }

        val base = data.data?.base!!
        if (!TextUtils.isEmpty(base.bottomTag)) {
            binding.communityPostActivityContentBottomTag.visibility = View.VISIBLE
            binding.communityPostActivityContentBottomTag.text = base.bottomTag
        } else {
            binding.communityPostActivityContentBottomTag.visibility = View.GONE
        }

        // The button needs both supportsLike() and like.isVisible; it is made non-clickable, so it
        // only displays the count.
        if (data.data?.base?.supportsLike() == true && data.data?.base!!.like.isVisible == true) {
            binding.communityCommentLikeBtn.visibility = View.VISIBLE
            binding.communityCommentLikeBtn.setLikeData(LikeData(11101).apply {
                this.setCount(data.data?.base!!.like.count)
            })
            binding.communityCommentLikeBtn.isClickable = false
        } else {
            binding.communityCommentLikeBtn.visibility = View.GONE
        }

        // The same two conditions as the like button apply here, using the comment field.
        if (data.data?.base?.supportsComment() == true && data.data?.base!!.comment.isVisible == true) {
            binding.communityCommentReplyBtn.visibility = View.VISIBLE
            binding.communityCommentReplyBtn.setReplyNum(data.data?.base?.comment!!.count)
            binding.communityCommentReplyBtn.isClickable = false
        } else {
            binding.communityCommentReplyBtn.visibility = View.GONE
        }

        // A null position keeps the previous type rather than resetting it to -1.
        if (data.position != null) {
            type = data.position!!
        }
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        when (viewId) {
            // Each of these six views opens shareUrl and reports 1854. A type-specific event
            // follows, so a tap with type 2 sends 1854 and then 1876.
            R.id.tv_community_post_activity_top_bar_title,
            R.id.iv_community_post_activity_top_bar,
            R.id.iv_community_post_activity_top_bar_arrow,
            R.id.community_post_activity_content_title,
            R.id.community_post_activity_content,
            R.id.community_post_activity_content_bottom_button -> {
                ActivityRouter.openUrl(mContext, "", mData.data?.base?.shareUrl)
                reportStat(1854)
                when (type) {
                    1 -> reportStat(1872)
                    2 -> reportStat(1876)
                    3 -> reportStat(1878)
                }
            }
            R.id.community_post_activity_content_bottom_tag -> {
                // A null or empty bottomTagUrl falls back to the post's shareUrl.
                if (TextUtils.isEmpty(mData.data?.base?.bottomTagUrl)) {
                    ActivityRouter.openUrl(mContext, "", mData.data?.base?.shareUrl)
                } else {
                    ActivityRouter.openUrl(mContext, "", mData.data?.base?.bottomTagUrl)
                }
            }
            R.id.community_post_activity_content_image -> {
                // Collects every picture URL in order, and the preview opens at index 0, which is
                // the image shown in the row.
                val pictureList = ArrayList<String>()
                mData.data?.base?.pictures!!.forEach {
                    pictureList.add(it.url)
                }
                ActivityRouter.openImagePreview(mContext, pictureList, 0)
            }
        }
    }

    /**
     * Sends eventId with the app name and package from softData, the post id as text and a fixed
     * post type. A null postId becomes the text "null" through the string template.
     */
    fun reportStat(eventId: Int) {
        Analytics.instance().newBuilder()
                .put("appName", mData?.softData?.base?.appName)
                .put("pkgName", mData?.softData?.base?.pkgName)
                .put("postID", "${mData.data?.base?.postId}")
                .put("postType", "活动")
                .send(eventId)
    }
}
