/*
 * Fills one account-for-sale row with the account name and its consumption amount. It also styles
 * a sell button according to whether the item is sellable. setData builds the whole row from one
 * AccountItem. Both click listeners post the same SellAccountEvent, built from that item, to the
 * default EventBus.
 */
package com.ll.llgame.module.exchange.view.widget

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import org.greenrobot.eventbus.EventBus
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderAccountForSaleChildBinding
import event.SellAccountEvent
import model.AccountItem
import rf.MoneyFormat
import hi.AppContext
import util.StringFormatter

class AccountForSaleChildView(context: Context) : FrameLayout(context) {

  val binding: HolderAccountForSaleChildBinding = HolderAccountForSaleChildBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )

  fun setData(data: AccountItem) {
    // The !! throws if sellAccountInfo() returns null, so every item shown here must carry sell
    // info.
    binding.childName.text = data.sellAccountInfo()!!.name
    binding.childConsume.text =
      StringFormatter.fromHtml(
        AppContext.getContext().getString(
          R.string.account_for_sale_game_uin_consume,
          MoneyFormat.format(data.sellAccountInfo()!!.consumeAmount, 2)
        )
      )

    // setOnClickListener also makes the button clickable, so the non-sellable branch must set
    // isClickable to false after this call.
    binding.childSellBtn.setOnClickListener(SaleClickListener(data))
    if (data.isSellable()) {
      binding.childSellBtn.setBackgroundResource(R.drawable.selector_sale_btn)
      // Context.getColor(int) needs API 23, so older devices keep the layout's text color.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        binding.childSellBtn.setTextColor(context.getColor(R.color.primary_color))
      }
      // Replaces the listener set above, so a sellable row ends up with SellClickListener.
      binding.childSellBtn.setOnClickListener(SellClickListener(data))
    } else {
      binding.childSellBtn.setBackgroundResource(R.drawable.bg_common_stroke_ccc_round_btn)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        binding.childSellBtn.setTextColor(context.getColor(R.color.font_gray_999))
      }
      // This must run after the listener is set, or the button would be clickable again.
      binding.childSellBtn.isClickable = false
    }
  }

  /**
   * Stays on the button only for non-sellable rows, where the button is not clickable.
   */
  private class SaleClickListener(private val data: AccountItem) :
    View.OnClickListener {

    override fun onClick(view: View?) {
      EventBus.getDefault()
        .post(SellAccountEvent().apply {
          setAccountId(data.accountId())
          setSoftData(data.softData())
          setSellAccountInfo(data.sellAccountInfo())
        })
    }
  }

  private class SellClickListener(private val data: AccountItem) :
    View.OnClickListener {

    override fun onClick(view: View?) {
      EventBus.getDefault()
        .post(SellAccountEvent().apply {
          setAccountId(data.accountId())
          setSoftData(data.softData())
          setSellAccountInfo(data.sellAccountInfo())
        })
    }
  }
}
