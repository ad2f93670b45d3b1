package account

import helper.TeamHelper

/** Accounts as the chat names them: a member's name in a team, and the IM's push targets. */
object AccountUtil {
    @JvmStatic
    fun getTeamNickName(teamId: String, account: String): String = TeamHelper.getDisplayName(teamId, account)

    /** A member of a team as a forced push names it: "team/account". */
    @JvmStatic
    fun buildPushAccount(sessionId: String, account: String): String = "$sessionId/$account"
}
