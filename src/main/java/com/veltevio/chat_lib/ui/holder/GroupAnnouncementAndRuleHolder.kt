/*
 * Binds one Announcement into a list row that has an optional title with icon, optional content
 * text and an optional post link. The init block runs once per holder: in SDK mode it restyles the
 * row and lets a long press copy the content text. setData shows or hides each part depending on
 * whether its text is null or blank. The post link gets an AnnouncementClickListener only when a
 * post URL exists; clicking it navigates to that URL and, in SDK mode, reports an event.
 */
package com.veltevio.chat_lib.ui.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderGroupAnnouncementAndRuleBinding
import analytics.Analytics as EventTracker
import g6.Announcement
import util.ToastUtils
import j7.AppConfig
import util.ClipboardUtil

class GroupAnnouncementAndRuleHolder(itemView: View) : BaseViewHolder<Announcement>(itemView) {

    private val binding: HolderGroupAnnouncementAndRuleBinding = HolderGroupAnnouncementAndRuleBinding.bind(itemView)

    init {
        // SDK styling is set once at construction, so it applies to every announcement this holder
        // is later rebound to.
        if (AppConfig.instance.isSdkMode) {
            binding.root.setBackgroundResource(R.drawable.bg_sdk_chat_announce_item)
            binding.content.textSize = 12f
            binding.content.setOnLongClickListener {
                // Copies whatever text the content view shows at press time, which is the most
                // recently bound content; returning true consumes the long press.
                ClipboardUtil.copy(mContext, binding.content.text)
                ToastUtils.show("已复制到粘贴板")
                return@setOnLongClickListener true
            }
        }
    }

    override fun setData(data: Announcement) {
        super.setData(data)
        // Title and icon are hidden or shown together, so the icon never appears without a title.
        if (data.title.isNullOrBlank()) {
            binding.title.visibility = View.GONE
            binding.titleIcon.visibility = View.GONE
        } else {
            binding.title.text = data.title
            binding.title.visibility = View.VISIBLE
            binding.titleIcon.visibility = View.VISIBLE
        }
        if (data.content.isNullOrBlank()) {
            binding.content.visibility = View.GONE
        } else {
            binding.content.visibility = View.VISIBLE
            binding.content.text = data.content
        }
        if (data.postText.isNullOrBlank()) {
            binding.post.visibility = View.GONE
        } else {
            binding.post.visibility = View.VISIBLE
            binding.post.text = data.postText
            // Holders are recycled, so the listener is cleared when there is no URL; otherwise a
            // listener from a previously bound announcement would still navigate to its old URL.
            if (!data.postUrl.isNullOrBlank()) {
                binding.post.setOnClickListener(AnnouncementClickListener(data))
            } else {
                binding.post.setOnClickListener(null)
            }
        }
    }

    class AnnouncementClickListener(private val announcement: Announcement) : View.OnClickListener {
        override fun onClick(v: View) {
            val appConfig = AppConfig.Companion
            // The listener is only attached when postUrl is not blank, and it holds the
            // announcement captured at bind time, so this is that announcement's URL.
            appConfig.instance.navigator.navigate(announcement.postUrl!!)
            if (appConfig.instance.isSdkMode) {
                // Reports an event carrying the announcement's gameId as a string and its
                // groupName.
                EventTracker.instance.newEvent().put("gameId", announcement.gameId.toString()).put("groupName", announcement.groupName).report(2675)
            }
        }
    }
}
