package dc

import communitydata.PostInfo
import entity.GameItem

/** A favourite post's row on the favourites screen; its view type picks the row for its kind. */
class FavoriteItem(val info: FavoriteInfo, private val viewType: Int) : GameItem() {
    override fun getViewType(): Int = viewType
}

/** The favourite post, under the name each kind's row reads it by. */
class FavoriteInfo(val post: PostInfo) {
    val normalPost: PostInfo get() = post
    val qaPost: PostInfo get() = post
    val strategyPost: PostInfo get() = post
    val activityPost: PostInfo get() = post
    val rebatePost: PostInfo get() = post
    val researchPost: PostInfo get() = post
    val vipPricePost: PostInfo get() = post
    val welfarePost: PostInfo get() = post
}

typealias FavoriteItem2 = FavoriteItem
