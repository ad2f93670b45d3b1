package model

import entity.GameItem
import proto.GiftInfo

/** A row of the user's claimed gifts: the gift with the user's claim first in its list. */
class MyGiftGotData(val giftInfo: GiftInfo) : GameItem() {
    override fun getViewType(): Int = 5001
}
