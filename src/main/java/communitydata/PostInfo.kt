package communitydata

import model.PostUser
import proto.CommunityPost
import proto.GameRebateInfo

/** A post's picture. */
class PostPicture(val url: String) {
    val path: String get() = url
}

/** A post's likes: how many, and whether the count shows. */
class PostLike(val count: Int, val isVisible: Boolean) {
    val enabled: Boolean get() = isVisible
    val likeCount: Int get() = count
}

/** A post's replies: how many, and whether the count shows. */
class PostReply(val count: Long, val isVisible: Boolean) {
    val enabled: Boolean get() = isVisible
    val replyCount: Long get() = count
}

/**
 * What every post has, as the post cards and the favourites' rows read it (each under the names
 * its card uses): its id, game, texts, page, bottom tag, pictures, time, likes and replies.
 */
class PostBase(post: CommunityPost) {
    val postId: Long = post.postId
    val gameName: String = post.gameName
    val gameIcon: String = post.gameIcon
    val title: String = post.title
    val content: String = post.content
    val url: String = post.url
    val tag: String = post.tag
    val tagUrl: String = post.tagUrl
    val pictures: List<PostPicture> = post.picturesList.map { PostPicture(it.url) }
    val time: Long = post.time
    val like = PostLike(post.likeCount, post.likeable)
    val reply = PostReply(post.replyCount, post.canReply)

    val id: Long get() = postId
    val appName: String get() = gameName
    val coverUrl: String get() = gameIcon
    val iconUrl: String get() = gameIcon
    val appIcon: String get() = gameIcon
    val jumpUrl: String get() = url
    val shareUrl: String get() = url
    val detailUrl: String get() = url
    val bottomTag: String get() = tag
    val link: String get() = tagUrl
    val bottomTagUrl: String get() = tagUrl
    val buttonUrl: String get() = tagUrl
    val picturesList: List<PostPicture> get() = pictures
    val picturesCount: Int get() = pictures.size
    val pictureCount: Int get() = pictures.size
    val likeInfo: PostLike get() = like
    val comment: PostReply get() = reply
    val replyInfo: PostReply get() = reply
    val isLikeable: Boolean get() = like.isVisible
    val hasLike: Boolean get() = like.isVisible
    val canReply: Boolean get() = reply.isVisible
    val hasReply: Boolean get() = reply.isVisible

    fun supportsLike(): Boolean = like.isVisible

    fun supportsComment(): Boolean = reply.isVisible
}

/**
 * One post of the community: its base, its writer, and what its kind adds (a question's answers,
 * a welfare post's lines, a rebate post's table). kind: see [proto.CommunityPost].
 */
class PostInfo(val post: CommunityPost) {
    val kind: Int = post.kind
    val base = PostBase(post)
    val user = PostUser(post.user)
    /** Cents the post was rewarded with. */
    val reward: Int = post.reward
    val answerCount: Int = post.answerCount
    val answerTime: Long = post.answerTime
    /** A question's page to answer on. */
    val jumpUrl: String = post.answerUrl
    val lineContentsList: MutableList<String> = post.lineContentsList.toMutableList()
    val rebate: GameRebateInfo = post.rebate

    val baseInfo: PostBase get() = base
}
