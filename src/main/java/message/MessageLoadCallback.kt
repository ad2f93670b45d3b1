/*
 * Fetches one page of the team's text, custom, tip and notification messages from the IM, older
 * than an anchor, and passes it to the cache: a first page as a batch that replaces what is shown,
 * any later page as history.
 */
package message

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.veltevio.chat_lib.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter

/**
 * Reads the team's history from the IM a page at a time, going back from now (first page) or from
 * the oldest message shown.
 */
class MessageLoadCallback(private val sessionId: String, private val cache: MessageCache) :
    BaseMultiItemFetchLoadAdapter.LoadCallback<IMMessage> {

    override fun onFetchMore(oldest: IMMessage?) {
        // With no message shown yet, an empty message stamped with the current time serves as the
        // anchor, so the page starts from now.
        val anchor = oldest ?: MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.Team, System.currentTimeMillis())
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistoryExType(anchor, 0, PAGE, QueryDirectionEnum.QUERY_OLD, TYPES, true, false)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
                    // On any failure code nothing reaches the cache and the list is left
                    // unchanged.
                    if (code != ResponseCode.RES_SUCCESS.toInt()) return
                    // A null result counts as an empty page; reversing flips the IM's order before
                    // any listener sees it.
                    val page = (result ?: emptyList()).reversed()
                    if (oldest == null) cache.received(page, false, true) else cache.historyLoaded(page)
                }
            })
    }

    companion object {
        const val PAGE = 20
        private val TYPES = arrayOf(MsgTypeEnum.text, MsgTypeEnum.custom, MsgTypeEnum.tip, MsgTypeEnum.notification)
    }
}
