package presenter

import contract.StatTracker
import entity.GameItem
import g.HelpRequest
import g.NetCallback
import loader.LoadDataCallback
import net.NetResult
import proto.GiftInfo
import proto.GiftProto
import proto.GiftRequest
import request.NetworkExecutor
import z2.EmptyViewBuilder

/**
 * A page of the user's gifts (call "myGifts"): the claims older than the claim of order `order`
 * (0: from the newest), claimed or expired as the loader says.
 */
abstract class BaseGiftDataLoader(private val view: StatTracker) {
    protected abstract val expired: Boolean

    protected abstract fun toItem(gift: GiftInfo): GameItem

    /** The page's gifts arrived (before the list shows them). */
    protected open fun onLoaded(gifts: List<GiftInfo>) {
    }

    fun requestData(order: Long, pageSize: Int, callback: LoadDataCallback<GameItem>) {
        val req = GiftRequest.newBuilder().setExpired(expired).setOrder(order).setCount(pageSize).build()
        val sent = NetworkExecutor.execute(CALL, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? GiftProto
                if (answer == null || answer.result != 0) {
                    onFailure(result)
                    return
                }
                onLoaded(answer.giftList)
                callback.onSuccess(answer.giftList.map { toItem(it) })
            }

            override fun onFailure(result: NetResult) {
                callback.onError(EmptyViewBuilder.STATE_ERROR, (result.data as? GiftProto)?.errMsg ?: "")
            }
        }, view))
        if (!sent) {
            callback.onNetError()
        }
    }

    companion object {
        const val CALL = "myGifts"
    }
}
