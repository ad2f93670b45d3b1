package presenter

import contract.StatTracker
import entity.GameItem
import model.MyGiftOutOfDateData
import org.greenrobot.eventbus.EventBus
import proto.GiftInfo
import qb.ExpiredGiftEvent

/** The user's expired gifts; when there are some, the page is told that they can be cleared. */
class ExpiredGiftDataLoader(view: StatTracker) : BaseGiftDataLoader(view) {
    override val expired = true

    override fun toItem(gift: GiftInfo): GameItem = MyGiftOutOfDateData(gift)

    override fun onLoaded(gifts: List<GiftInfo>) {
        if (gifts.isNotEmpty()) {
            EventBus.getDefault().post(ExpiredGiftEvent())
        }
    }
}
