package tb

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import communitydata.CommunityPosts
import detail.DiscountReportData
import detail.RebateData
import detail.WelfareItem
import entity.GameItem
import g.HelpRequest
import g.NetCallback
import hi.AppContext
import loader.LoadDataCallback
import model.GameDetailTitleData
import model.RecycleVoucherData
import net.NetResult
import proto.GameRebateRequest
import proto.GameRebateResponse
import proto.SoftData
import request.NetworkExecutor
import util.DensityUtil

/**
 * The community parts of a game's detail page: its posts, a card each, and the rebate dialog's
 * rows (call "gameRebate"). The page's list is as tall as its posts, or a fixed height when the
 * game has none.
 */
class CommunityPresenterImpl : CommunityPresenter {
    private var view: CommunityListView? = null
    private var softData: SoftData? = null

    fun attach(view: CommunityListView) {
        this.view = view
    }

    fun setSoftData(softData: SoftData?) {
        this.softData = softData
    }

    /** A page of the game's posts as cards; displayType: where the feed is shown (null: the detail page). */
    fun loadList(gameId: Long, page: Int, count: Int, displayType: Int?, callback: LoadDataCallback<GameItem>) {
        val host = view ?: return
        val margin = DensityUtil.dp2px(AppContext.getContext(), CARD_MARGIN_DP)
        CommunityPosts.loadList(gameId, page, count, softData, margin, displayType, host, object : LoadDataCallback<GameItem> {
            override fun onSuccess(list: List<GameItem>?) {
                if (page == 0) {
                    if (list.isNullOrEmpty()) view?.limitCommunityListHeight() else view?.expandCommunityList()
                }
                callback.onSuccess(list)
            }

            override fun onError(code: Int, message: String) {
                if (page == 0) {
                    view?.limitCommunityListHeight()
                }
                callback.onError(code, message)
            }
        })
    }

    override fun loadRebate(gameId: Long, callback: LoadDataCallback<GameItem>) {
        val host = view ?: return
        val req = GameRebateRequest.newBuilder().setGameId(gameId).build()
        val sent = NetworkExecutor.execute(CALL_REBATE, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? GameRebateResponse
                if (answer == null) {
                    callback.onError()
                    return
                }
                callback.onSuccess(rebateRows(answer))
            }

            override fun onFailure(result: NetResult) {
                callback.onError()
            }
        }, host))
        if (!sent) {
            callback.onNetError()
        }
    }

    /** The rows of what the game has, in the dialog's order, and the discount report last. */
    private fun rebateRows(answer: GameRebateResponse): List<GameItem> {
        val rows = mutableListOf<GameItem>()
        if (answer.hasRebateInfo()) {
            rows.add(RebateData(answer.rebateInfo, GameDetailTitleData("返利")))
        }
        if (answer.welfare.lineContentsCount > 0) {
            rows.add(WelfareItem(answer.welfare, GameDetailTitleData("福利")))
        }
        if (answer.recycleVoucherCount > 0) {
            val vouchers = ArrayList(answer.recycleVoucherList.map { VoucherData(VOUCHER_OF_GAME, it) })
            rows.add(RecycleVoucherData(GameDetailTitleData("回收返代金券"), vouchers))
        }
        rows.add(DiscountReportData(softData))
        return rows
    }

    override fun release() {
        view = null
    }

    companion object {
        const val CALL_REBATE = "gameRebate"

        /** The cards' side margins. */
        private const val CARD_MARGIN_DP = 15f

        /** VoucherData's type of a game's voucher, read by its service status. */
        private const val VOUCHER_OF_GAME = 1
    }
}
