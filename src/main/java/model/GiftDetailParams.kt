package model

import proto.GiftInfo
import proto.SoftData

/**
 * What the gift detail popup shows: the gifts and the one open ([selectedIndex]); [source] 1 is a
 * game's gift list (with the download or exchange panel), 2 the user's gifts; the game's names as
 * the list showed them ([itemParam]); the game, when known ([softData]), else looked up by [gameId].
 */
class GiftDetailParams(
    val giftList: ArrayList<GiftInfo>?,
    val selectedIndex: Int,
    val source: Int,
    val itemParam: ItemParam?,
    val softData: SoftData?,
    val gameId: Long
) {
    class ItemParam(val gameName: String?, val label: String?, val gameIcon: String?)
}
