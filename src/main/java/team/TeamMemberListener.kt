package team

/** Told which accounts of a team changed (role, nick, extension) after the members were read. */
interface TeamMemberListener {
    fun onMembersChanged(members: MutableList<String?>?)
}
