package communitydata

import entity.GameItem
import proto.SoftData

/** A question's card in the community feed (view type 6); subtitle: the line under the writer's name. */
class PostQaItem : GameItem() {
    var softData: SoftData? = null
    var detail: PostInfo? = null
    var marginStart = 0
    var marginEnd = 0
    var subtitle: String? = null
    var displayType: Int? = null

    override fun getViewType(): Int = CommunityPosts.TYPE_QA
}

/** A rebate table's card in the community feed (view type 1). */
class PostRebateItem : GameItem() {
    var softData: SoftData? = null
    var rebateInfo: PostInfo? = null
    var title: String? = null
    var marginStart = 0
    var marginEnd = 0
    var displayType: Int? = null

    override fun getViewType(): Int = CommunityPosts.TYPE_REBATE
}
