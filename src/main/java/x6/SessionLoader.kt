/*
 * Asks the server to enter a group session and passes the answer to the SessionView: the remind
 * flag, the entry response itself and two banner lists built from it. load records the game and
 * enters without asking for a reminder. join enters the same way with the reminder flag set,
 * reusing the game id that the last load stored.
 */
package x6

import android.app.Activity
import f.EnterRequest
import f.EnterResponse
import g.HelpRequest
import g.NetCallback
import g.PageHost
import i7.GroupSessionPresenter
import i7.SessionView
import j7.AccountCenter
import j7.RemindCache
import net.NetResult
import notifyitem.RedEnvelopeNotifyItem
import request.NetworkExecutor
import scrollitem.KouLingRedPackageItem
import scrollitem.RedPackageScrollItem

/** Enters a group chat through the server and hands the screen the group and its banners. */
class SessionLoader(private val view: SessionView) : GroupSessionPresenter {
    /**
     * Only load sets this. join sends whatever it holds, so a join before any load sends 0.
     */
    private var gameId = 0L

    override fun load(gameId: Long, sessionId: Long) {
        this.gameId = gameId
        enter(sessionId, false)
    }

    override fun join(sessionId: Long) {
        enter(sessionId, true)
    }

    /**
     * remind is sent to the server and also decides how the answer's remindSet is used. When
     * remind is true it is shown on the view; when remind is false it is recorded in RemindCache,
     * and only if it is set.
     */
    private fun enter(sessionId: Long, remind: Boolean) {
        val request = EnterRequest.newBuilder().setUser(AccountCenter.get().user())
            .setGameId(gameId).setOurSessionId(sessionId).setRemind(remind).build()
        // For a view that is not an Activity, the host reports alive. For an Activity, it reports
        // alive until the Activity is destroyed.
        NetworkExecutor.execute(CALL, request, HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val response = result.data as EnterResponse
                if (remind) {
                    view.showRemind(response.remindSet)
                } else if (response.remindSet) {
                    // The user asked to be reminded here: entering shows the group's notice once.
                    RemindCache.get().markPending(response.yxSessionId)
                }
                // Entering sets the banner up afresh, so it gets the group's banners each time.
                view.onEnterResponse(response, remind)
                view.showBanners(notifyItems(response), kouLingItems(response))
            }
        }, PageHost { (view as? Activity)?.isDestroyed != true }))
    }

    /**
     * One notify item per entry of notifyList, keeping the entry's id and end time. An empty list
     * gives an empty ArrayList.
     */
    private fun notifyItems(response: EnterResponse): ArrayList<RedEnvelopeNotifyItem> =
        response.notifyList.mapTo(ArrayList()) { RedEnvelopeNotifyItem(it.id, it.endTime) }

    /**
     * Every entry becomes an item of the app kouLing scroll type, carrying the entry's id and its
     * kouLing text.
     */
    private fun kouLingItems(response: EnterResponse): ArrayList<KouLingRedPackageItem> =
        response.kouLingList.mapTo(ArrayList()) {
            KouLingRedPackageItem(RedPackageScrollItem.TYPE_APP_KOU_LING).apply {
                setRedPacketId(it.id)
                setKouLing(it.kouLing)
            }
        }

    companion object {
        /**
         * The call name under which NetworkExecutor sends the enter request.
         */
        const val CALL = "enterGroupChat"
    }
}
