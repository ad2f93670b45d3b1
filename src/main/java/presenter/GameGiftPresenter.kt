package presenter

import com.ll.llgame.view.widget.AnchorIndicator
import contract.AnchorListView
import contract.GiftListPresenter
import entity.GameItem
import g.HelpRequest
import g.NetCallback
import g.PageHost
import loader.LoadDataCallback
import model.HolderGiftMoreData
import model.TitleData
import net.NetResult
import oc.GiftItem
import proto.GiftGroup
import proto.GiftInfo
import proto.GiftProto
import proto.SoftData
import request.NetworkExecutor
import z2.EmptyViewBuilder

/**
 * A game's gifts (call "gameGifts"), all on one page: each group under its title, its first
 * [SHOWN] gifts, then "展开全部N项" holding the rest. The view gets one anchor per group, at the
 * group's title; tapping an anchor scrolls there.
 */
class GameGiftPresenter(private val view: AnchorListView) : GiftListPresenter {
    private var softData: SoftData? = null

    fun setSoftData(softData: SoftData?): GameGiftPresenter {
        this.softData = softData
        return this
    }

    override fun loadData(gameId: Long, page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
        if (page > 0) {
            // The whole list comes with the first page.
            callback.onSuccess(emptyList())
            return
        }
        val host = view.getHost() ?: PageHost { true }
        val req = proto.GiftRequest.newBuilder().setGameId(gameId).build()
        val sent = NetworkExecutor.execute(CALL, req, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val answer = result.data as? GiftProto
                if (answer == null || answer.result != 0) {
                    callback.onError(EmptyViewBuilder.STATE_ERROR, answer?.errMsg ?: "")
                    return
                }
                val anchors = ArrayList<AnchorIndicator.AnchorIndicatorData>()
                val rows = rows(answer.groupList) { title, position ->
                    anchors.add(AnchorIndicator.AnchorIndicatorData(title, position) { view.scrollToPosition(it) })
                }
                callback.onSuccess(rows)
                if (rows.isNotEmpty()) {
                    view.showIndicator(anchors)
                }
            }

            override fun onFailure(result: NetResult) {
                callback.onError(EmptyViewBuilder.STATE_ERROR, (result.data as? GiftProto)?.errMsg ?: "")
            }
        }, host))
        if (!sent) {
            callback.onNetError()
        }
    }

    /** The rows of the groups that have gifts; anchor gets each group's title and its row. */
    private fun rows(groups: List<GiftGroup>, anchor: (String, Int) -> Unit): List<GameItem> {
        val rows = ArrayList<GameItem>()
        for (group in groups) {
            if (group.giftCount == 0) {
                continue
            }
            anchor(group.label, rows.size)
            rows.add(TitleData(group.label))
            val gifts = ArrayList<GiftInfo>(group.giftList)
            val items = gifts.indices.map { i ->
                val game = softData ?: gifts[i].gameInfo
                GiftItem(gifts, i, i == 0, gifts[i].label, game.base.appName, game.base.thumbnail.url)
            }
            rows.addAll(items.take(SHOWN))
            if (items.size > SHOWN) {
                rows.add(HolderGiftMoreData(items.drop(SHOWN)))
            }
        }
        return rows
    }

    companion object {
        const val CALL = "gameGifts"

        /** The gifts a group shows before "展开全部N项". */
        const val SHOWN = 3
    }
}
