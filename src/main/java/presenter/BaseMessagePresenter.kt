/*
 * Serves one message tab. loadPage pages the list over "messageList", while loadData and markRead
 * both go through mark to send "markMessageRead". Each successful answer of either call pushes its
 * unread map into the shared MessageCountManager, so the unread counts follow every load and mark.
 * The two subclasses differ only in the message type they ask for and the row holder type each
 * BaseMessageData gets.
 */
package presenter

import contract.MessagePresenter
import contract.MessageView
import entity.GameItem
import g.HelpRequest
import g.NetCallback
import loader.LoadDataCallback
import manager.MessageCountManager
import model.BaseMessageData
import net.NetResult
import proto.MessageRequest
import proto.MessageResponse
import request.NetworkExecutor
import z2.EmptyViewBuilder

/** Loads the messages of one type ("messageList") and marks them read ("markMessageRead"). */
/** type: the tab asked for (0 notifications, 3 interactions, 8 likes only); viewType: the rows' holder. */
abstract class BaseMessagePresenter(private val view: MessageView, private val type: Int, private val viewType: Int) :
    MessagePresenter {

    override fun loadPage(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
        // page is zero-based; page 2 with 20 per page starts at item 40.
        val request = MessageRequest.newBuilder().setType(type).setStart(page * pageSize).setCount(pageSize).build()
        val sent = NetworkExecutor.execute("messageList", request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val response = result.data as MessageResponse
                MessageCountManager.instance.update(response.unreadMap)
                callback.onSuccess(response.messageList.map { BaseMessageData(it, viewType) as GameItem })
                // Only the first page asks the view for its extra views, after its rows have been
                // delivered.
                if (page == 0) view.onLoadExtraViews()
            }

            override fun onFailure(result: NetResult) {
                callback.onError(EmptyViewBuilder.STATE_ERROR, "")
                // Besides the callback's error state, the view is told to show its own error view.
                view.showErrorView()
            }
        }, view.asView()))
        if (!sent) callback.onNetError()
    }

    /**
     * Marks by type alone, without a message id; on success the view is told its load finished.
     */
    override fun loadData(type: Int) = mark(MessageRequest.newBuilder().setType(type).build(), true)

    override fun markRead(msgId: Long, wasUnread: Boolean) {
        // A message that was already read sends nothing.
        if (wasUnread) mark(MessageRequest.newBuilder().setMsgId(msgId).build(), false)
    }

    private fun mark(request: MessageRequest, reload: Boolean) {
        NetworkExecutor.execute("markMessageRead", request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                MessageCountManager.instance.update((result.data as MessageResponse).unreadMap)
                if (reload) view.notifyLoadFinished()
            }
        }, view.asView()))
    }
}

/** The notification tab (type 0). */
class NotificationPresenter(view: MessageView) : BaseMessagePresenter(view, 0, 1)

/** The interaction tab: replies and likes (type 3). */
class InteractPresenter(view: MessageView) : BaseMessagePresenter(view, 3, 6)
