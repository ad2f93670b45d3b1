package presenter

import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import com.ll.llgame.view.widget.AnchorIndicator
import contract.VoucherPresenter
import contract.VoucherView
import entity.GameItem
import g.HelpRequest
import g.NetCallback
import loader.LoadDataCallback
import model.TitleData
import net.NetResult
import proto.SoftData
import proto.VoucherInfo
import proto.VoucherRequest
import proto.VoucherResponse
import request.NetworkExecutor
import util.ToastUtils
import z2.EmptyViewBuilder

/**
 * A game's vouchers (call "gameVouchers"), all at once: those the user can claim, then those the
 * user holds, then the rest, each section under its title with an anchor at it.
 */
class VoucherPresenterImpl(private val view: VoucherView) : VoucherPresenter {
    private var softData: SoftData? = null
    /** The game whose vouchers were loaded last. */
    private var gameId = 0L

    override fun setSoftData(softData: SoftData) {
        this.softData = softData
    }

    override fun loadVouchers(gameId: Long, callback: LoadDataCallback<GameItem>) {
        this.gameId = softData?.id ?: gameId
        val req = VoucherRequest.newBuilder().setGameId(this.gameId).build()
        val sent = NetworkExecutor.execute(CALL, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? VoucherResponse
                if (answer == null) {
                    callback.onError()
                    return
                }
                val anchors = ArrayList<AnchorIndicator.AnchorIndicatorData>()
                val rows = ArrayList<GameItem>()
                for ((section, vouchers) in answer.voucherList.groupBy { section(it) }.toSortedMap()) {
                    val title = TITLES[section]
                    anchors.add(AnchorIndicator.AnchorIndicatorData(title, rows.size) { view.moveToPosition(it) })
                    rows.add(TitleData(title))
                    vouchers.mapTo(rows) {
                        VoucherData(GAME, it, softData?.base?.appName ?: "", softData?.base?.pkgName ?: "").also { row -> row.statusInfo = softData }
                    }
                }
                callback.onSuccess(rows)
                if (rows.isNotEmpty()) {
                    view.showAnchors(anchors)
                }
            }

            override fun onFailure(result: NetResult) {
                callback.onError(EmptyViewBuilder.STATE_ERROR, (result.data as? VoucherResponse)?.errorMsg ?: "")
            }
        }, view.getPages()))
        if (!sent) {
            callback.onNetError()
        }
    }

    /** Claims a claimable voucher for the user (call "receiveVoucher"); the list then shows it claimed. */
    override fun receiveVoucher(voucher: VoucherInfo) {
        val req = VoucherRequest.newBuilder().setGameId(gameId).setVoucherId(voucher.voucherId).build()
        val sent = NetworkExecutor.execute(CALL_RECEIVE, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                ToastUtils.showToast("领取成功")
                view.refresh()
            }

            override fun onFailure(result: NetResult) {
                val msg = (result.data as? VoucherResponse)?.errorMsg
                ToastUtils.showToast(if (result.code == NetResult.SESSION_EXPIRED) "请先登录" else if (msg.isNullOrEmpty()) "领取失败，请稍后再试" else msg)
            }
        }, view.getPages()))
        if (!sent) {
            ToastUtils.showToast("网络异常，请检查网络")
        }
    }

    /** The section of a voucher by its service status: claimable, claimed, the rest. */
    private fun section(voucher: VoucherInfo): Int = when (voucher.serviceStatus) {
        CLAIMABLE -> 0
        CLAIMED -> 1
        else -> 2
    }

    companion object {
        const val CALL = "gameVouchers"
        const val CALL_RECEIVE = "receiveVoucher"

        /** VoucherData's type of a game's voucher (its service status tells its state). */
        const val GAME = 1

        private const val CLAIMABLE = 1
        private const val CLAIMED = 6
        private val TITLES = listOf("可领取", "已领取", "其他代金券")
    }
}
