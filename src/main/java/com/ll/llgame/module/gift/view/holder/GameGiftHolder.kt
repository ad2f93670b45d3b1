/*
 * Binds one gift row, where a GiftItem points into its rebateList by index, and opens the gift
 * detail page when the row is tapped.
 */
package com.ll.llgame.module.gift.view.holder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGameGiftBinding
import fb.ActivityRouter
import util.DensityUtil
import oc.GiftItem

class GameGiftHolder(itemView: View) : BaseViewHolder<GiftItem>(itemView) {

  private val binding: HolderGameGiftBinding = HolderGameGiftBinding.bind(itemView)

  init {
    // The listener is set once and reads mData at click time, so it always uses the item bound
    // most recently.
    itemView.setOnClickListener {
      ActivityRouter.jumpToGiftDetail(
        itemView.context,
        mData.rebateList,
        mData.index,
        1,
        mData.gameName,
        mData.label,
        mData.gameIcon
      )
    }
  }

  override fun setData(data: GiftItem) {
    super.setData(data)

    // A null list, or an index at or past its size, returns without touching any view.
    val rebateInfos = data.rebateList ?: return
    if (data.index >= rebateInfos.size) {
      return
    }
    val giftRebateInfo = rebateInfos[data.index]


    // The first type-3 entry gets a 5dp top margin; every other row resets the margin to 0 so a
    // recycled row doesn't keep it.
    if (giftRebateInfo.type == 3 && data.isFirst) {
      (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin =
        DensityUtil.dip2px(mContext, 5f)
    } else {
      (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin =
        DensityUtil.dip2px(mContext, 0f)
    }

    // The label shows only on the first item of a group with a non-empty label, and the padding
    // switches with it.
    if (!TextUtils.isEmpty(data.label) && data.isFirst) {
      binding.giftLabel.visibility = View.VISIBLE
      binding.giftLabel.text = data.label
      applyPadding(true)
    } else {
      binding.giftLabel.visibility = View.GONE
      applyPadding(false)
    }

    binding.giftTitle.text = giftRebateInfo.getName()
    binding.giftContent.text = giftRebateInfo.desc
  }

  /**
   * Both variants use 12dp on the sides; the labelled one arranges 15dp and 45dp vertically, while
   * the plain one uses 15dp top and bottom.
   */
  fun applyPadding(hasLabel: Boolean) {
    if (hasLabel) {
      val left = DensityUtil.dip2px(mContext, 12f)
      val top = DensityUtil.dip2px(mContext, 15f)
      val bottom = DensityUtil.dip2px(mContext, 45f)
      binding.contentLayout.setPadding(left, bottom, left, top)
    } else {
      val left = DensityUtil.dip2px(mContext, 12f)
      val dy = DensityUtil.dip2px(mContext, 15f)
      binding.contentLayout.setPadding(left, dy, left, dy)
    }
  }

}
