package ic

import android.app.Activity
import com.ll.llgame.module.game_detail.widget.GameDetailModuleTitleView
import com.ll.llgame.module.game_detail.widget.GameDetailVideoAndScreenShotView
import com.ll.llgame.module.game_detail.widget.bottom_download.LiuLiuGameDetailBottomDownloadView
import com.ll.llgame.module.game_detail.widget.game_desc.GameDetailDescWithDiscountLabelView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailFinishTestView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailIncludeWelfareView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailInternalTestView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailReservationView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailServerVoucherGiftView
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.GameDetailWillTestView
import mc.HostedView
import mc.MainContentView
import proto.GameSoftDataEx
import proto.SoftData

/**
 * The game detail page's parts: the header, the video and screenshots, the module row, the
 * server/voucher/gift row, then the parts the extended record calls for (reservation; the test
 * before, during or after it; the included welfare), and the download bar at the bottom.
 */
open class DefaultContentFactory : ContentFactory {

    override fun createMainContent(activity: Activity, softData: SoftData, softDataEx: GameSoftDataEx?): MainContentView =
        LiuLiuGameDetailBottomDownloadView(activity)

    override fun createContentViews(activity: Activity, softData: SoftData, softDataEx: GameSoftDataEx?): List<HostedView> {
        val views = mutableListOf<HostedView>(
            GameDetailDescWithDiscountLabelView(activity),
            GameDetailVideoAndScreenShotView(activity),
            GameDetailModuleTitleView(activity),
            GameDetailServerVoucherGiftView(activity)
        )
        if (softDataEx != null) {
            if (softDataEx.type == RESERVATION && softDataEx.hasReservationInfo()) {
                views.add(GameDetailReservationView(activity))
            }
            if (softDataEx.hasTestFlightInfo()) {
                views.add(testView(activity, softDataEx, System.currentTimeMillis() / 1000))
            }
            if (softDataEx.hasWelfareList()) {
                views.add(GameDetailIncludeWelfareView(activity))
            }
        }
        // The page hands each part its data once they are all in place.
        return views
    }

    /** Sign-up before the test, the test's progress during it, the way to the launch after it. */
    private fun testView(activity: Activity, ex: GameSoftDataEx, now: Long): HostedView {
        val time = ex.testFlightInfo.testTime
        return when {
            now < time.startTime -> GameDetailWillTestView(activity)
            now <= time.endTime -> GameDetailInternalTestView(activity)
            else -> GameDetailFinishTestView(activity)
        }
    }

    companion object {
        /** GameSoftDataEx.type of a game open for reservation. */
        const val RESERVATION = 1
    }
}
