package search

import communitydata.CommunityPosts
import communitydata.PostInfo
import entity.GameItem
import proto.SoftData

/** A research (调研) post's card in the community feed (view type 4); sourceType: where it is shown. */
class PostSearchData : GameItem() {
    var softData: SoftData? = null
    var detail: PostInfo? = null
    var title: String? = null
    var marginLeft = 0
    var marginRight = 0
    var sourceType: Int? = null

    override fun getViewType(): Int = CommunityPosts.TYPE_RESEARCH
}
