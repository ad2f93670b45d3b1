package j7

import f.GroupSettingRequest
import f.GroupSettingsResponse
import g.NetCallback
import g6.GroupSettingInfo
import net.NetResult
import request.NetworkExecutor

/**
 * The user's settings of their groups as the server keeps them (call groupSettings): how each
 * group's messages reach the user and whether its pushes show. Setting mode 2 leaves a group.
 */
class MsgSettingManager private constructor() {
    private val settings = HashMap<Long, GroupSettingInfo>()
    private val listeners = ArrayList<MsgSettingListener>()

    /** The settings by group id, as last loaded or set; a group missing here has the defaults. */
    fun settings(): Map<Long, GroupSettingInfo> = settings

    /** Reloads the settings of all the user's groups. */
    fun refresh(): Boolean = request(GroupSettingRequest.newBuilder().setUser(AccountCenter.get().user()).build(), 0L, null)

    /** Sets how the group's messages reach the user (uid 0: the logged-in user); 2 leaves it. */
    fun setReceiveMode(groupId: Long, uid: Long, mode: Int): Boolean =
        request(GroupSettingRequest.newBuilder().setUser(AccountCenter.get().user()).setGroupId(groupId).setMode(mode).build(),
            groupId, mode)

    /** Shows (1) or hides (0) the group's pushes. */
    fun setPushEnable(groupId: Long, pushEnable: Int): Boolean =
        request(GroupSettingRequest.newBuilder().setUser(AccountCenter.get().user()).setGroupId(groupId)
            .setPushEnable(pushEnable == 1).build(), groupId, null)

    fun subscribeMsgSettingChanged(listener: MsgSettingListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun unsubscribeMsgSettingChanged(listener: MsgSettingListener) {
        listeners.remove(listener)
    }

    private fun request(request: GroupSettingRequest, groupId: Long, mode: Int?): Boolean =
        NetworkExecutor.execute(CALL, request, object : NetCallback {
            override fun onSuccess(result: NetResult) {
                settings.clear()
                (result.data as GroupSettingsResponse).settingList.forEach {
                    settings[it.groupId] = GroupSettingInfo(it.mode, it.pushEnable)
                }
                if (mode != null) ArrayList(listeners).forEach { it.onMsgSettingChanged(groupId, mode) }
            }
        })

    companion object {
        const val CALL = "groupSettings"
        private val instance = MsgSettingManager()

        @JvmStatic
        fun inst(): MsgSettingManager = instance
    }
}
