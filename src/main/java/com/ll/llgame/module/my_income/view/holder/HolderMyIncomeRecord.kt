/*
 * Binds one income record row. When the row is tapped, it posts an event on the default EventBus
 * carrying a detail built from the bound item's order data. setData fills in the icon, title, time
 * and amount, and it enables tapping only when the item has detail data.
 */
package com.ll.llgame.module.my_income.view.holder

import android.view.View
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderMyIncomeRecordBinding
import event.IncomeDetailEvent
import rf.MoneyFormat
import rf.TimeFormatter
import model.IncomeDetail
import model.IncomeRecordItem
import util.StringFormatter

class HolderMyIncomeRecord(itemView: View): BaseViewHolder<IncomeRecordItem>(itemView) {

  private val mIncomeRecordBinding = HolderMyIncomeRecordBinding.bind(itemView)

  init {
    // The listener is set once per holder, and setData later turns clicking on or off for each
    // bound item.
    itemView.setOnClickListener {
      EventBus.getDefault().post(IncomeDetailEvent().apply {
        setDetail(buildDetail())
      })
    }
  }

  // Copies the record's order details into the detail shown on click
  private fun buildDetail(): IncomeDetail = IncomeDetail()
      .setOrderNo(mData!!.detailData!!.orderInfo.orderNo)
      .setGameName(mData!!.detailData!!.gameName)
      .setProductName(mData!!.detailData!!.orderInfo.productName)
      .setTime(mData!!.detailData!!.orderInfo.time)
      .setPayMoney(mData!!.detailData!!.orderInfo.payMoney)
      .setDiscount(mData!!.detailData!!.orderInfo.discount)
      .setRealPayMoney(mData!!.detailData!!.orderInfo.realPayMoney)
      .setCouponMoney(mData!!.detailData!!.orderInfo.couponMoney)
      .setVoucherMoney(mData!!.detailData!!.orderInfo.voucherMoney)
      .setPayChannel(mData!!.detailData!!.orderInfo.payChannel)
      .setPayType(mData!!.detailData!!.orderInfo.payType)
      .setAccountName(mData!!.detailData!!.accountName)
      .setMoney(mData!!.money)
      .setDiscountType(mData!!.detailData!!.orderInfo.discountType)
      .setExtra(mData!!.detailData!!)

  override fun setData(t: IncomeRecordItem?) {
    super.setData(t)

    mIncomeRecordBinding.incomeRecordIcon.setImage(t!!.icon)
    mIncomeRecordBinding.incomeRecordTitle.text = t.title
    // time is taken as seconds and scaled to milliseconds, so 1,700,000,000 becomes
    // 1,700,000,000,000. The Long 1000L keeps the product from overflowing if time is an Int.
    mIncomeRecordBinding.incomeRecordTime.text = TimeFormatter.formatTime(t.time * 1000L)
    mIncomeRecordBinding.incomeRecordMoney.text = StringFormatter.format("+%s",
        MoneyFormat.formatDecimal(t.money, 2))
    // Clicking stays off when there is no detail data, which keeps buildDetail's non-null reads
    // from running on a missing detail.
    if (t.detailData != null) {
      itemView.isClickable = true
      mIncomeRecordBinding.incomeRecordArrow.visibility = View.VISIBLE
    } else {
      itemView.isClickable = false
      mIncomeRecordBinding.incomeRecordArrow.visibility = View.GONE
    }
  }
}
