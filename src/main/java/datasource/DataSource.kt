package datasource

import entity.GameItem
import f.WalletGamesRequest
import f.WalletGamesResponse
import g.HelpRequest
import g.NetCallback
import g.PageHost
import j7.AccountCenter
import loader.LoadDataCallback
import net.NetResult
import redpackage.GameRedPackageItem
import redpackage.GameRedPackageNoDataItem
import request.NetworkExecutor

/**
 * The red package wallet's games, a page at a time, from the server (redPackageGames): one row
 * per game with the red packages of each kind held for it, or a "no red packages" row.
 */
class DataSource {
    private var attached = true

    /** page 0 first, as the list asks; the server counts from 1. */
    fun loadData(page: Int, count: Int, callback: LoadDataCallback<GameItem>) {
        val request = WalletGamesRequest.newBuilder().setUser(AccountCenter.get().user()).setPage(page + 1)
            .setCount(count).build()
        val sent = NetworkExecutor.execute(CALL_GAMES, request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val games = (result.data as WalletGamesResponse).gameList.map {
                    GameRedPackageItem(it.appId, it.gameId, it.gameName, it.gameIcon, it.luxuryCount, it.mysticCount,
                        it.supremeCount)
                }
                callback.onSuccess(if (games.isEmpty() && page == 0) listOf(GameRedPackageNoDataItem()) else games)
            }

            override fun onFailure(result: NetResult) {
                callback.onError()
            }
        }, PageHost { attached }))
        if (!sent) {
            callback.onNetError()
        }
    }

    /** No answer reaches the list once its screen is gone. */
    fun detach() {
        attached = false
    }

    companion object {
        const val CALL_GAMES = "redPackageGames"
    }
}
