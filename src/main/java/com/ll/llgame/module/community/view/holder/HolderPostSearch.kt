/*
 * Shows one post search result as a list row and turns taps on it into navigation and analytics
 * events. setData fills the views from PostSearchData, hides each view whose field is empty, and
 * records sourceType. onClick reads the bound mData to open the post page, the image browser or
 * the tag page. reportEvent copies app and post fields from mData into each event, so clicks rely
 * on setData having run first. The like and reply buttons only show counts and cannot be tapped.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.widget.ExpandableTextView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderCommunityPostSearchBinding
import router.ActivityRouter
import like.LikeData
import analytics.Analytics
import search.PostSearchData

class HolderPostSearch(itemView: View) : BaseViewHolder<PostSearchData>(itemView), View.OnClickListener {
    val binding: HolderCommunityPostSearchBinding = HolderCommunityPostSearchBinding.bind(itemView)
    /**
     * Starts at -1, which matches none of the source branches in onClick, so only the general
     * click event is sent until setData stores a source.
     */
    var sourceType: Int = -1 //来源

    /**
     * The top bar, title, body, image, tag and bottom button all share this holder's onClick,
     * which tells them apart by view id.
     */
    init {
        binding.ivCommunityPostSearchTopBar.setOnClickListener(this)
        binding.ivCommunityPostSearchTopBarArrow.setOnClickListener(this)
        binding.tvCommunityPostSearchTopBarTitle.setOnClickListener(this)
        binding.communityPostSearchContentTitle.setOnClickListener(this)
        binding.communityPostSearchContent.setOnClickListener(this)
        binding.communityPostSearchContentImage.setOnClickListener(this)
        binding.communityPostSearchContentBottomTag.setOnClickListener(this)
        binding.communityPostSearchContentBottomButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_community_post_search_top_bar,
            R.id.iv_community_post_search_top_bar_arrow,
            R.id.tv_community_post_search_top_bar_title,
            R.id.community_post_search_content_title,
            R.id.community_post_search_content,
            R.id.community_post_search_content_bottom_button -> {
                ActivityRouter.openWebPage(mContext, "", mData.detail?.baseInfo?.url)
                // The general click event is always sent first; a second, source-specific event
                // follows only when sourceType is 1, 2 or 3.
                reportEvent(1854)
                when (sourceType) {
                    1 -> reportEvent(1872)
                    2 -> reportEvent(1876)
                    3 -> reportEvent(1878)
                    else -> {}
                }
            }
            R.id.community_post_search_content_image -> {
                // Copies the URL of every picture in order and opens the browser at index 0, the
                // same picture shown in the row.
                val pics: ArrayList<String> = ArrayList()
                for (pic in mData.detail?.baseInfo?.pictures!!) {
                    pics.add(pic.url)
                }
                ActivityRouter.openImageBrowser(mContext, pics, 0)
            }

            R.id.community_post_search_content_bottom_tag -> {
                val tag = mData.detail?.baseInfo?.tagUrl
                // When tagUrl is empty, the tag tap opens the post page instead, so the tag still
                // leads somewhere.
                if (TextUtils.isEmpty(tag)) {
                    ActivityRouter.openWebPage(mContext, "", mData.detail?.baseInfo?.url)
                } else {
                    ActivityRouter.openWebPage(mContext, "", mData.detail?.baseInfo?.tagUrl)
                }
                reportEvent(1874)
            }
            else -> {}
        }
    }

    /**
     * Sends one analytics event with the given id, using the app and post fields from the
     * currently bound mData; postType is always the fixed survey label.
     */
    fun reportEvent(enventId: Int) {
        Analytics.get()
            .builder()
            .put("appName", mData?.softData?.base?.appName)
            .put("pkgName", mData?.softData?.base?.pkgName)
            .put("postID", mData.detail?.baseInfo?.postId.toString())
            .put("postType", "有奖调研")
            .send(enventId)
    }

    override fun setData(data: PostSearchData) {
        super.setData(data)
        // The margins are applied to the row's RecyclerView layout params, so each item can set
        // its own side spacing while the top and bottom stay at 0.
        binding.container.run {
            (layoutParams as RecyclerView.LayoutParams).setMargins(data.marginLeft, 0, data.marginRight, 0)
        }
        binding.tvCommunityPostSearchTopBarTitle.run {
            text = data.title
        }
        binding.communityPostSearchContentTitle.run {
            if (TextUtils.isEmpty(data.detail?.baseInfo?.title)) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                text = data.detail?.baseInfo?.title
            }
        }
        binding.communityPostSearchContent.run {
            if (TextUtils.isEmpty(data.detail?.baseInfo?.content)) {
                this.visibility = View.GONE
            } else {
                this.visibility = View.VISIBLE
                text = data.detail?.baseInfo?.content
                // The expandable body gets its own click block, which opens the same post page as
                // the other content taps but does not send an analytics event.
                setOnClickBlock(object : ExpandableTextView.OnClickBlock {
                    override fun onClickBlock(): Boolean {
                        ActivityRouter.openWebPage(this@HolderPostSearch.mContext, "", this@HolderPostSearch.mData.detail?.baseInfo?.url)
                        return false
                    }
                })
            }
        }
        binding.communityPostSearchContentBottomTag.run {
            if (!TextUtils.isEmpty(data.detail?.baseInfo?.tag)) {
                this.visibility = View.VISIBLE
                text = data.detail?.baseInfo?.tag
            } else {
                this.visibility = View.GONE
            }
        }
        binding.communityPostSearchContentImage.run {
            // The image shows only when the list has at least one picture and the first picture's
            // URL is not empty; every other case hides it.
            if (data.detail?.baseInfo?.pictures?.isEmpty() == false) {
                val url = data.detail?.baseInfo?.pictures?.get(0)?.url
                if (TextUtils.isEmpty(url)) {
                    this.visibility = View.GONE
                } else {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    setOverrideScaleType(false)
                    setImage(url)
                    this.visibility = View.VISIBLE
                }
            } else {
                this.visibility = View.GONE
            }
        }
        val likeInfo = data.detail?.baseInfo?.likeInfo
        if (data.detail?.baseInfo?.hasLike == true && likeInfo != null && likeInfo.isVisible) {
            binding.communityCommentLikeBtn.visibility = View.VISIBLE
            // Only the count is set on the like data, and clicks are turned off, so the button
            // acts as a display of likes.
            binding.communityCommentLikeBtn.setLikeData(LikeData(11101).apply {
                setCount(likeInfo.likeCount)
            })
            binding.communityCommentLikeBtn.isClickable = false
        } else {
            binding.communityCommentLikeBtn.visibility = View.GONE
        }
        val replyInfo = data.detail?.baseInfo?.replyInfo
        if (data.detail?.baseInfo?.hasReply == true && replyInfo != null && replyInfo.isVisible) {
            binding.communityCommentReplyBtn.visibility = View.VISIBLE
            binding.communityCommentReplyBtn.setReplyNum(replyInfo.replyCount.toLong())
            binding.communityCommentReplyBtn.isClickable = false
        } else {
            binding.communityCommentReplyBtn.visibility = View.GONE
        }
        // A null sourceType leaves the field as it was, so a recycled holder keeps the source from
        // its previous binding.
        if (data.sourceType != null) {
            sourceType = data.sourceType!!
        }
    }
}
