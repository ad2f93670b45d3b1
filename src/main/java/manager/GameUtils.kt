package manager

import router.ActivityRouter

/** Opens the game a message names. */
object GameUtils {
    /** Opens the game's detail page; extra: the game's package name when the message gives one. */
    @JvmStatic
    fun openGame(title: String?, appId: Long, extra: String?) {
        ActivityRouter.jumpToGameDetail(null, title, extra, appId)
    }
}
