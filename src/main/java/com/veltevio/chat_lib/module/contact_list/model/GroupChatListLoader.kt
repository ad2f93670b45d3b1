package com.veltevio.chat_lib.module.contact_list.model

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import f.GroupChatListRequest
import f.GroupChatListResponse
import g.NetCallback
import g.PageHost
import g.HelpRequest
import helper.MessageSummary
import helper.TeamHelper
import j7.AccountCenter
import net.NetResult
import request.NetworkExecutor

/**
 * The user's groups from the server, each with its unread count and latest message from the IM;
 * pinned groups first, then by latest message, the groups the user left last.
 */
class GroupChatListLoader(private val host: PageHost) {

    interface Callback {
        fun onLoaded(rows: List<GroupChatRow>)
        fun onFailed(code: Int)
    }

    /** False when the request could not be sent (no network). */
    fun load(callback: Callback): Boolean {
        val request = GroupChatListRequest.newBuilder().setUser(AccountCenter.get().user()).build()
        return NetworkExecutor.execute(CALL, request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                callback.onLoaded(rows((result.data as GroupChatListResponse)))
            }

            override fun onFailure(result: NetResult) {
                callback.onFailed(result.code)
            }
        }, host))
    }

    /** Merges the server's groups with what the IM holds of each now. */
    fun rows(response: GroupChatListResponse): List<GroupChatRow> {
        val recent = HashMap<String, RecentContact>()
        NIMClient.getService(MsgService::class.java).queryRecentContactsBlock()
            .filter { it.sessionType == SessionTypeEnum.Team }
            .forEach { recent[it.contactId] = it }
        return response.groupList.map { group ->
            TeamHelper.saveTeamName(group.nimId, group.name)
            val contact = recent[group.nimId]
            val last = contact?.lastMessage
            GroupChatRow(group, if (group.blocked) 0 else contact?.unreadCount ?: 0,
                last?.let { MessageSummary.of(it) } ?: "", last?.time ?: 0L)
        }.sortedWith(compareBy<GroupChatRow> { it.group.blocked }.thenByDescending { it.group.isTop }
            .thenByDescending { it.lastTime })
    }

    companion object {
        const val CALL = "groupChatList"
    }
}
