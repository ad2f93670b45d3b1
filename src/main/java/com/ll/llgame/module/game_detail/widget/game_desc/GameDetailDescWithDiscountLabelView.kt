/*
 * Fills the right-hand label of the game description with one of three badges: discount, rebate or
 * price protection. The badge is chosen from the discount and rebate fields of SoftData, and
 * analytics record which badge was shown and which was clicked. bindDiscountLabel first hides all
 * three badges, then shows one, and the badge left visible picks the exposure code sent. On the
 * listed channel or flag condition, the whole label is hidden and nothing is sent. Clicks first go
 * through the base class, then post the event for the tapped badge.
 */
package com.ll.llgame.module.game_detail.widget.game_desc

import analytics.Analytics
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.jiaoyi.R
import config.AppConfig
import discount.DiscountCalculator
import event.DiscountClickEvent
import event.FanLiClickEvent
import event.PriceProtectClickEvent
import org.greenrobot.eventbus.EventBus
import flags.AppConfigFlags
import f.AppChannel as ChannelType
import proto.SoftData

class GameDetailDescWithDiscountLabelView(context: Context) : BaseGameDetailGameDescView(context) {

    /**
     * Because this id is positive, the base class inflates the label before bindDiscountLabel
     * runs, so viewDiscount is non-null there.
     */
    override fun getRightLabelLayoutId(): Int {
        return R.layout.holder_game_detail_top_desc_discount_item
    }

    override fun bindDiscountLabel(softData: SoftData) {
        // && binds tighter than ||, so the label is hidden on the PI_XXAppStore channel, or when
        // both the version code matches and the flag is enabled.
        if (AppConfig.versionCode == 53188 && AppConfigFlags.isEnabled || AppConfig.channel == ChannelType.PI_XXAppStore) {
            viewDiscount!!.visibility = View.GONE
            return
        }

        // Read from this.softData, which the base class has already set to the same object that
        // arrives as the parameter.
        val discountCount = this.softData.discount.rate
        val layoutDiscount = viewDiscount!!.findViewById<FrameLayout>(R.id.game_detail_top_desc_layout_discount)!!
        // Each badge gets this view as its click listener so taps reach onClick below. All badges
        // start hidden, so only the one chosen next is shown.
        layoutDiscount.setOnClickListener(this)
        layoutDiscount.visibility = View.GONE
        val layoutFanli = viewDiscount!!.findViewById<LinearLayout>(R.id.game_detail_top_desc_layout_fanli)!!
        layoutFanli.visibility = View.GONE
        layoutFanli.setOnClickListener(this)
        val layoutPriceProtect = viewDiscount!!.findViewById<LinearLayout>(R.id.game_detail_top_desc_layout_price_protect)!!
        layoutPriceProtect.visibility = View.GONE
        layoutPriceProtect.setOnClickListener(this)

        if (this.softData.isDiscountOpen) {
            viewDiscount!!.visibility = View.VISIBLE
            // Only a rate strictly between 0 and 1 counts as a discount. For example, 0.8 shows
            // the discount badge, while 0 or 1 falls through to the rebate check.
            if (discountCount > 0 && discountCount < 1) {
                layoutDiscount.visibility = View.VISIBLE
                val tvDiscount = layoutDiscount.findViewById<TextView>(R.id.game_detail_top_desc_discount_count)!!
                tvDiscount.text = DiscountCalculator.formatDiscount(discountCount)
            } else {
                if (softData.hasRebate) {
                    // Rebate type 1 shows the rebate badge; any other type, or no rebate at all,
                    // shows price protection.
                    if (softData.rebateInfo.type == 1) {
                        layoutFanli.visibility = View.VISIBLE
                    } else {
                        layoutPriceProtect.visibility = View.VISIBLE
                    }
                } else {
                    layoutPriceProtect.visibility = View.VISIBLE
                }
            }
        } else {
            // With discounts closed, the rate is ignored and the same rebate rule decides the
            // badge.
            if (softData.hasRebate) {
                if (softData.rebateInfo.type == 1) {
                    layoutFanli.visibility = View.VISIBLE
                } else {
                    layoutPriceProtect.visibility = View.VISIBLE
                }
            } else {
                layoutPriceProtect.visibility = View.VISIBLE
            }
        }
        // Exactly one badge is visible at this point, so each bind that reaches here sends one
        // exposure event, with a code matching that badge.
        if (layoutDiscount.visibility == View.VISIBLE) {
            Analytics.getInstance().newBuilder().put("appName", softData.base?.appName)
                    .put("pkgName", softData.base?.pkgName).send(1841)
        } else if (layoutFanli.visibility == View.VISIBLE) {
            Analytics.getInstance().newBuilder().put("appName", softData.base?.appName)
                    .put("pkgName", softData.base?.pkgName).send(1843)
        } else if (layoutPriceProtect.visibility == View.VISIBLE) {
            Analytics.getInstance().newBuilder().put("appName", softData.base?.appName)
                    .put("pkgName", softData.base?.pkgName).send(1845)
        }
    }

    override fun onClick(v: View) {
        // super.onClick handles taps on the root; the badge ids below are separate from it, so at
        // most one branch posts an event.
        super.onClick(v)
        val id = v.id
        if (id == R.id.game_detail_top_desc_layout_discount) {
            EventBus.getDefault().post(DiscountClickEvent().apply { setId(softData.id) })
            Analytics.getInstance().newBuilder().put("appName", softData.base?.appName)
                    .put("pkgName", softData.base?.pkgName).send(1842)
        } else if (id == R.id.game_detail_top_desc_layout_fanli) {
            EventBus.getDefault().post(FanLiClickEvent().apply { setId(softData.id) })
            Analytics.getInstance().newBuilder().put("appName", softData.base?.appName)
                    .put("pkgName", softData.base?.pkgName).send(1844)
        } else if (id == R.id.game_detail_top_desc_layout_price_protect) {
            EventBus.getDefault().post(PriceProtectClickEvent().apply { setId(softData.id) })
            Analytics.getInstance().newBuilder().put("appName", softData.base?.appName)
                    .put("pkgName", softData.base?.pkgName).send(1846)
        }
    }

}
