/*
 * Loads one page of a game's activities and turns each returned activity into a GameDetailData row
 * for the list.
 */
package presenter

import contract.ActivityPresenter
import detail.GameDetailData
import entity.GameItem
import g.NetCallback
import loader.LoadDataCallback
import net.NetResult
import proto.GameActivityRequest
import proto.GameActivityResponse
import request.NetworkExecutor

/** The game's activities (call "gameActivities"), newest first, a row each. */
class ActivityPresenterImpl : ActivityPresenter {

    override fun loadData(withNotices: Boolean, gameId: Long, start: Int, count: Int, callback: LoadDataCallback<GameItem>) {
        // start is a page index: the offset sent is start times count, so page 3 of 10 asks from
        // item 30.
        val req = GameActivityRequest.newBuilder().setGameId(gameId).setWithNotices(withNotices)
            .setStart(start * count).setCount(count).build()
        val sent = NetworkExecutor.execute(CALL, req, object : NetCallback {
            override fun onSuccess(result: NetResult) {
                // Data of any other type is treated as a failure.
                val answer = result.data as? GameActivityResponse
                if (answer == null) {
                    callback.onError()
                    return
                }
                callback.onSuccess(answer.activityList.map { GameDetailData(it) })
            }

            override fun onFailure(result: NetResult) {
                callback.onError()
            }
        })
        // False means the call was never sent, which is reported as a net error.
        if (!sent) {
            callback.onNetError()
        }
    }

    companion object {
        const val CALL = "gameActivities"
    }
}
