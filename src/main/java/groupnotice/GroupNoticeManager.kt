package groupnotice

import j7.MsgSettingListener
import j7.MsgSettingManager
import noticelistener.GroupNoticeListener
import util.ToastUtils

/**
 * Whether the in-game group reminds the user of its messages (0) or not (1): the group's receive
 * mode on the server (0 receive and notify, 1 receive without notice). Its views hear each change.
 */
class GroupNoticeManager private constructor() : MsgSettingListener {
    var noticeStatus = 0
        private set
    private val listeners = ArrayList<GroupNoticeListener>()

    init {
        MsgSettingManager.inst().subscribeMsgSettingChanged(this)
    }

    /** Asks the server to set the group's mode; the views hear it once the server took it. */
    @Suppress("UNUSED_PARAMETER")
    fun updateNoticeStatus(groupId: Long, gameId: Long, status: Int) {
        if (!MsgSettingManager.inst().setReceiveMode(groupId, 0L, status)) {
            ToastUtils.show("网络异常，请稍后重试")
        }
    }

    fun addListener(listener: GroupNoticeListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: GroupNoticeListener) {
        listeners.remove(listener)
    }

    override fun onMsgSettingChanged(gId: Long, mode: Int) {
        // Mode 2 is leaving the group, not a notice status.
        if (mode == 2) return
        noticeStatus = mode
        ArrayList(listeners).forEach { it.onNoticeStatusChanged(mode) }
    }

    companion object {
        @JvmStatic
        val instance = GroupNoticeManager()
    }
}
