package oc

import entity.GameItem
import hi.NumberUtil
import model.GiftDetailParams
import proto.GiftInfo

/**
 * The gift detail's card (view type 3000): the game, the gift, and either the stock left (status 1,
 * not claimed yet) or the user's code and when it was claimed.
 */
class HolderGiftDetailCardData : GameItem() {
    var gameName: String = ""
    var iconUrl: String = ""
    var giftTitle: String = ""
    var label: String = ""
    var status: Int = 1
    /** The stock left in percent; -1 when the gift names no stock. */
    var remainPercent: Int = -1
    var pkgName: String = ""
    var giftId: Long = 0
    var giftCode: String = ""
    /** Seconds. */
    var receiveTime: Long = 0

    /** Fills the card from the gift; the game list's names (itemParam) come before the gift's own. */
    fun bind(gift: GiftInfo, source: Int, itemParam: GiftDetailParams.ItemParam?) {
        val base = gift.gameInfo.base
        gameName = itemParam?.gameName?.takeIf { it.isNotEmpty() } ?: base.appName
        iconUrl = itemParam?.gameIcon?.takeIf { it.isNotEmpty() } ?: base.thumbnail.url
        label = itemParam?.label?.takeIf { it.isNotEmpty() } ?: gift.label
        giftTitle = gift.name
        pkgName = base.pkgName
        giftId = gift.giftId
        remainPercent = if (gift.totalNum > 0) NumberUtil.percent(gift.remainNum, gift.totalNum) else -1
        // The user's gifts (source 2) and a claimed gift of the game's list show the code.
        if (source == 2 || gift.userGetInfoCount > 0) {
            status = 2
            if (gift.userGetInfoCount > 0) {
                giftCode = gift.getUserGetInfo(0).code
                receiveTime = gift.getUserGetInfo(0).time
            }
        } else {
            status = 1
        }
    }

    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 3000
    }
}
