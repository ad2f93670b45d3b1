package j7

/** Told when a group's receive mode changed; mode 2: the user left the group. */
fun interface MsgSettingListener {
    fun onMsgSettingChanged(gId: Long, mode: Int)
}
