package entity

import communitydata.PostInfo
import proto.SoftData

/**
 * A normal post's card in the community feed (view type 0). source: the line under the writer's
 * name; style: where the feed is shown (1, 2 or 3 add their own click event).
 */
class PostItemData : GameItem() {
    var softData: SoftData? = null
    var postInfo: PostInfo? = null
    var leftMargin = 0
    var rightMargin = 0
    var source: String? = null
    var style: Int? = null

    override fun getViewType(): Int = communitydata.CommunityPosts.TYPE_NORMAL
}
