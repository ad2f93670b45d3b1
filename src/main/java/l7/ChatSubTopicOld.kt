package l7

/** The host's pages about a group's active value, formatted with the group id and the game id. */
object ChatSubTopicOld {
    private const val WEB = "https://service.example/chat/"

    /** How the active value is earned. */
    const val ACTIVE_VALUE_RULE = WEB + "active-rule.html?groupId=%s&gameId=%s"

    /** Exchanging the active value for rewards. */
    const val ACTIVE_VALUE_EXCHANGE = WEB + "active-exchange.html?groupId=%s&gameId=%s"
}
