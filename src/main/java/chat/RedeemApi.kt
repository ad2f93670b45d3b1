package chat

import g.NetCallback
import proto.GiftRequest
import request.NetworkExecutor

/** Redeems a gift of the activity shop for the user's activity points (call "redeemGift"). */
object RedeemApi {
    const val CALL = "redeemGift"

    /**
     * Redeems gift giftId (of game gameId; 0: whichever game); the answer is a GiftProto with the
     * code handed out and the points it cost. False when the call was not sent.
     */
    fun redeem(giftId: Long, gameId: Long, callback: NetCallback): Boolean {
        val req = GiftRequest.newBuilder().setGiftId(giftId).setGameId(gameId).build()
        return NetworkExecutor.execute(CALL, req, callback)
    }
}
