package mf

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import entity.GameItem
import g.HelpRequest
import g.NetCallback
import lf.VoucherListPresenter
import lf.VoucherView
import loader.LoadDataCallback
import net.NetResult
import proto.VoucherRequest
import proto.VoucherResponse
import request.NetworkExecutor
import z2.EmptyViewBuilder

/**
 * The user's vouchers or guobi cards (call "myVouchers"), a page at a time; each row is the user's
 * voucher (VoucherData type 2), shown as a voucher or a guobi card by its display type.
 */
class VoucherListPresenterImpl : VoucherListPresenter {
    private var view: VoucherView? = null

    override fun attachView(view: VoucherView) {
        this.view = view
    }

    override fun loadData(type: Int, page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
        val host = view ?: return
        val req = VoucherRequest.newBuilder().setType(type).setStart(page * pageSize).setCount(pageSize).build()
        val sent = NetworkExecutor.execute(CALL, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? VoucherResponse
                if (answer == null) {
                    callback.onError()
                    return
                }
                callback.onSuccess(answer.voucherList.map { VoucherData(MINE, it) })
            }

            override fun onFailure(result: NetResult) {
                callback.onError(EmptyViewBuilder.STATE_ERROR, (result.data as? VoucherResponse)?.errorMsg ?: "")
            }
        }, host))
        if (!sent) {
            callback.onNetError()
        }
    }

    companion object {
        const val CALL = "myVouchers"

        /** VoucherData's type of a voucher the user holds (its user status tells its state). */
        const val MINE = 2
    }
}
