/*
 * Binds a community rebate-activity post item to its card and handles taps on the card. setData
 * sets the margins, top bar title, content title, rebate grid and bottom tag, hides the content
 * title and tag when they are empty, and stores the display type. onClick sends taps on the top
 * bar, content title and grid to the post's jump link and reports analytics events. Taps on the
 * bottom tag go to the tag's own link when it has one.
 */
package com.ll.llgame.module.community.view.holder

import analytics.Analytics
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderCommunityPostRebateBinding
import com.ll.llgame.module.game_detail.widget.GameDetailRebateView
import communitydata.PostRebateItem
import router.ActivityRouter

class HolderPostRebate : BaseViewHolder<PostRebateItem>, View.OnClickListener {
    private val binding: HolderCommunityPostRebateBinding
    /**
     * Starts at -1, so no display-type event is sent before setData sees a non-null value. A later
     * null value leaves the previous one in place.
     */
    private var displayType = -1

    constructor(itemView: View) : super(itemView) {
        // Six views share this holder as their listener, and onClick groups them by id.
        binding = HolderCommunityPostRebateBinding.bind(itemView)
        binding.topBarImage.setOnClickListener(this)
        binding.topBarArrow.setOnClickListener(this)
        binding.tvCommunityPostRebateTopBarTitle.setOnClickListener(this)
        binding.communityPostRebateContentTitle.setOnClickListener(this)
        binding.contentGrid.setOnClickListener(this)
        binding.communityPostRebateContentBottomTag.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_community_post_rebate_top_bar,
            R.id.iv_community_post_rebate_top_bar_arrow,
            R.id.tv_community_post_rebate_top_bar_title,
            R.id.community_post_rebate_content_title,
            R.id.community_post_rebate_content_gride -> {
                val url = mData.rebateInfo?.baseInfo?.jumpUrl
                ActivityRouter.openUrl(mContext, "", url)

                // Every tap in this group sends 1854, plus one more event for display types 1 to
                // 3. For example, type 3 adds 1878.
                reportEvent(1854)
                // extra event depending on the item's display type
                when (displayType) {
                    1 -> reportEvent(1872)
                    2 -> reportEvent(1876)
                    3 -> reportEvent(1878)
                }
            }
            R.id.community_post_rebate_content_bottom_tag -> {
                val baseInfo = mData.rebateInfo?.baseInfo
                // Uses bottomTagUrl and falls back to jumpUrl when it is null or empty, so an
                // empty tag url opens the post link. This tap always reports 1874 and sends no
                // display-type event.
                val jumpUrl = if (TextUtils.isEmpty(baseInfo?.bottomTagUrl)) {
                    baseInfo?.jumpUrl
                } else {
                    baseInfo?.bottomTagUrl
                }

                ActivityRouter.openUrl(mContext, "", jumpUrl)
                reportEvent(1874)
            }
        }
    }

    /**
     * postId is sent as text, so a missing rebate info, base info or id gives "null". The post
     * type label is fixed.
     */
    private fun reportEvent(eventId: Int) {
        Analytics.getInstance()
            .newEvent()
            .put("appName", mData?.softData?.base?.appName)
            .put("pkgName", mData?.softData?.base?.pkgName)
            .put("postID", mData.rebateInfo?.baseInfo?.postId.toString())
            .put("postType", "返利活动")
            .send(eventId)
    }

    override fun setData(data: PostRebateItem) {
        super.setData(data)

        // Only the left and right margins are set; top and bottom stay 0. The cast needs the
        // container to be a direct RecyclerView child.
        val layoutParam = binding.container.layoutParams as RecyclerView.LayoutParams
        layoutParam.setMargins(data.marginStart, 0, data.marginEnd, 0)

        binding.tvCommunityPostRebateTopBarTitle.text = data.title

        val baseInfo = data.rebateInfo?.baseInfo
        val title = baseInfo?.title
        if (!TextUtils.isEmpty(title)) {
            binding.communityPostRebateContentTitle.visibility = View.VISIBLE
            binding.communityPostRebateContentTitle.text = title
        } else {
            binding.communityPostRebateContentTitle.visibility = View.GONE
        }

        // rebateInfo must be non-null here, or the !! throws a NullPointerException. The grid is
        // always bound in list layout.
        binding.contentGrid.bindInfo(
            data.rebateInfo!!.rebate, GameDetailRebateView.ViewType.TYPE_LIST
        )

        val bottomTag = baseInfo?.bottomTag
        if (!TextUtils.isEmpty(bottomTag)) {
            binding.communityPostRebateContentBottomTag.visibility = View.VISIBLE
            binding.communityPostRebateContentBottomTag.text = bottomTag
        } else {
            binding.communityPostRebateContentBottomTag.visibility = View.GONE
        }

        data.displayType?.let {
            displayType = it
        }
    }
}
