/*
 * Loads a game's open servers a page at a time and turns one server's reminder on or off, both
 * through NetworkExecutor with the attached view as host. Calls made before attach do nothing.
 * softData gives the game id, or 0 when it is unset. List answers update RemindManager before
 * ServerItem rows reach the callback. Reminder answers reset RemindManager and redraw the view's
 * open-server adapter.
 */
package ee

import ce.RemindManager
import de.ServerItem
import entity.GameItem
import g.HelpRequest
import g.NetCallback
import hc.GameDetailView
import loader.LoadDataCallback
import net.NetResult
import proto.OpenServerRequest
import proto.OpenServerResponse
import proto.SoftData
import request.NetworkExecutor
import util.ToastUtils

/**
 * The open-server list of a game's detail page: loads its servers page by page (call
 * "openServers") and turns the user's reminder of one on or off ("subscribeServer",
 * "cancelSubscribeServer"); the page's list is redrawn with the reminders the server then tells.
 */
class OpenServerDataPresenter {
    private var view: GameDetailView? = null
    var softData: SoftData? = null

    fun attach(view: GameDetailView) {
        this.view = view
    }

    fun loadData(page: Int, count: Int, callback: LoadDataCallback<GameItem>) {
        val host = view ?: return
        // start is a row offset, not a page number: page 2 with count 10 asks for rows 20 to 29.
        val req = OpenServerRequest.newBuilder().setGameId(softData?.id ?: 0L)
            .setStart(page * count).setCount(count).build()
        val sent = NetworkExecutor.execute(CALL_LIST, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? OpenServerResponse
                // Data that is not an OpenServerResponse is treated as a failure, so the callback
                // hears onError.
                if (answer == null) {
                    callback.onError()
                    return
                }
                // Gets this page's server ids and the subscribed ids before any row is delivered.
                RemindManager.getInstance().update(answer.serverList.map { it.serverId }, answer.subscribedIdList)
                callback.onSuccess(answer.serverList.map { ServerItem(it) })
            }

            override fun onFailure(result: NetResult) {
                callback.onError()
            }
        }, host))
        // A false return means nothing was sent, so the caller hears onNetError instead of
        // onError.
        if (!sent) {
            callback.onNetError()
        }
    }

    fun subscribe(data: ServerItem) {
        remind(CALL_SUBSCRIBE, data, "已设置开服提醒")
    }

    fun cancelSubscribe(data: ServerItem) {
        remind(CALL_CANCEL, data, "已取消开服提醒")
    }

    /**
     * Builds the same request for both switches, with the server id added; call picks the
     * direction and done is the success toast.
     */
    private fun remind(call: String, data: ServerItem, done: String) {
        val host = view ?: return
        val req = OpenServerRequest.newBuilder().setGameId(softData?.id ?: 0L).setServerId(data.serverId).build()
        val sent = NetworkExecutor.execute(call, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                // A success without an OpenServerResponse is dropped: no toast and no redraw.
                val answer = result.data as? OpenServerResponse ?: return
                RemindManager.getInstance().reset(answer.subscribedIdList)
                ToastUtils.showToast(done)
                host.getOpenServerAdapter()?.notifyDataSetChanged()
            }

            override fun onFailure(result: NetResult) {
                val msg = (result.data as? OpenServerResponse)?.errorMsg
                // Falls back to a generic message when the failure carries no error text.
                ToastUtils.showToast(if (msg.isNullOrEmpty()) "操作失败，请稍后再试" else msg)
            }
        }, host))
        if (!sent) {
            ToastUtils.showToast("网络异常，请检查网络")
        }
    }

    companion object {
        const val CALL_LIST = "openServers"
        const val CALL_SUBSCRIBE = "subscribeServer"
        const val CALL_CANCEL = "cancelSubscribeServer"
    }
}
