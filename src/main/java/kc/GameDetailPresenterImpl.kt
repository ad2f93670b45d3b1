/*
 * Drives the game detail page through GameDetailView. load shows the loading state and sends the
 * gameDetail call, while refresh sends the call without that state. The first answer that carries
 * a game fills the page, and later ones go to onDataUpdated. The loaded flag decides this split
 * and also keeps a failed refresh from replacing shown content with the error state. A successful
 * joinTestFlight call reloads the detail.
 */
package kc

import g.HelpRequest
import g.NetCallback
import hc.GameDetailPresenter
import hc.GameDetailView
import net.NetResult
import proto.GameDetailRequest
import proto.GameDetailResponse
import proto.JoinTestFlightRequest
import request.NetworkExecutor
import util.ToastUtils

/**
 * Loads a game's detail by id, else by package name (call "gameDetail"), and hands the records to
 * the page: the extended record first, then the game.
 */
class GameDetailPresenterImpl(private val view: GameDetailView) : GameDetailPresenter {
    private var pkgName = ""
    private var gameId = 0L
    /**
     * Set by the first answer that carries a game and never cleared, so later failures keep the
     * content on screen.
     */
    private var loaded = false

    fun setPkgName(pkgName: String) {
        this.pkgName = pkgName
    }

    fun setGameId(gameId: Long) {
        this.gameId = gameId
    }

    override fun load() {
        view.onLoadingStarted()
        request()
    }

    override fun refresh() {
        request()
    }

    private fun request() {
        val req = GameDetailRequest.newBuilder().setGameId(gameId).setPkgName(pkgName).build()
        val sent = NetworkExecutor.execute(CALL, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                view.onLoadingFinished()
                val answer = result.data as? GameDetailResponse
                // An answer of another type, or one without a game, takes the failure path, so the
                // page ends as it would after a failed call.
                if (answer == null || !answer.hasSoftData()) {
                    onFailure(result)
                    return
                }
                val ex = if (answer.hasSoftDataEx()) answer.softDataEx else null
                // Later loads follow the id the server gave, whichever way the page was opened.
                gameId = answer.softData.id
                if (loaded) {
                    view.onDataUpdated(answer.softData, ex)
                } else {
                    loaded = true
                    // The extended record may be null when the answer lacks it.
                    view.setSoftDataEx(ex)
                    view.setSoftData(answer.softData)
                    view.showContentStatus()
                }
            }

            override fun onFailure(result: NetResult) {
                view.onLoadingFinished()
                if (!loaded) {
                    view.showErrorStatus()
                }
            }
        }, view))
        // When the call is not sent, the failure handling is repeated here: the loading state
        // ends, and the error state shows only before any content.
        if (!sent) {
            view.onLoadingFinished()
            if (!loaded) {
                view.showErrorStatus()
            }
        }
    }

    override fun joinTestFlight(testFlightId: Long) {
        val req = JoinTestFlightRequest.newBuilder().setTestFlightId(testFlightId).build()
        val sent = NetworkExecutor.execute(CALL_JOIN_TEST, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                ToastUtils.showToast("报名成功")
                // The refresh runs through the loaded path, so the page gets the new detail
                // through onDataUpdated.
                refresh()
            }

            override fun onFailure(result: NetResult) {
                // The failure's data is read as a GameDetailResponse for its message; when the
                // data is another type or the message is empty, a generic text shows.
                val msg = (result.data as? GameDetailResponse)?.errorMsg
                ToastUtils.showToast(if (msg.isNullOrEmpty()) "报名失败，请稍后再试" else msg)
                view.onNoopCallback()
            }
        }, view))
        if (!sent) {
            ToastUtils.showToast("网络异常，请检查网络")
        }
    }

    companion object {
        const val CALL = "gameDetail"
        const val CALL_JOIN_TEST = "joinTestFlight"
    }
}
