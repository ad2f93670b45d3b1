package g6

/** A notice or a rule of a group: title, text, and a link to a post about it. */
class AnnounceItem(
    val title: String?,
    val content: String?,
    val postText: String?,
    val postUrl: String?,
    val gameId: Long,
    val groupName: String?
)
