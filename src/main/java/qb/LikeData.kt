package qb

/** What a like button likes: the target's id and kind (type; 11101 a post) and its count. */
class LikeData(var type: Int) {
    var id = 0L
    var likeCount = 0L

    var postId: Long
        get() = id
        set(value) {
            id = value
        }

    fun setCount(count: Int) {
        likeCount = count.toLong()
    }

    fun setTargetId(targetId: Long) {
        id = targetId
    }
}

/** The server has taken a like of target id (of kind type); message: its word on it. */
class LikeSuccessEvent(val id: Long, val type: Int, val message: String?)

/** The user's likes have been read from the server. */
class MyLikeListReadyEvent

/** The reply count of post replyId is now replyNum. */
class ReplyEvent(val replyId: Long, val replyNum: Long)
