package bean

import entity.GameItem

/** A game row of a mini-game list (view type 20003): opens its page, can be followed. */
class MJCommonItemData(
    val appId: Long,
    val appName: String,
    val pkgName: String,
    val iconUrl: String
) : GameItem() {
    var labelList: List<String>? = null
    var description = ""
    /** Where the row shows: 0 the search results, 1 a mini-game list. */
    var sourceType = 0
    var marginStart = 0
    var marginEnd = 0
    var marginBottom = 0

    override fun getViewType() = 20003
}
