/*
 * Binds one exclusive-welfare post into a list row whose whole container is a single tap target. A
 * tap opens the post's jump URL and reports analytics. setData must run before a click, since
 * onClick reads mData, and the index that setData stores selects an extra event on top of the base
 * one.
 */
package com.ll.llgame.module.community.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderCommunityPostWelfareBinding
import fb.ActivityRouter
import analytics.Analytics
import ub.WelfareItem

/**
 * @Description 专属福利
 */
class HolderPostWelfare(itemView: View) :
    BaseViewHolder<WelfareItem>(itemView), View.OnClickListener {

    private val binding = HolderCommunityPostWelfareBinding.bind(itemView)
    /**
     * Index from the last bound item. The values 1 to 3 add an extra event on click, and -1 adds
     * none.
     */
    private var selectedIndex = -1

    init {
        // Only the container gets the listener, so the id matched in onClick must be the
        // container's own id.
        binding.container.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.community_post_welfare_root -> {
                ActivityRouter.openWebView(
                    mContext, "", mData.data?.baseInfo?.jumpUrl
                )
                // Reports 1854 on every tap; for example, index 3 then adds 1878.
                reportClick(1854)

                // Extra event for the selected entry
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
        }
    }

    fun reportClick(eventid: Int) {
        Analytics.instance().newBuilder().put(
            "appName",
            mData?.softData?.base?.appName
        ).put(
            "pkgName",
            mData?.softData?.base?.pkgName
        ).put(
            "postID",
            mData.data?.baseInfo?.postId.toString()
        ).put(
            "postType",
            "专属福利"
        ).report(eventid)
    }

    override fun setData(data: WelfareItem) {
        super.setData(data)

        // A missing post hides the row and returns before selectedIndex is updated.
        if (data.data == null) {
            binding.container.visibility = View.GONE
            return
        }
        binding.container.visibility = View.VISIBLE

        // The cast throws unless the container's params are RecyclerView.LayoutParams. Only the
        // left and right margins come from the item.
        val params = binding.container.layoutParams as RecyclerView.LayoutParams

        params.setMargins(data.marginLeft, 0, data.marginRight, 0)

        binding.tvCommunityPostWelfareTopBarTitle.text = data.title

        // The line contents go to the content view as a list, and an empty list hides that view.
        if (data.data!!.lineContentsList.isNotEmpty()) {
            binding.tvCommunityPostWelfareContent.visibility = View.VISIBLE
            binding.tvCommunityPostWelfareContent.setData(data.data!!.lineContentsList)
        } else {
            binding.tvCommunityPostWelfareContent.visibility = View.GONE
        }

        // A null index resets the stored value to -1.
        selectedIndex = data.selectedIndex ?: -1
    }
}
