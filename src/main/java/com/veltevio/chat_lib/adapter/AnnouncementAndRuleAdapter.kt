/*
 * Builds every row as a GroupAnnouncementAndRuleHolder over one layout; viewType is not read, so
 * all rows look alike.
 */
package com.veltevio.chat_lib.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.ui.holder.GroupAnnouncementAndRuleHolder
import g6.AnnounceItem

/** The rows of a group's notices or rules. */
class AnnouncementAndRuleAdapter : BaseQuickAdapter<AnnounceItem, GroupAnnouncementAndRuleHolder>() {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) =
        GroupAnnouncementAndRuleHolder(getItemView(R.layout.holder_group_announcement_and_rule, parent))
}
