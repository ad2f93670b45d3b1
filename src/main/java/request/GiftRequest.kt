package request

import g.NetCallback
import proto.GameDetailRequest

/**
 * Looks up the game of a gift (call "gameDetail", by id, or by package when the id is 0), so the
 * gift popup can offer its download. False when the call was not sent.
 */
object GiftRequest {
    const val CALL = "gameDetail"

    @JvmStatic
    fun request(pkgName: String, gameId: Long, callback: NetCallback): Boolean {
        val req = GameDetailRequest.newBuilder().setGameId(gameId).setPkgName(pkgName).build()
        return NetworkExecutor.execute(CALL, req, callback)
    }
}
