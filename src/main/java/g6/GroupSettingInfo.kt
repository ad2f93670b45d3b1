package g6

/** A group's settings for the user: mode 0 receive and notify, 1 receive without notice; pushes shown. */
class GroupSettingInfo(val mode: Int, val pushEnable: Boolean)
