package communitydata

import entity.GameItem
import entity.PostItemData
import g.HelpRequest
import g.NetCallback
import g.PageHost
import loader.LoadDataCallback
import net.NetResult
import proto.CommunityPost
import proto.CommunityRequest
import proto.CommunityResponse
import proto.SoftData
import request.NetworkExecutor
import rf.TimeFormatter
import search.PostSearchData
import ub.AppConfig
import ub.VipPriceItem
import ub.WelfareItem

/** The community feed's cards: which card shows each kind of post, and the feed's pages. */
object CommunityPosts {
    const val CALL = "communityPostList"

    /** The cards' view types (CommunityListAdapter), one for each post kind 0..6 (proto.CommunityPost). */
    const val TYPE_NORMAL = 0
    const val TYPE_REBATE = 1
    const val TYPE_VIP_PRICE = 2
    const val TYPE_WELFARE = 3
    const val TYPE_RESEARCH = 4
    const val TYPE_ACTIVITY = 5
    const val TYPE_QA = 6

    /** The names on the top bars of the cards that have one. */
    private val TOP_BAR_TITLES = mapOf(
        TYPE_REBATE to "返利活动", TYPE_VIP_PRICE to "VIP价格表", TYPE_WELFARE to "专属福利",
        TYPE_RESEARCH to "有奖调研", TYPE_ACTIVITY to "活动"
    )

    /**
     * The card for one post of the game softData; margin: the card's side margins in pixels;
     * displayType: where the feed is shown (1, 2, 3 add a click event; null: none). A kind the feed
     * has no card for (a strategy) is shown as a normal post.
     */
    @JvmStatic
    fun toItem(post: CommunityPost, softData: SoftData?, margin: Int, displayType: Int?): GameItem {
        val info = PostInfo(post)
        val title = TOP_BAR_TITLES[post.kind]
        val time = if (post.time > 0) TimeFormatter.format(post.time * 1000) else null
        return when (post.kind) {
            TYPE_REBATE -> PostRebateItem().also {
                it.softData = softData; it.rebateInfo = info; it.title = title
                it.marginStart = margin; it.marginEnd = margin; it.displayType = displayType
            }
            TYPE_VIP_PRICE -> VipPriceItem().also {
                it.softData = softData; it.postData = info; it.title = title
                it.marginLeft = margin; it.marginRight = margin; it.selectedIndex = displayType
            }
            TYPE_WELFARE -> WelfareItem().also {
                it.softData = softData; it.data = info; it.title = title
                it.marginLeft = margin; it.marginRight = margin; it.selectedIndex = displayType
            }
            TYPE_RESEARCH -> PostSearchData().also {
                it.softData = softData; it.detail = info; it.title = title
                it.marginLeft = margin; it.marginRight = margin; it.sourceType = displayType
            }
            TYPE_ACTIVITY -> AppConfig().also {
                it.softData = softData; it.data = info; it.title = title
                it.marginLeft = margin; it.marginRight = margin; it.position = displayType
            }
            TYPE_QA -> PostQaItem().also {
                it.softData = softData; it.detail = info; it.subtitle = time
                it.marginStart = margin; it.marginEnd = margin; it.displayType = displayType
            }
            else -> PostItemData().also {
                it.softData = softData; it.postInfo = info; it.source = time
                it.leftMargin = margin; it.rightMargin = margin; it.style = displayType
            }
        }
    }

    /**
     * Loads page `page` (pageSize posts, newest first) of the game's posts as cards; false when the
     * request was not sent, and the callback is told so.
     */
    @JvmStatic
    fun loadList(gameId: Long, page: Int, pageSize: Int, softData: SoftData?, margin: Int, displayType: Int?,
                 host: PageHost, callback: LoadDataCallback<GameItem>): Boolean {
        val request = CommunityRequest.newBuilder().setGameId(gameId).setStart(page * pageSize).setCount(pageSize).build()
        val sent = NetworkExecutor.execute(CALL, request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as CommunityResponse
                if (answer.errorCode != 0) {
                    callback.onError()
                    return
                }
                callback.onSuccess(answer.postList.map { toItem(it, softData, margin, displayType) })
            }

            override fun onFailure(result: NetResult) {
                callback.onError()
            }
        }, host))
        if (!sent) {
            callback.onNetError()
        }
        return sent
    }
}
