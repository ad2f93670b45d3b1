/*
 * Fetches a group's notices or rules from the server and hands them to an AnnounceCallback as
 * AnnounceItem rows. loadNotice and loadRules differ only in the type they pass to load, which
 * sends one request per call.
 */
package g7

import f.AnnounceRequest
import f.AnnounceResponse
import g.NetCallback
import g6.AnnounceItem
import h7.AnnounceCallback
import j7.AccountCenter
import net.NetResult
import request.NetworkExecutor

/** A group's notices (type 111) and rules (type 222), from the server. */
class AnnounceRepository {

    fun loadNotice(ourSessionId: Long, callback: AnnounceCallback) = load(ourSessionId, TYPE_NOTICE, callback)

    fun loadRules(ourSessionId: Long, callback: AnnounceCallback) = load(ourSessionId, TYPE_RULES, callback)

    private fun load(ourSessionId: Long, type: Int, callback: AnnounceCallback) {
        val request = AnnounceRequest.newBuilder().setUser(AccountCenter.get().user())
            .setOurSessionId(ourSessionId).setType(type).build()
        val sent = NetworkExecutor.execute(CALL, request, object : NetCallback {
            override fun onSuccess(result: NetResult) {
                // Reached only when NetCallback.onResponse sees code SUCCESS; each server item
                // becomes an AnnounceItem with the same six fields, in server order.
                val items = (result.data as AnnounceResponse).itemList.mapTo(ArrayList()) {
                    AnnounceItem(it.title, it.content, it.postText, it.postUrl, it.gameId, it.groupName)
                }
                callback.onSuccess(items)
            }

            override fun onFailure(result: NetResult) {
                // Failures pass only the code on, with no message text.
                callback.onError(result.code, "")
            }
        })
        // A request that could not be sent is reported as NetResult.NO_ANSWER, so the caller still
        // hears an error.
        if (!sent) callback.onError(NetResult.NO_ANSWER, "")
    }

    companion object {
        const val CALL = "groupAnnouncements"
        const val TYPE_NOTICE = 111
        const val TYPE_RULES = 222
    }
}
