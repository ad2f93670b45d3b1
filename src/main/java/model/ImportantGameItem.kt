package model

import entity.GameItem
import proto.SoftData

/**
 * The discover feed's important game (view type 1003): a card with the game's video, banner or
 * default banner, its category and server texts, and a bottom button of bottomType (0 none, 1 group
 * chat, 2 reservation, 3 welfare, 4 gift: shown only with a reservationUrl). status 1 marks a game
 * open for reservation.
 */
class ImportantGameItem(soft: SoftData) : GameItem() {
    /** The game the card is for, as recommendData.recommendData. */
    val recommendData = RecommendData(soft)
    var iconUrl: String = soft.base.thumbnail.url
    var gameName: String = soft.base.appName
    var pkgName: String = soft.base.pkgName
    var mGameId: Long = soft.id
    var category: String = if (soft.categorysCount > 0) soft.getCategorys(0).name else ""
    var newServer: String = ""
    var openDays: String = ""
    var videoUrl: String = ""
    var bannerUrl: String = ""
    var defaultBannerUrl: String = ""
    var bottomDesc: String = ""
    var bottomType = 0
    var reservationUrl: String = ""
    var status = if (soft.hasReservation()) soft.reservation.status else 0

    override fun getViewType(): Int = VIEW_TYPE

    class RecommendData(val recommendData: SoftData)

    companion object {
        const val VIEW_TYPE = 1003
    }
}
