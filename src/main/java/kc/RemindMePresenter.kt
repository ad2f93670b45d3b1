package kc

import entity.GameItem
import g.HelpRequest
import g.NetCallback
import g.PageHost
import loader.LoadDataCallback
import model.OpenServerRemindMeGameData
import net.NetResult
import org.greenrobot.eventbus.EventBus
import proto.RemindMeRequest
import proto.RemindMeResponse
import qb.CloseBottomDialogEvent
import request.NetworkExecutor
import util.ToastUtils

/**
 * The open-server remind-me dialog of a game's detail page: the signed-in user leaves a contact
 * to be told when the game opens a server (call "openServerRemindMe"; the dialog closes once it
 * is kept), and the dialog recommends other games that open servers soon ("remindMeRecommend").
 */
class RemindMePresenter {
    private var host: PageHost? = null

    fun attach(host: PageHost) {
        this.host = host
    }

    fun detach() {
        host = null
    }

    fun submit(gameId: Long, contact: String) {
        val page = host ?: return
        val req = RemindMeRequest.newBuilder().setGameId(gameId).setContact(contact).build()
        val sent = NetworkExecutor.execute(CALL_SUBMIT, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                ToastUtils.showToast("提交成功，开服前会提醒您")
                EventBus.getDefault().post(CloseBottomDialogEvent())
            }

            override fun onFailure(result: NetResult) {
                val msg = (result.data as? RemindMeResponse)?.errorMsg
                ToastUtils.showToast(
                    when {
                        result.code == NetResult.SESSION_EXPIRED -> "请先登录"
                        msg.isNullOrEmpty() -> "提交失败，请稍后再试"
                        else -> msg
                    }
                )
            }
        }, page))
        if (!sent) {
            ToastUtils.showToast("网络异常，请检查网络")
        }
    }

    /** A page of the recommended games, each with the server it opens next. */
    fun load(gameId: Long, page: Int, count: Int, callback: LoadDataCallback<GameItem>) {
        val owner = host ?: return
        val req = RemindMeRequest.newBuilder().setGameId(gameId).setStart(page * count).setCount(count).build()
        val sent = NetworkExecutor.execute(CALL_RECOMMEND, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? RemindMeResponse
                if (answer == null) {
                    callback.onError()
                    return
                }
                callback.onSuccess(answer.softDataList.map {
                    OpenServerRemindMeGameData(it, it.openServiceInfo.serverName)
                })
            }

            override fun onFailure(result: NetResult) {
                callback.onError()
            }
        }, owner))
        if (!sent) {
            callback.onNetError()
        }
    }

    companion object {
        const val CALL_SUBMIT = "openServerRemindMe"
        const val CALL_RECOMMEND = "remindMeRecommend"
    }
}
