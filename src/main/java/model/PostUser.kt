package model

import proto.CommunityUser

/** The writer of a community post, as the post cards and the favourites' rows read it. */
class PostUser(user: CommunityUser) {
    val nickName: String = user.nickName
    val avatarUrl: String = user.avatarUrl
    val isOfficial: Boolean = user.isOfficial
    val isMonthCard: Boolean = user.hasMonthCard
    /** Seconds the user has played the post's game. */
    val playTime: Long = user.playTime

    val nickname: String get() = nickName
    val username: String get() = nickName
    val iconUrl: String get() = avatarUrl
    val totalSeconds: Long get() = playTime
    val userTime: Long get() = playTime

    fun hasMonthCard(): Boolean = isMonthCard
}
