/*
 * Binds a discount report item to its report view. A tap opens the app's detail page, posts a
 * ShowRebateDialogEvent on the default EventBus, and reports the app and package names with page
 * 返利弹窗 to analytics event 1702.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGameDetailDiscountReportBinding
import org.greenrobot.eventbus.EventBus as EventDispatcher
import router.ActivityRouter
import detail.DiscountReportData
import rebate.ShowRebateDialogEvent
import analytics.Analytics

/**
 * 游戏详情-返利页面-折扣上报
 */
class GameDetailDiscountReportHolder(itemView: View) :
    BaseViewHolder<DiscountReportData>(itemView) {
    private val binding: HolderGameDetailDiscountReportBinding = HolderGameDetailDiscountReportBinding.bind(itemView)

    override fun setData(data: DiscountReportData) {
        super.setData(data)

        // softData is pushed only when non-null. With null, setSoftData is skipped and the report
        // view keeps what it showed before.
        val softData = data.softData
        if (softData != null) {
            binding.reportView.setSoftData(softData)
        }

        // A new listener is set on every bind, so a recycled holder's click always refers to the
        // item bound last.
        binding.reportView.setOnClickListener(ReportClickListener(data))
    }

    private class ReportClickListener(
        private val data: DiscountReportData
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Both names go through safe calls, so missing softData or base passes nulls to the
            // router and to analytics.
            val appName = data.softData?.base?.appName
            val pkgName = data.softData?.base?.pkgName

            ActivityRouter.openAppDetail(appName, pkgName)

            EventDispatcher.getDefault().post(ShowRebateDialogEvent())

            Analytics.getInstance()
                .builder()
                .put("appName", appName)
                .put("pkgName", pkgName)
                .put("page", "返利弹窗")
                .report(1702)
        }
    }
}
