package cc

import event.FavoriteChangeEvent
import fb.UserInfoManager
import g.NetCallback
import net.NetResult
import org.greenrobot.eventbus.EventBus
import proto.FavoriteEntry
import proto.FavoriteRequest
import proto.FavoriteResponse
import request.NetworkExecutor

/**
 * The signed-in user's favourites (type 1 game, 2 account goods, 3 strategy, 4 question, 5 post):
 * a local copy of the server's list, read at once by isFavorite, and the calls that change it.
 * Each change answered by the server posts FavoriteChangeEvent(id, type).
 */
class FavoriteManager private constructor() {
    private val favorites = HashSet<Pair<Long, Int>>()
    /** The user whose favourites the copy holds (0: none loaded yet). */
    private var loadedUin = 0L

    /** Requests in the order sent, and the latest whose answer the copy holds: an older answer that arrives late is dropped. */
    private var sent = 0
    private var applied = 0

    /** Whether (id, type) is a favourite; loads the user's list the first time it is asked. */
    fun isFavorite(id: Long, type: Int): Boolean {
        syncIfUserChanged()
        return favorites.contains(id to type)
    }

    fun addFavorite(id: Long, type: Int) = change("addFavorite", id, type)

    fun removeFavorite(id: Long, type: Int) = change("removeFavorite", id, type)

    /** Adds the favourite when it is absent, else removes it. */
    fun updateFavorite(id: Long, type: Int) {
        if (isFavorite(id, type)) removeFavorite(id, type) else addFavorite(id, type)
    }

    /** Reads the user's favourites from the server and tells every button of each type. */
    fun sync() {
        val uin = UserInfoManager.getUserInfo().uin
        val seq = ++sent
        NetworkExecutor.execute("favoriteList", FavoriteRequest.newBuilder().build(), object : NetCallback {
            override fun onSuccess(result: NetResult) {
                replace(uin, seq, (result.data as FavoriteResponse).entryList)
                for (type in 1..5) {
                    EventBus.getDefault().post(FavoriteChangeEvent(0, type))
                }
            }
        })
    }

    private fun syncIfUserChanged() {
        val user = UserInfoManager.getUserInfo()
        val uin = if (user.isLogined()) user.uin else 0L
        if (uin != loadedUin) {
            favorites.clear()
            loadedUin = uin
            if (uin != 0L) sync()
        }
    }

    private fun replace(uin: Long, seq: Int, entries: List<FavoriteEntry>) {
        if (uin != loadedUin || seq < applied) return
        applied = seq
        favorites.clear()
        entries.forEach { favorites.add(it.itemId to it.type) }
    }

    private fun change(call: String, id: Long, type: Int): Boolean {
        syncIfUserChanged()
        val uin = loadedUin
        val seq = ++sent
        val request = FavoriteRequest.newBuilder().setItemId(id).setType(type).build()
        return NetworkExecutor.execute(call, request, object : NetCallback {
            override fun onSuccess(result: NetResult) {
                replace(uin, seq, (result.data as FavoriteResponse).entryList)
                EventBus.getDefault().post(FavoriteChangeEvent(id, type))
            }
        })
    }

    companion object {
        private val INSTANCE = FavoriteManager()

        @JvmStatic
        fun getInstance(): FavoriteManager = INSTANCE

        @JvmStatic
        val instance: FavoriteManager
            @JvmName("instanceField") get() = INSTANCE
    }
}
