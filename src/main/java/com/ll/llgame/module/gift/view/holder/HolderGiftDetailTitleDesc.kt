/*
 * Binds a titled description section that shows exactly one of three content views: plain text,
 * card-styled text, or rebate rows built on each bind. Non-empty text content wins over the rebate
 * list, and isCard picks between the two text views. When there is no text and the rebate list is
 * null or empty, all three views are hidden. Every show method sets all three visibilities, so a
 * recycled holder never mixes content from two binds.
 */
package com.ll.llgame.module.gift.view.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGiftDetailTitleDescBinding
import com.ll.llgame.databinding.ViewRebateGiftBinding
import f.GiftRebateInfo
import util.DensityUtil
import hi.NumberUtil as PercentUtil
import oc.HolderGiftDetailTitleDescData

class HolderGiftDetailTitleDesc(itemView: View) : BaseViewHolder<HolderGiftDetailTitleDescData>(itemView) {

  private val binding: HolderGiftDetailTitleDescBinding =
    HolderGiftDetailTitleDescBinding.bind(itemView)

  override fun setData(data: HolderGiftDetailTitleDescData) {
    super.setData(data)

    binding.giftContentTitle.text = data.contentTitle
    // Even when rebateList has entries, a non-empty content string means the rebates are never
    // shown.
    if (!TextUtils.isEmpty(data.content)) {
      if (data.isCard) {
        showCardContent(data.content)
      } else {
        showNormalContent(data.content)
      }
    } else {
      val rebateArray = data.rebateList
      if (rebateArray == null || rebateArray.isEmpty()) {
        hideAllContent()
      } else {
        showRebateContent(rebateArray)
      }
    }
  }


  fun hideAllContent() {
    binding.giftNormalContent.visibility = View.GONE
    binding.giftCardContent.visibility = View.GONE
    binding.rebateContentContainer.visibility = View.GONE
  }

  fun showNormalContent(content: String) {
    binding.giftNormalContent.visibility = View.VISIBLE
    binding.giftCardContent.visibility = View.GONE
    binding.rebateContentContainer.visibility = View.GONE
    binding.giftNormalContent.text = content
  }

  fun showCardContent(content: String) {
    binding.giftNormalContent.visibility = View.GONE
    binding.giftCardContent.visibility = View.VISIBLE
    binding.rebateContentContainer.visibility = View.GONE
    binding.giftCardContent.text = content
  }

  fun showRebateContent(list: ArrayList<GiftRebateInfo>) {
    binding.giftNormalContent.visibility = View.GONE
    binding.giftCardContent.visibility = View.GONE
    binding.rebateContentContainer.visibility = View.VISIBLE
    val container = binding.rebateContentContainer
    container.apply {
      // A recycled holder drops the rows of its earlier bind first.
      removeAllViews()
      // One row per rebate, in list order, each full width with a 10dp top margin above it.
      for (giftRebateInfo in list) {
        val view = createRebateView(giftRebateInfo)
        val p = ViewGroup.MarginLayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT
        )
        p.setMargins(0, DensityUtil.dip2px(context, 10f), 0, 0)
        addView(view, p)
      }
    }
  }

  /**
   * Each row's binding is inflated without a parent, so the layout params passed to addView decide
   * its size. The local binding shadows the holder's field, which is read only for its context.
   * The remain text comes from PercentUtil.percent of remainNum over totalNum.
   */
  fun createRebateView(rebate: GiftRebateInfo): View {
    val view = binding.root
    val binding = ViewRebateGiftBinding.inflate(LayoutInflater.from(view.context))
    binding.apply {
      giftName.text = rebate.getName()
      giftDesc.text = rebate.desc
      giftRemain.text = "剩余" +
        PercentUtil.percent(rebate.remainNum, rebate.totalNum) + "%"
    }
    return binding.root
  }

}
