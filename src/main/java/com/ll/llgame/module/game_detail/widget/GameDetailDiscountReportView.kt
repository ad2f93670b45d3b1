/*
 * Shows a tappable report row with an icon and tip text for a game's discount. It is built either
 * from a ready DiscountReportData through setData, or from a SoftData through setSoftData, which
 * picks the tip string and then calls setData. The constructor inflates the layout and looks up
 * both child views, so both setters rely on it having run. A tap opens the discount report screen
 * for the app name and sends an analytics event carrying the app and package names.
 */
package com.ll.llgame.module.game_detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ll.jiaoyi.R
import proto.SoftData
import router.ActivityRouter
import entity.DiscountReportData
import analytics.Analytics

class GameDetailDiscountReportView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initView()
    }

    private var mContext: Context? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private fun initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_game_detail_discount_report, this)
        iconView = findViewById(R.id.iv_game_detail_discount_dialog_report)
        titleView = findViewById(R.id.tv_game_detail_discount_dialog_report)
    }

    /**
     * Captures the data passed to setData, so a tap routes with the app name from the most recent
     * call; each setData call replaces the previous listener.
     */
    private class DiscountClickListener(private val data: DiscountReportData) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            ActivityRouter.jumpToDiscountReport(data.appName)

            Analytics.getInstance().newEvent()
                .put("appName", data.appName)
                .put("pkgName", data.pkgName)
                .send(1702)
        }
    }

    fun setData(data: DiscountReportData) {
        iconView!!.setImageResource(data.iconResId)
        titleView!!.text = data.tips
        setOnClickListener(DiscountClickListener(data))
    }

    fun setSoftData(softData: SoftData) {
        val discountReportData = DiscountReportData()
        // The divider is looked up on each call rather than kept in a field, and it is made
        // visible every time this setter runs.
        val verticalLine: View = findViewById(R.id.view_game_detail_discount_dialog_report)!!
        verticalLine.visibility = View.VISIBLE
        val discount = softData.discount
        if (softData.hasDiscount()) {
            // Only the tip string depends on the branch, since the icon is the same in all three.
            // For example, rate 3 with lowestDiscount 3 picks detail_low_discount_report_tips,
            // while rate 5 with lowestDiscount 3 picks detail_lowest_discount_report_tips; a
            // SoftData without a discount also gets the low tips.
            if (discount.rate == discount.lowestDiscount && discount.rate >= 1) {
                discountReportData.iconResId = R.drawable.icon_game_detail_discount_report
                discountReportData.tips = context.getString(R.string.detail_low_discount_report_tips)
            } else {
                discountReportData.iconResId = R.drawable.icon_game_detail_discount_report
                discountReportData.tips = context.getString(R.string.detail_lowest_discount_report_tips)
            }
        } else {
            discountReportData.iconResId = R.drawable.icon_game_detail_discount_report
            discountReportData.tips = context.getString(R.string.detail_low_discount_report_tips)
        }
        discountReportData.appName = softData.base.appName
        discountReportData.pkgName = softData.base.pkgName
        setData(discountReportData)
    }
}
