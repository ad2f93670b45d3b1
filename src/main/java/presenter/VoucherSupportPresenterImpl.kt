/*
 * Loads, a page at a time, the games a voucher applies to, each as a GameListHolderData row of
 * type ROW. It needs an attached view for its page host; otherwise loadSupportGames returns
 * without sending or answering the callback.
 */
package presenter

import contract.VoucherSupportPresenter
import contract.VoucherSupportView
import entity.GameItem
import g.HelpRequest
import g.NetCallback
import loader.LoadDataCallback
import model.GameListHolderData
import net.NetResult
import proto.VoucherRequest
import proto.VoucherResponse
import request.NetworkExecutor
import z2.EmptyViewBuilder

/**
 * The games a voucher is for (call "voucherSupportGames"), a page at a time, as game rows
 * (view type [ROW]) that open the game and offer its download.
 */
class VoucherSupportPresenterImpl : VoucherSupportPresenter {
    private var view: VoucherSupportView? = null

    override fun attachView(view: VoucherSupportView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun loadSupportGames(fromPage: Int, voucherId: Long, page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
        // Without a view there is no page host, so nothing is sent.
        val host = view?.getPageHost() ?: return
        // The offset is page times pageSize: page 2 of 15 asks from 30 for 15 games.
        val req = VoucherRequest.newBuilder().setVoucherId(voucherId)
            .setStart(page * pageSize).setCount(pageSize).build()
        val sent = NetworkExecutor.execute(VoucherDetailCall, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? VoucherResponse
                // Data that is not a VoucherResponse is reported with the no-argument onError.
                if (answer == null) {
                    callback.onError()
                    return
                }
                // Rows keep the answer's game order; an empty list gives an empty page.
                callback.onSuccess(answer.softDataList.map { GameListHolderData(ROW, it) })
            }

            override fun onFailure(result: NetResult) {
                // Uses the server's errorMsg if the failure carries a VoucherResponse, else an
                // empty message.
                callback.onError(EmptyViewBuilder.STATE_ERROR, (result.data as? VoucherResponse)?.errorMsg ?: "")
            }
        }, host))
        if (!sent) {
            callback.onNetError()
        }
    }

    companion object {
        /**
         * The call name is taken from mf.VoucherDetailPresenterImpl.CALL, so both send the same
         * call.
         */
        private const val VoucherDetailCall = mf.VoucherDetailPresenterImpl.CALL

        /** The row BTCommonGameListHolder shows. */
        const val ROW = 20002
    }
}
