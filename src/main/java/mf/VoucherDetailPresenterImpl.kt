package mf

import f.SupportGame
import g.NetCallback
import lf.SupportGameView
import lf.VoucherDetailPresenter
import net.NetResult
import proto.VoucherRequest
import proto.VoucherResponse
import request.NetworkExecutor

/**
 * The voucher detail's games (call "voucherSupportGames"): the first [SHOWN] of them and the
 * total, which the view turns into the grid and "查看全部N款游戏". A view shown in a dialog
 * takes a late answer harmlessly, so no page host guards it.
 */
class VoucherDetailPresenterImpl(private val view: SupportGameView) : VoucherDetailPresenter {

    override fun requestDetailData(pageType: Int, voucherId: Long) {
        val req = VoucherRequest.newBuilder().setVoucherId(voucherId).setStart(0).setCount(SHOWN).build()
        val sent = NetworkExecutor.execute(CALL, req, object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? VoucherResponse
                view.setSupportGame(answer?.let {
                    SupportGame(it.total, it.softDataList, if (it.total == 0) NONE else "")
                })
            }

            override fun onFailure(result: NetResult) {
                view.setSupportGame(null)
            }
        })
        if (!sent) {
            view.setSupportGame(null)
        }
    }

    companion object {
        const val CALL = "voucherSupportGames"

        /** The detail shows at most four games. */
        const val SHOWN = 4

        const val NONE = "暂无适用游戏"
    }
}
