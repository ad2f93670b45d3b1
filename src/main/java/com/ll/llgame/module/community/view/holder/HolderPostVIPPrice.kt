/*
 * Binds one VIP price-table post into a list row and turns taps on its parts into web-view
 * navigation, an image viewer and analytics events. setData must run before any click, because
 * onClick and reportClick read the bound item through mData. setData also stores the selected
 * price index, which onClick later uses to choose an extra event. Taps on the top bar, titles,
 * content and bottom button all open the post's jump URL.
 */
package com.ll.llgame.module.community.view.holder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderCommunityPostVipPriceBinding
import fb.ActivityRouter
import analytics.Analytics
import ub.VipPriceItem

/**
 * @Description VIP价格表
 */
class HolderPostVIPPrice(itemView: View) :
    BaseViewHolder<VipPriceItem>(itemView), View.OnClickListener {

    private val binding = HolderCommunityPostVipPriceBinding.bind(itemView)
    /**
     * Price entry index from the last bound item; -1 means none. Only the values 1 to 3 add an
     * extra event on click.
     */
    private var selectedIndex = -1

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_community_post_vip_price_top_bar, R.id.iv_community_post_vip_price_top_bar_arrow,
            R.id.tv_community_post_vip_price_top_bar_title, R.id.community_post_vip_price_content_title,
            R.id.community_post_vip_price_content, R.id.community_post_vip_price_content_bottom_button -> {
                ActivityRouter.openWebView(
                    mContext, "", mData.postData?.baseInfo?.jumpUrl
                )
                // Every tap in this group reports 1854 first, and the selectedIndex branch adds at
                // most one more. For example, index 2 reports 1854 then 1876, while -1 or 4
                // reports only 1854.
                reportClick(1854)

                // Extra event for the selected price entry
                when (selectedIndex) {
                    1 -> {
                        reportClick(1872)
                    }
                    2 -> {
                        reportClick(1876)
                    }
                    3 -> {
                        reportClick(1878)
                    }
                }
            }

            R.id.community_post_vip_price_content_bottom_tag -> {
                // Uses buttonUrl when it is non-null and non-empty, and otherwise falls back to
                // jumpUrl, so the tag still opens a page without a dedicated button URL.
                val url =
                    if (TextUtils.isEmpty(mData.postData?.baseInfo?.buttonUrl)) {
                        mData.postData?.baseInfo?.jumpUrl
                    } else {
                        mData.postData?.baseInfo?.buttonUrl
                    }
                ActivityRouter.openWebView(mContext, "", url)
                reportClick(1874)
            }

            R.id.community_post_vip_price_content_image -> {
                val imageUrl = mData.postData?.baseInfo?.pictures
                // Copies each picture's url in order and opens the viewer at the first image.
                val imageList = ArrayList<String>()
                for (item in imageUrl!!) {
                    imageList.add(item.url)
                }

                ActivityRouter.showImages(mContext, imageList, 0)
            }
        }
    }

    /**
     * Sends one event with the given id, tagged with the app name, package name, post id and a
     * fixed post type label. A null postId becomes the text "null" through Kotlin's nullable
     * toString.
     */
    fun reportClick(eventid: Int) {
        Analytics.instance().newBuilder().put(
            "appName",
            mData?.softData?.base?.appName
        ).put(
            "pkgName",
            mData?.softData?.base?.pkgName
        ).put(
            "postID",
            mData.postData?.baseInfo?.postId.toString()
        ).put(
            "postType",
            "vip价格表"
        ).report(eventid)

    }

    init {
        binding.ivCommunityPostVipPriceTopBar.setOnClickListener(this)
        binding.ivCommunityPostVipPriceTopBarArrow.setOnClickListener(this)
        binding.tvCommunityPostVipPriceTopBarTitle.setOnClickListener(this)

        binding.communityPostVipPriceContent.setOnClickListener(this)
        binding.communityPostVipPriceContentTitle.setOnClickListener(this)
        binding.communityPostVipPriceContentImage.setOnClickListener(this)

        binding.communityPostVipPriceContentBottomTag.setOnClickListener(this)
        binding.communityPostVipPriceContentBottomButton.setOnClickListener(this)
    }


    override fun setData(data: VipPriceItem) {
        super.setData(data)

        // A missing post hides the row and returns early, so texts and selectedIndex keep whatever
        // the previous bind set.
        if (data.postData == null) {
            binding.container.visibility = View.GONE
            return
        }

        binding.container.visibility = View.VISIBLE

        // The cast requires RecyclerView.LayoutParams and throws otherwise. Horizontal margins
        // come from the item, and vertical ones are forced to 0.
        val params = binding.container.layoutParams as RecyclerView.LayoutParams

        params.setMargins(data.marginLeft, 0, data.marginRight, 0)

        binding.tvCommunityPostVipPriceTopBarTitle.text = data.title

        // Each optional text view is shown only when its text is non-empty, so a post without a
        // title, content or tag collapses those lines.
        if (TextUtils.isEmpty(data.postData?.baseInfo?.title)) {
            binding.communityPostVipPriceContentTitle.visibility = View.GONE
        } else {
            binding.communityPostVipPriceContentTitle.visibility = View.VISIBLE
            binding.communityPostVipPriceContentTitle.text = data.postData?.baseInfo?.title
        }

        if (TextUtils.isEmpty(data.postData?.baseInfo?.content)) {
            binding.communityPostVipPriceContent.visibility = View.GONE
        } else {
            binding.communityPostVipPriceContent.visibility = View.VISIBLE
            binding.communityPostVipPriceContent.text = data.postData?.baseInfo?.content
            // Tapping the content here also opens jumpUrl, but this path reports no analytics
            // event.
            binding.communityPostVipPriceContent.setOnClickBlock {
                ActivityRouter.openWebView(
                    mContext, "", mData.postData?.baseInfo?.jumpUrl
                )
                false
            }
        }

        if (!TextUtils.isEmpty(data.postData?.baseInfo?.bottomTag)) {
            binding.communityPostVipPriceContentBottomTag.visibility = View.VISIBLE
            binding.communityPostVipPriceContentBottomTag.text = data.postData?.baseInfo?.bottomTag
        } else {
            binding.communityPostVipPriceContentBottomTag.visibility = View.GONE
        }

        // A null index keeps the previously stored value rather than resetting it.
        if (data.selectedIndex != null) {
            selectedIndex = data.selectedIndex!!
        }
    }
}
