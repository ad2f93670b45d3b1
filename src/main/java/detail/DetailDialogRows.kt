package detail

import entity.GameItem
import model.GameDetailTitleData
import proto.GameActivityInfo
import proto.GameRebateInfo
import proto.SoftData
import proto.WelfareLines

/** A row of the game's activities page: one activity or notice. */
open class GameDetailData(val data: GameActivityInfo) : GameItem() {
    override fun getViewType(): Int = 7

    /** The activity, under the name the recharge offers' rows read. */
    fun getActivityInfo(): GameActivityInfo = data
}

/** The rebate dialog's rebate table under its title. */
class RebateData(val rebateInfo: GameRebateInfo?, val header: GameDetailTitleData) : GameItem() {
    override fun getViewType(): Int = 1
}

/** The rebate dialog's welfare lines under their title. */
class WelfareItem(val welfare: WelfareLines?, val headerData: GameDetailTitleData?) : GameItem() {
    override fun getViewType(): Int = 3
}

/** The rebate dialog's last row: the way to report a lower discount of the game. */
class DiscountReportData(val softData: SoftData?) : GameItem() {
    override fun getViewType(): Int = 18
}
