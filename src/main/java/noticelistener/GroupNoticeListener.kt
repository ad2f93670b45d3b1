package noticelistener

/** Told when the in-game group's notice status changed: 0 remind, 1 do not remind. */
interface GroupNoticeListener {
    fun onNoticeStatusChanged(status: Int)
}
