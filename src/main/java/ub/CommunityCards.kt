package ub

import communitydata.CommunityPosts
import communitydata.PostInfo
import entity.GameItem
import proto.SoftData

/** An activity post's card in the community feed (view type 5); position: where the feed is shown. */
class AppConfig : GameItem() {
    var softData: SoftData? = null
    var data: PostInfo? = null
    var title: String? = null
    var marginLeft = 0
    var marginRight = 0
    var position: Int? = null

    override fun getViewType(): Int = CommunityPosts.TYPE_ACTIVITY
}

/** A VIP price table's card in the community feed (view type 2). */
class VipPriceItem : GameItem() {
    var softData: SoftData? = null
    var postData: PostInfo? = null
    var title: String? = null
    var marginLeft = 0
    var marginRight = 0
    var selectedIndex: Int? = null

    override fun getViewType(): Int = CommunityPosts.TYPE_VIP_PRICE
}

/** A welfare post's card in the community feed (view type 3). */
class WelfareItem : GameItem() {
    var softData: SoftData? = null
    var data: PostInfo? = null
    var title: String? = null
    var marginLeft = 0
    var marginRight = 0
    var selectedIndex: Int? = null

    override fun getViewType(): Int = CommunityPosts.TYPE_WELFARE
}
