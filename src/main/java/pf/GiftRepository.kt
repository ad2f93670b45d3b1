package pf

import g.NetCallback
import proto.GiftRequest
import request.NetworkExecutor

/** The user's gifts: the calls of the my-gifts page that change them. */
object GiftRepository {
    const val CALL_CLEAR_EXPIRED = "clearExpiredGifts"

    /** Removes the user's expired gifts; the answer is a GiftProto. False when not sent. */
    fun requestClearExpiredGifts(callback: NetCallback): Boolean {
        return NetworkExecutor.execute(CALL_CLEAR_EXPIRED, GiftRequest.getDefaultInstance(), callback)
    }
}
