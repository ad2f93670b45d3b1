/*
 * Shows the current user's game groups as a list inside a FrameLayout and keeps it filled from the
 * server. refreshFromServer asks GroupChatListLoader for rows that are already merged with the
 * IM's unread counts and latest messages and already sorted, then replaces the adapter's whole
 * list; a failed request empties it. A refresh runs each time this view itself becomes visible
 * while attached. RowAdapter picks one of two row layouts by whether the group is blocked, and
 * tapping a row opens that group's game chat through ActivityRouter.
 */
package com.veltevio.chat_lib.module.contact_list.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.databinding.HolderBlockGroupListItemBinding
import com.veltevio.chat_lib.databinding.HolderGroupChatListItemBinding
import com.veltevio.chat_lib.databinding.ViewGroupChatListBinding
import com.veltevio.chat_lib.module.contact_list.model.GroupChatListLoader
import com.veltevio.chat_lib.module.contact_list.model.GroupChatRow
import router.ActivityRouter
import util.DateUtils

/**
 * The chat tab's list of the user's game groups: each with its icon, name, latest message, time,
 * unread count, pin and red package marks; the groups the user left come last, dimmed. A tap
 * enters the group; "my red packages" opens the wallet.
 */
class GroupChatListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's root is added to this FrameLayout during
     * construction.
     */
    private val binding = ViewGroupChatListBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = RowAdapter()
    /**
     * The loader's host reports whether this page is still alive: true while the view is attached
     * and its context is not a destroyed Activity. A non-Activity context counts as alive, because
     * the safe call yields null, which is not true.
     */
    private val loader = GroupChatListLoader { (context as? Activity)?.isDestroyed != true && isAttachedToWindow }

    init {
        binding.groupChat.setText(R.string.group_chat_title)
        binding.redPackageEntrance.setText(R.string.group_chat_red_package_entrance)
        binding.redPackageEntrance.setOnClickListener {
            // The wallet screen, by class name (it builds with the red packages).
            context.startActivity(Intent().setClassName(context, "com.veltevio.chat_lib.module.red_package.view.RedPackageListActivity"))
        }
        binding.groupChatList.layoutManager = LinearLayoutManager(context)
        binding.groupChatList.adapter = adapter
    }

    /** Loads the user's groups from the server; the IM's unread counts and messages are merged in. */
    fun refreshFromServer() {
        loader.load(object : GroupChatListLoader.Callback {
            override fun onLoaded(rows: List<GroupChatRow>) {
                adapter.rows = rows
                adapter.notifyDataSetChanged()
            }

            override fun onFailed(code: Int) {
                // The failure code is ignored; showing no rows is the only reaction.
                adapter.rows = emptyList()
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * This callback also fires when an ancestor's visibility changes, and the identity check
     * limits the reload to this view's own change.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Shown after a login (the chat tab switches from its login prompt): the user's groups load.
        if (changedView === this && visibility == View.VISIBLE && isAttachedToWindow) refreshFromServer()
    }

    private fun open(row: GroupChatRow) {
        val group = row.group
        ActivityRouter.jumpToGameChat(group.gameId, group.name, group.nimId, group.groupId)
    }

    private inner class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<GroupChatRow> = emptyList()

        override fun getItemCount() = rows.size

        /**
         * Blocked groups, which the loader sorts last with an unread count of 0, use the dimmed
         * layout.
         */
        override fun getItemViewType(position: Int) = if (rows[position].group.blocked) TYPE_BLOCKED else TYPE_GROUP

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == TYPE_BLOCKED) {
                BlockedHolder(HolderBlockGroupListItemBinding.bind(inflater.inflate(R.layout.holder_block_group_list_item, parent, false)))
            } else {
                GroupHolder(HolderGroupChatListItemBinding.bind(inflater.inflate(R.layout.holder_group_chat_list_item, parent, false)))
            }
        }

        /**
         * The listener is set again on every bind, so a recycled holder opens the row it now shows
         * and not the one it was created for.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rows[position]
            when (holder) {
                is GroupHolder -> holder.bind(row)
                is BlockedHolder -> holder.bind(row)
            }
            holder.itemView.setOnClickListener { open(row) }
        }
    }

    private class GroupHolder(val binding: HolderGroupChatListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(row: GroupChatRow) {
            binding.groupIcon.setImage(row.group.icon, R.drawable.chat_default_image)
            binding.groupName.text = row.group.name
            binding.groupMessage.text = row.lastMessage
            binding.groupMessageFontTip.visibility = View.GONE
            // A row with no latest message has time 0 and gets an empty label. A message from
            // today shows as HH:mm, and an older one as MM-dd.
            binding.time.text = if (row.lastTime == 0L) "" else
                DateUtils.formatTime(row.lastTime, if (DateUtils.isSameDay(row.lastTime, System.currentTimeMillis())) "HH:mm" else "MM-dd")
            binding.unreadCount.visibility = if (row.unreadCount > 0) View.VISIBLE else View.GONE
            // Counts above 99 read 99+, so 150 shows 99+ and 7 shows 7; a count of 0 is hidden by
            // the line above.
            binding.unreadCount.text = if (row.unreadCount > 99) "99+" else row.unreadCount.toString()
            binding.topIcon.visibility = if (row.group.isTop) View.VISIBLE else View.GONE
            binding.luckyMoneyTag.visibility = if (row.group.hasLuckyMoney) View.VISIBLE else View.GONE
        }
    }

    private class BlockedHolder(val binding: HolderBlockGroupListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(row: GroupChatRow) {
            binding.groupIcon.setImage(row.group.icon, R.drawable.chat_default_image)
            binding.groupName.text = row.group.name
            // Set on every bind. Blocked and normal rows never share holders because their view
            // types differ, so this alpha never needs resetting.
            binding.groupLayout.alpha = 0.5f
        }
    }

    private companion object {
        const val TYPE_GROUP = 0
        const val TYPE_BLOCKED = 1
    }
}
