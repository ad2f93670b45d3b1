/*
 * Callers set the fallback game name and icon, the app id and the view before loading, since the
 * rows, their taps and the send results read those fields. loadGroupItems asks the server and
 * items turns the answer into rows; send posts one send and answers through the view's dialogs.
 * Both requests go through HelpRequest with host. When NetworkExecutor.execute returns false, the
 * failure is reported at once instead.
 */
package d7

import a7.RedPackageGroupPresenter
import a7.StatTracker
import config.SdkConfig
import entity.GameItem
import f.SendRedPackageRequest
import f.SendRedPackageResponse
import f.WalletGroupsRequest
import f.WalletGroupsResponse
import g.HelpRequest
import g.NetCallback
import g.PageHost
import j7.AccountCenter
import loader.LoadDataCallback
import model.RedPackageItem
import model.RedPackageSdkTopTip
import net.NetResult
import redpackage.GameRedPackageNoDataItem
import redpackage.RedPackageGameCard
import redpackage.RedPackageGroup
import request.NetworkExecutor
import util.ToastUtils

/**
 * The red package kind screen's presenter: reads the game's held red packages on the server
 * (redPackageGroups) as a game card and a row per kind, each with its red packages under it, and
 * sends red packages of a kind into the game's group (sendRedPackage).
 */
class SendController : RedPackageGroupPresenter {
    private var gameName = ""
    private var gameIcon = ""
    private var appId = 0L
    private var view: StatTracker? = null

    fun setGameName(gameName: String) {
        this.gameName = gameName
    }

    fun setGameIcon(gameIcon: String) {
        this.gameIcon = gameIcon
    }

    fun setAppId(appId: Long) {
        this.appId = appId
    }

    fun attach(view: StatTracker) {
        this.view = view
    }

    /**
     * The check runs each time it is asked, so it follows whether attach has been called by then.
     */
    private val host = PageHost { view != null }

    override fun loadGroupItems(appId: Long, refresh: Boolean, callback: LoadDataCallback<GameItem>) {
        val request = WalletGroupsRequest.newBuilder().setUser(AccountCenter.get().user()).setAppId(appId).build()
        val sent = NetworkExecutor.execute(CALL_GROUPS, request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                callback.onSuccess(items(result.data as WalletGroupsResponse))
            }

            override fun onFailure(result: NetResult) {
                callback.onError()
            }
        }, host))
        // An unsent request reaches the list as a network error rather than through onError.
        if (!sent) {
            callback.onNetError()
        }
    }

    private fun items(answer: WalletGroupsResponse): List<GameItem> {
        val sdkStyle = SdkConfig.getInstance().isSdkMode()
        // The server's name wins; the one from setGameName is used only when the server's is
        // empty.
        val name = answer.gameName.ifEmpty { gameName }
        val groups = ArrayList<GameItem>()
        val now = System.currentTimeMillis()
        for (kind in answer.groupList) {
            // A kind gets a row if it holds or has lost any; with 0 held and 3 expired it still
            // shows, and its tap gives the toast.
            if (kind.itemCount == 0 && kind.expiredCount == 0) {
                continue
            }
            // The group takes the id from setAppId, not the appId passed to loadGroupItems.
            val group = RedPackageGroup(kind.name, appId, name, sdkStyle)
            group.allLeftCount = kind.itemCount
            group.expiredCount = kind.expiredCount
            // First and last flags are measured against itemCount: with 3 held, the rows get
            // (true, false), (false, false), (false, true).
            group.setItems(kind.itemList.mapIndexed { i, held ->
                RedPackageItem(held.gainTime, held.invalidTime, now, sdkStyle, i == 0, i == kind.itemCount - 1)
            })
            group.clickListener = android.view.View.OnClickListener {
                // allLeftCount is read at tap time, so a changed count is honoured without
                // rebuilding the row.
                if (group.allLeftCount > 0) {
                    view?.showSendDialog(kind.type, group.allLeftCount)
                } else {
                    ToastUtils.show("没有可发送的" + kind.name)
                }
            }
            groups.add(group)
        }
        // When every kind was skipped, the list is the single no-data row, with no tip or game
        // card.
        if (groups.isEmpty()) {
            return listOf(GameRedPackageNoDataItem())
        }
        val items = ArrayList<GameItem>()
        // The order is the SDK tip (in SDK mode only), then the game card, then the kinds in
        // server order.
        if (sdkStyle) {
            items.add(RedPackageSdkTopTip())
        }
        items.add(RedPackageGameCard(answer.gameIcon.ifEmpty { gameIcon }, name))
        items.addAll(groups)
        return items
    }

    override fun send(appId: Long, count: Int, type: Int, greeting: String, gameId: Long) {
        val request = SendRedPackageRequest.newBuilder().setUser(AccountCenter.get().user()).setAppId(appId)
            .setGameId(gameId).setType(type).setCount(count).setWish(greeting).build()
        val sent = NetworkExecutor.execute(CALL_SEND, request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as SendRedPackageResponse
                // A send the server refuses because the user is not in the group gets its own
                // dialog; otherwise the dialog shows how many were sent.
                if (answer.notInGroup) {
                    view?.showNotInGroupDialog(type)
                } else {
                    view?.showSendSuccessDialog(answer.sent, type)
                }
            }

            override fun onFailure(result: NetResult) {
                // The safe cast allows failure data of another type; a missing or empty errorMsg
                // falls back to the generic text.
                val answer = result.data as? SendRedPackageResponse
                ToastUtils.show(answer?.errorMsg?.ifEmpty { null } ?: "发送失败")
            }
        }, host))
        if (!sent) {
            ToastUtils.show("网络异常，请稍后重试")
        }
    }

    companion object {
        const val CALL_GROUPS = "redPackageGroups"
        const val CALL_SEND = "sendRedPackage"
    }
}
