package helper

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import uikit.NimUIKit

/** Names in a group chat: a member's as shown there, and a group's as the server gave it. */
object TeamHelper {
    private val teamNames = HashMap<String, String>()

    /** The member's nick in the team, else the user's name, else the account. */
    @JvmStatic
    fun getDisplayName(teamId: String, account: String): String {
        val nick = NimUIKit.getTeamCache().getTeamMember(teamId, account)?.teamNick
        if (!nick.isNullOrEmpty()) return nick
        val name = NIMClient.getService(UserService::class.java).getUserInfo(account)?.name
        return if (name.isNullOrEmpty()) account else name
    }

    @JvmStatic
    fun getTeamName(teamId: String): String = synchronized(teamNames) { teamNames[teamId] ?: "" }

    /** Remembered from the group list and on entering a group. */
    @JvmStatic
    fun saveTeamName(teamId: String, name: String) {
        synchronized(teamNames) { teamNames[teamId] = name }
    }
}
