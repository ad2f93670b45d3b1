/*
 * Shows one recyclable game account with its name, its real recharge amount and a value line. The
 * value line is chosen from the voucher value and the convert-coupon value. Recyclable accounts
 * open the recycle screen when tapped and send an analytics event. Other accounts show a tip and a
 * toast. Each bindData call resets the value line's visibility and the root's click listener, so
 * the view can be rebound to a different account.
 */
package com.ll.llgame.module.exchange.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewGameRecycleAccountBinding
import rf.MoneyFormat
import protocol.RecycleAccount
import router.ActivityRouter
import analytics.Analytics
import util.StringFormatter
import util.ToastUtils as UnrecyclableToast

class GameRecycleAccountView(context: Context) : FrameLayout(context) {

  private val binding: ViewGameRecycleAccountBinding = ViewGameRecycleAccountBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )

  fun bindData(data: RecycleAccount, appName: String, pkgName: String) {
    binding.recycleAccountName.text = data.gameUinInfo.name
    val realCharge = MoneyFormat.format(data.gameUinInfo.realRecharge, 2)
    binding.recycleRealCharge.text =
      StringFormatter.fromHtml(
        resources.getString(R.string.recycle_real_recharge, realCharge)
      )

    // Resets visibility, since an earlier bind may have hidden it in the branch below.
    binding.recycleValue.visibility = View.VISIBLE
    if (data.gameUinInfo.canRecycle) {
      // For example, voucher 5 with coupon 0 takes the voucher-only text, while both values at or
      // below 0 hide the line.
      if (data.convertCouponValue > 0 && data.voucherValue > 0) {
        binding.recycleValue.text =
          StringFormatter.fromHtml(
            resources.getString(
              R.string.recycle_all_value,
              data.voucherValue.toString(),
              data.convertCouponValue.toString()
            )
          )
      } else if (data.convertCouponValue <= 0 && data.voucherValue > 0) {
        binding.recycleValue.text =
          StringFormatter.fromHtml(
            resources.getString(R.string.recycle_only_voucher_value, data.voucherValue.toString())
          )
      } else if (data.convertCouponValue > 0 && data.voucherValue <= 0) {
        binding.recycleValue.text = StringFormatter.fromHtml(
          resources.getString(
            R.string.recycle_only_convert_coupon_value,
            data.convertCouponValue.toString()
          )
        )
      } else {
        binding.recycleValue.visibility = View.GONE
      }
      binding.root.setOnClickListener(object : OnClickListener {
        override fun onClick(v: View?) {
          ActivityRouter.startRecycleAccountActivity(
            context,
            data.gameUinInfo,
            data.voucherValue.toInt(),
            data.convertCouponValue.toInt()
          )
          // Records the tap with the app and package names passed to bindData.
          Analytics.getInstance().newEvent().put("appName", appName).put(
            "pkgName",
            pkgName
          ).send(2959)
        }
      })
    } else {
      // The value line stays visible and shows the tip instead of an amount.
      binding.recycleValue.text = resources.getString(R.string.unable_recycle_tip)
      binding.root.setOnClickListener(unrecyclableClickListener)
    }
  }

  /**
   * One shared stateless listener, used by every unrecyclable row.
   */
  private object unrecyclableClickListener : OnClickListener {
    override fun onClick(v: View?) {
      UnrecyclableToast.show("赎回的小号当天不可再次回收")
    }
  }

}
