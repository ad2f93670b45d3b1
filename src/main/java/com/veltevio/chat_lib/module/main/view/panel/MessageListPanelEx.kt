/*
 * Connects a MessageCache to the message RecyclerView of a team chat session. Construction finds
 * the list view, builds a bottom-stacked MsgAdapter over the cache's messages and registers the
 * panel as a cache listener. Cache callbacks then flow into the adapter and end in a posted
 * scroll. Team receipt, member, receive and revoke observers are toggled together through
 * addObservers and removeObservers. release sets a flag that posted scroll tasks check, and
 * updateSessionInfo re-points the session before attaching a new loader.
 */
package com.veltevio.chat_lib.module.main.view.panel

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.business.session.module.list.MsgAdapter
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MemberPushOption
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt
import uikit.NimUIKit as NimUiKit
import anim.MessageAnimationConfig
import team.TeamMemberListener
import q4.ChatSessionConfig
import account.AccountUtil
import message.MessageCache
import message.MessageItemEventListener
import message.MessageLoadCallback
import message.MessageReceiveObserver
import w6.MessageHolder
import java.util.Collections

class MessageListPanelEx(
    container: ChatSessionConfig,
    rootView: ViewGroup,
    cache: MessageCache
) : MessageCache.Listener {
    /**
     * Stays null when the root view has no message_list_view, and then no adapter is created.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned only in setupRecyclerView, so every method that touches it needs the list view to
     * have been found.
     */
    lateinit var adapter: MsgAdapter
    private var container: ChatSessionConfig
    /**
     * Created once and reused, so registering and unregistering pass the same instance to the SDK.
     */
    private var receiveObserver: MessageReceiveObserver? = null
    private var cache: MessageCache? = null
    /**
     * Set by release and read inside posted runnables, so scroll tasks queued before release do
     * nothing afterwards.
     */
    private var released = false

    /**
     * Fields are assigned before bindRecyclerView because setupRecyclerView reads both cache and
     * container.
     */
    init {
        this.container = container
        this.cache = cache
        this.bindRecyclerView(rootView)
    }

    /**
     * Ascending by time, returning the sign instead of the Long difference: lhs 1000 and rhs 4000
     * give -3000, which becomes -1, so no Int conversion can overflow.
     */
    private object MessageTimeComparator :
        Comparator<IMMessage> {
        override fun compare(lhs: IMMessage, rhs: IMMessage): Int {
            val time = lhs.time - rhs.time
            return if (time == 0L) {
                0
            } else if (time < 0) {
                -1
            } else {
                1
            }
        }
    }

    private val messageComparator: Comparator<IMMessage> = MessageTimeComparator
    /**
     * Sorts the list in place, and Collections.sort is stable, so messages with equal times keep
     * their current order.
     */
    private fun sortMessagesByTime(items: MutableList<IMMessage>) {
        if (items.isEmpty()) {
            return
        }

        Collections.sort(items, messageComparator)
    }

    /**
     * scrollToLatest(true) also calls notifyDataSetChanged inside the posted task before
     * scrolling.
     */
    override fun onMessageAdded(message: IMMessage, from: Int) {
        val messageList = ArrayList<IMMessage>(1)
        messageList.add(message)
        adapter.addMessages(messageList, false, true)
        this.scrollToLatest(true)
    }

    override fun onClearMessages() {
        adapter.clear()
    }

    override fun onMessageRemoved(msg: IMMessage, isDelSession: Boolean) {
        deleteMessage(msg,isDelSession)
    }

    /**
     * When `data` is true the adapter's list is replaced, otherwise the items are appended. In
     * both cases adapter.data is then sorted in place, so it stays in time order whatever order
     * the batch arrived in. Only online batches scroll to the bottom.
     */
    override fun onMessagesReceived(items: List<IMMessage>, online: Boolean, data: Boolean) {
        if (data) {
            adapter.replaceMessages(items, true)
        } else {
            adapter.appendMessages(items, online)
        }
        // 排序
        val merge: MutableList<IMMessage> = adapter.data
        sortMessagesByTime(merge)

        adapter.addMessages(items, online, true)
        if (online) {
            this.scrollToLatest()
        }

        NIMSDK.getTeamService().refreshTeamMessageReceipt(items)
    }

    /**
     * History is prepended and then sorted in place like received batches. Unlike received
     * batches, this always scrolls to the bottom.
     */
    override fun onHistoryLoaded(items: List<IMMessage>) {
        adapter.prependMessages(items)
        // 排序
        val merge: MutableList<IMMessage> = adapter.data
        sortMessagesByTime(merge)

        adapter.addMessages(items, false, true)
        this.scrollToLatest()

        // 尝试发送群已读回执
        NIMSDK.getTeamService().refreshTeamMessageReceipt(items)
    }

    /**
     * 删除消息项
     */
    fun deleteMessage(message: IMMessage?, isDelSession: Boolean) {
        // Removes the message from local history before removing it from the adapter, and passes
        // isDelSession through unchanged.
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message, false)
        adapter.removeMessage(message, isDelSession)
    }

    // 发送消息后，更新本地消息列表
    fun sendMessage(message: MessageHolder) {
        // The sent message is shown first. It is then stored locally by saveFailedMessage, and the
        // list scrolls to it by uuid.
        val items = arrayListOf<IMMessage>(message.nimMessage)
        adapter.addMessages(items, false, true)
        saveFailedMessage(message)
        val uuid: String = message.nimMessage.uuid
        this.scrollToMessage(uuid)
    }

    // 保存失败消息
    private fun saveFailedMessage(message: MessageHolder) {
        // The local copy is saved with fail status.
        message.nimMessage.status = MsgStatusEnum.fail
        // Push options are only set when needPush is true. A pushType of 1 forces push without a
        // target list.
        if (message.info != null && message.info!!.needPush) {
            val pushOption = MemberPushOption()
            if (message.info != null && message.info!!.remoteExtension != null && message.info!!.remoteExtension!!.pushType == 1) {
                pushOption.isForcePush = true
                message.nimMessage.memberPushOption = pushOption
            }
            // Each forced account is combined with the session id. The push option is also attached
            // to the message in this branch, when forceAccounts is non-empty.
            if(message.info?.remoteExtension?.forceAccountsList != null && message.info?.remoteExtension?.forceAccountsList?.isNotEmpty() == true){
                pushOption.isForcePush = true
                val list = ArrayList<String>()
                message.info!!.remoteExtension!!.forceAccountsList!!.forEach {
                    list.add(
                        AccountUtil.buildPushAccount(
                            message.nimMessage.sessionId,
                            it
                        )
                    )
                }
                pushOption.forcePushList = list
                message.nimMessage.memberPushOption = pushOption
            }
        }

        NIMClient.getService(MsgService::class.java)
            .saveMessageToLocal(message.nimMessage, true)

        //清空该群会话的未读数
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(container.sessionId, SessionTypeEnum.Team)
    }

    /**
     * 查找index
     *
     */
    private fun findMessageIndex(uuid: String): Int {
        // Linear scan that returns the first index whose uuid matches, or -1 when none does;
        // TextUtils.equals also accepts null uuids.
        val items: MutableList<IMMessage> = adapter.data
        for (i in items.indices) {
            val message = items[i]
            if (TextUtils.equals(message.uuid, uuid)) {
                return i
            }
        }
        return -1
    }

    private fun bindRecyclerView(view: ViewGroup) {
        recyclerView = view.findViewById<RecyclerView>(R.id.message_list_view)
        if (recyclerView == null) {
            return
        }
        this.setupRecyclerView()
    }

    fun attachLoader() {
        val uuid = container.sessionId
        // Requires cache to be non-null, and builds the loader for whatever sessionId the
        // container holds at call time.
        val loader: MessageLoadCallback = MessageLoadCallback(uuid, this.cache!!)
        adapter!!.setLoadCallback(loader)
    }

    private fun setupRecyclerView() {
        val context: Context? = recyclerView?.context
        val layoutManager = LinearLayoutManager(context)
        // Fills from the bottom, so a short conversation sits against the input area instead of
        // the top.
        layoutManager.setStackFromEnd(true)
        recyclerView?.setLayoutManager(layoutManager)
        recyclerView?.requestDisallowInterceptTouchEvent(true)
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Both dragging and settling states report to sessionPanel.onScrolling, and only
                // the idle state is skipped.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    container.sessionPanel.onScrolling()
                }
            }
        })
        // 去除顶部阴影
        recyclerView?.overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        val items = cache!!.messages

        val sessionConfig = container
        // The adapter is built over the cache's message list rather than an empty list.
        adapter = MsgAdapter(recyclerView, items as MutableList<IMMessage>, sessionConfig)
        adapter.setAnimationConfig(MessageAnimationConfig())

        // adapter
        adapter!!.setItemEventListener(MessageItemEventListener(container, cache!!))
        recyclerView?.setAdapter(adapter)
        // Registered after the adapter exists, because every cache callback writes to the adapter.
        cache!!.addListener(this)
    }

    fun release() {
        // Set first, so queued scroll tasks see it before the adapter is destroyed.
        released = true
        recyclerView?.removeCallbacks(null)
        cache?.release()
        adapter!!.destroy()
    }

    /**
     * 接收消息
     */
    fun onReceiveMessage(message: IMMessage) {
        // Messages from other sessions are dropped.
        if (container.sessionId != message.sessionId) {
            return
        }
        val messages = ArrayList<IMMessage>(1)
        messages.add(message)
        // Unlike onMessageAdded, this refreshes and scrolls right away instead of in a posted
        // task.
        adapter!!.addMessages(messages, false, false)
        adapter!!.setLastMessage(message)
        adapter!!.notifyDataSetChanged()
        recyclerView?.scrollToPosition(adapter!!.lastPosition)
    }

    //region 观察者注册
    /**
     * 消息发送、接收观察者
     */
    fun removeObservers() {
        setObservers(false)
    }

    /**
     * A single method serves both registration and removal, so each observe call gets the same
     * observer object. While sessionId is empty, only the receipt, member and revoke observers are
     * toggled.
     */
    private fun setObservers(register: Boolean) {
        //避免多次注册 导致收到多次回调
        if (receiveObserver == null
            && !TextUtils.isEmpty(container.sessionId)
        ) {
            receiveObserver = MessageReceiveObserver(container, cache!!)
        }
        // 群消息回执监听
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeTeamMessageReceipt(receiptObserver, register)
        // 群信息变更
        NimUiKit.getTeamCache().observeTeamMember(teamListener, register)
        // 消息接收观察者 (none before the IM id is known; updateSessionInfo registers it)
        receiveObserver?.let {
            NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(it, register)
        }
        // 消息撤回观察者
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeObserver, register)
    }

    fun addObservers() {
        setObservers(true)
    }

    //endregion
    private val receiptObserver = object : Observer<List<TeamMessageReceipt>> {
        override fun onEvent(receipts: List<TeamMessageReceipt>) {
            for (teamMessageReceipt in receipts) {
                val msgId: String = teamMessageReceipt.msgId
                // Returns -1 for receipts whose message is not in adapter.data.
                val index: Int = findMessageIndex(msgId)
                // Receipts may name messages that are not in the loaded list, so only in-range
                // indexes are refreshed.
                if (index >= 0 && index < adapter.itemCount) {
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    private val teamListener = object : TeamMemberListener {
        override fun onMembersChanged(members: MutableList<String?>?) {
            // Any member change redraws every row, whatever the list of members holds.
            adapter?.notifyDataSetChanged()
        }
    }

    private val revokeObserver =
        Observer<RevokeMsgNotification>() { revokeMsgNotification ->
            if (null == revokeMsgNotification.message) {
                return@Observer
            }
            adapter!!.removeMessage(revokeMsgNotification.message, true)
        }

    private fun scrollToMessage(uuid: String?) {
        // Null or empty uuids are ignored, only the first match scrolls, and no match does
        // nothing.
        if (TextUtils.isEmpty(uuid)) {
            return
        }
        val items: MutableList<IMMessage> = adapter.data
        for (i in items.indices) {
            val message = items[i]
            if (uuid == message.uuid) {
                this.scrollToPosition(i)
                break
            }
        }
    }

    private fun scrollToPosition(index: Int) {
        recyclerView?.post(Runnable {
            // Checked when the task runs, not when it is posted, so a release in between skips the
            // scroll.
            if (index < 0 || released) {
                return@Runnable
            }
            adapter.scrollToItem(index)
        })
    }

    /**
     * 滚动到底部
     */
    fun scrollToLatest(refresh: Boolean = false) {
        recyclerView?.post({
            if (released) {
                return@post
            }
            // Passing true runs a full adapter refresh before moving to lastPosition.
            if (refresh) {
                adapter!!.notifyDataSetChanged()
            }
            recyclerView?.scrollToPosition(adapter!!.lastPosition)
        })
    }

    /**
     * 更新会话信息
     */
    fun updateSessionInfo(account: String, sessionId: Long, groupId: Long, groupName: String) {
        // The steps run in order: the container gets the new ids first, so the new loader and the
        // receive observer use the updated sessionId. The old adapter is destroyed before the
        // loader is attached.
        container.updateSession(account, sessionId, groupId, groupName)
        adapter!!.destroy()
        this.attachLoader()
        this.setObservers(true)
    }
}
