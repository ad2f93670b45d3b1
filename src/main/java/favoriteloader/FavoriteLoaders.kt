package favoriteloader

import com.ll.llgame.module.favorite.adapter.MyFavoriteAdapter
import communitydata.PostInfo
import data.GoodsViewData
import dc.FavoriteInfo
import dc.FavoriteItem
import entity.GameItem
import favoritecontract.PageDataLoader
import favoritecontract.PageDataProvider
import g.HelpRequest
import g.NetCallback
import loader.LoadDataCallback
import model.GameListHolderData
import net.NetResult
import proto.FavoriteContent
import proto.FavoriteContentResponse
import proto.FavoriteRequest
import request.NetworkExecutor

/**
 * One page of the user's favourites of one type ("favoriteItemList"), each as the row that shows
 * it.
 */
abstract class FavoriteLoader(private val provider: PageDataProvider, private val type: Int) : PageDataLoader {

    /** The row for one favourite; null leaves it out. */
    protected abstract fun row(content: FavoriteContent): GameItem?

    override fun loadData(start: Int, total: Int, callback: LoadDataCallback<GameItem>) {
        val request = FavoriteRequest.newBuilder().setType(type).setStart(start * total).setCount(total).build()
        val sent = NetworkExecutor.execute(CALL, request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                callback.onSuccess((result.data as FavoriteContentResponse).itemList.mapNotNull { row(it) })
            }

            override fun onFailure(result: NetResult) {
                callback.onError()
            }
        }, provider.asPageHost()))
        if (!sent) {
            callback.onNetError()
        }
    }

    companion object {
        const val CALL = "favoriteItemList"

        /** The favourites' row for each post kind (proto.CommunityPost.kind). */
        private val POST_ROWS = mapOf(
            0 to MyFavoriteAdapter.TYPE_VIEW_Normal_POST, 1 to MyFavoriteAdapter.TYPE_VIEW_REBASE_POST,
            2 to MyFavoriteAdapter.TYPE_VIEW_VIP_PRICE_POST, 3 to MyFavoriteAdapter.TYPE_VIEW_WELFARE_POST,
            4 to MyFavoriteAdapter.TYPE_VIEW_RESEARCH_POST, 5 to MyFavoriteAdapter.TYPE_VIEW_ACTIVITY_POST,
            6 to MyFavoriteAdapter.TYPE_VIEW_QA, 7 to MyFavoriteAdapter.TYPE_VIEW_COMMON_POST
        )

        fun postRow(content: FavoriteContent): GameItem? {
            val viewType = POST_ROWS[content.post.kind] ?: return null
            return FavoriteItem(FavoriteInfo(PostInfo(content.post)), viewType)
        }
    }
}

/** The games the user follows (favourite type 1), as game rows. */
class FavoriteGamesLoader(provider: PageDataProvider) : FavoriteLoader(provider, 1) {
    override fun row(content: FavoriteContent): GameItem = GameListHolderData(GAME_ROW, content.game)

    companion object {
        const val GAME_ROW = 20002
    }
}

/** The goods on sale the user keeps (favourite type 2), each with its button to drop it. */
class FavoriteAccountsLoader(provider: PageDataProvider) : FavoriteLoader(provider, 2) {
    override fun row(content: FavoriteContent): GameItem =
        GoodsViewData().setGoods(content.goods).setPageName("我的收藏").setShowType(2)
}

/** The strategies the user keeps (favourite type 3). */
class FavoriteStrategyLoader(provider: PageDataProvider) : FavoriteLoader(provider, 3) {
    override fun row(content: FavoriteContent): GameItem? = postRow(content)
}

/** The questions the user keeps (favourite type 4). */
class FavoriteQaLoader(provider: PageDataProvider) : FavoriteLoader(provider, 4) {
    override fun row(content: FavoriteContent): GameItem? = postRow(content)
}

/** The posts the user keeps (favourite type 5). */
class FavoritePostsLoader(provider: PageDataProvider) : FavoriteLoader(provider, 5) {
    override fun row(content: FavoriteContent): GameItem? = postRow(content)
}
