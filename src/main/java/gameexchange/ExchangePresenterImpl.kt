/*
 * Loads one page of a game's accounts on sale and hands them to the list as GoodsViewData rows.
 * The callback is wrapped in a HelpRequest bound to the view's PageHost, so answers arriving after
 * the page is gone reach no callback.
 */
package gameexchange

import data.GoodsViewData
import entity.GameItem
import fb.UserInfoManager
import g.HelpRequest
import g.NetCallback
import loader.LoadDataCallback
import net.NetResult
import proto.AccountExchangeProto
import proto.AccountExchangeRequest
import request.NetworkExecutor

/** The accounts of one game on sale (call "goodsList" with the game's id), a goods row each. */
class ExchangePresenterImpl(private val view: ExchangeView) : ExchangePresenter {

    override fun loadData(softId: Long, start: Int, count: Int, callback: LoadDataCallback<GameItem>) {
        // start is a page index: page 2 with count 20 asks the server for items from 40.
        val req = AccountExchangeRequest.newBuilder().setUin(UserInfoManager.getUserInfo().uin)
            .setAppId(softId).setStart(start * count).setCount(count).build()
        val sent = NetworkExecutor.execute(CALL, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? AccountExchangeProto
                // A missing answer, one of another type, or a nonzero code is reported like a
                // failed call.
                if (answer == null || answer.code != 0) {
                    callback.onError()
                    return
                }
                callback.onSuccess(answer.res.goodsList.map {
                    GoodsViewData().setGoods(it).setPageName(PAGE_NAME).setShowType(2)
                })
            }

            override fun onFailure(result: NetResult) {
                callback.onError()
            }
        }, view.getView()))
        // A request that was never sent counts as a network error rather than onError.
        if (!sent) {
            callback.onNetError()
        }
    }

    companion object {
        const val CALL = "goodsList"
        const val PAGE_NAME = "游戏详情交易页"
    }
}
