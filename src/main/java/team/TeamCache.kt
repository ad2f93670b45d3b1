package team

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.TeamMember

/**
 * The members of the teams the user looked at, read from the IM; observers hear which accounts
 * changed when a team's members are read again.
 */
class TeamCache {
    private val members = HashMap<String, Map<String, TeamMember>>()
    private val listeners = ArrayList<TeamMemberListener>()

    fun observeTeamMember(listener: TeamMemberListener, register: Boolean) {
        if (register) {
            if (!listeners.contains(listener)) listeners.add(listener)
        } else {
            listeners.remove(listener)
        }
    }

    /** The member, read from the IM the first time the team is asked for. */
    fun getTeamMember(teamId: String?, account: String?): TeamMember? {
        if (teamId == null || account == null) return null
        return (members[teamId] ?: refresh(teamId))[account]
    }

    /** Every member of the team, in the order they joined. */
    fun getTeamMembers(teamId: String): List<TeamMember> = (members[teamId] ?: refresh(teamId)).values.toList()

    /**
     * Reads the team's members again; when the IM answers, they are kept and the observers told
     * which accounts changed. Until then the team is not kept, and the map returned is filled then.
     */
    fun refresh(teamId: String): Map<String, TeamMember> {
        val read = LinkedHashMap<String, TeamMember>()
        NIMClient.getService(TeamService::class.java).queryMemberList(teamId)
            .setCallback(object : RequestCallbackWrapper<List<TeamMember>>() {
                override fun onResult(code: Int, result: List<TeamMember>?, exception: Throwable?) {
                    result?.forEach { read[it.account] = it }
                    val old = members.put(teamId, read)
                    if (old != null) {
                        val changed = read.keys.filter { old[it] !== read[it] }.toMutableList<String?>()
                        if (changed.isNotEmpty()) listeners.toList().forEach { it.onMembersChanged(changed) }
                    }
                }
            })
        return read
    }
}
