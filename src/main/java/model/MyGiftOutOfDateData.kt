package model

import entity.GameItem
import proto.GiftInfo

/** A row of the user's expired gifts: the gift with the user's claim first in its list. */
class MyGiftOutOfDateData(val giftInfo: GiftInfo) : GameItem() {
    override fun getViewType(): Int = 5002
}
