package model

import entity.GameItem

/** "展开全部N项": the rows of a gift group that are hidden until the button is tapped. */
class HolderGiftMoreData(val giftList: List<GameItem>?) : GameItem() {
    override fun getViewType(): Int = VIEW_TYPE

    companion object {
        const val VIEW_TYPE = 2333
    }
}
