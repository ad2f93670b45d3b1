package oc

import entity.GameItem
import proto.GiftInfo

/**
 * A gift row of a game's gift list: the gift at [index] of its group's [rebateList] (the whole
 * group goes to the detail sheet, which opens at that gift); [isFirst]: the group's first row,
 * which shows the gift's [label].
 */
class GiftItem(
    val rebateList: ArrayList<GiftInfo>?,
    val index: Int,
    val isFirst: Boolean,
    val label: String,
    val gameName: String,
    val gameIcon: String
) : GameItem() {
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 5003
    }
}
