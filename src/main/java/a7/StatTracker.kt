package a7

/** The red package kind screen, as its presenter drives it: the send dialogs and the kinds' names. */
interface StatTracker {
    /** The user may send up to count red packages of the kind: ask how many and with what wish. */
    fun showSendDialog(type: Int, count: Int)

    /** count red packages of the kind went into the game's group. */
    fun showSendSuccessDialog(count: Int, type: Int)

    /** Nothing was sent: the user is not in the game's group. */
    fun showNotInGroupDialog(type: Int)

    /** The kind's name as the dialogs show it. */
    fun getRedPackageName2(redPackageType: Int): String
}
