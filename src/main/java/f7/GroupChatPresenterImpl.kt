/*
 * Holds a view from attachView until detachView. It asks for the current user's active value in a
 * group and reports the value, or a reset, to that view. Quitting a group only changes a local
 * message setting.
 */
package f7

import e7.GroupChatPresenter
import e7.GroupChatView
import f.ActiveValueRequest
import f.ActiveValueResponse
import g.HelpRequest
import g.NetCallback
import g.PageHost
import j7.AccountCenter
import j7.MsgSettingManager
import net.NetResult
import request.NetworkExecutor

/** Reads the user's active value in a group (call groupActiveValue) and leaves a group. */
class GroupChatPresenterImpl : GroupChatPresenter {
    private var view: GroupChatView? = null

    override fun attachView(view: GroupChatView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    override fun loadActiveValue(groupId: Long) {
        val request = ActiveValueRequest.newBuilder().setUser(AccountCenter.get().user()).setGroupId(groupId).build()
        val sent = NetworkExecutor.execute(CALL_ACTIVE, request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                view?.setActiveValue((result.data as ActiveValueResponse).activeValue)
            }

            override fun onFailure(result: NetResult) {
                view?.resetActiveValue()
            }
        }, PageHost { view != null }))
        // A request that was not sent resets the value, as a failure does.
        if (!sent) view?.resetActiveValue()
    }

    override fun quitGroup(groupId: Long, gameId: Long) {
        // No request is sent: the group's receive mode is set to 2 through MsgSettingManager.
        MsgSettingManager.inst().setReceiveMode(groupId, 0L, 2)
    }

    companion object {
        const val CALL_ACTIVE = "groupActiveValue"
    }
}
