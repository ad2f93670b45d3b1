package presenter

import contract.StatTracker
import entity.GameItem
import model.MyGiftGotData
import proto.GiftInfo

/** The user's claimed gifts that can still be used. */
class GotGiftDataLoader(view: StatTracker) : BaseGiftDataLoader(view) {
    override val expired = false

    override fun toItem(gift: GiftInfo): GameItem = MyGiftGotData(gift)
}
