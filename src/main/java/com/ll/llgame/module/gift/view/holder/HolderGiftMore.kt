/*
 * Binds an "expand all" button whose text shows the number of items in giftList and whose clicks
 * go to the adapter's child-click listener.
 */
package com.ll.llgame.module.gift.view.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGiftMoreBinding
import oc.HolderGiftMoreData

class HolderGiftMore(itemView: View) : BaseViewHolder<HolderGiftMoreData>(itemView) {

  private val binding: HolderGiftMoreBinding = HolderGiftMoreBinding.bind(itemView)

  override fun setData(data: HolderGiftMoreData) {
    super.setData(data)

    addOnClickListener(binding.btGiftListMore.id)

    // giftList must be non-null when this row is bound.
    val list = data.giftList!!

    binding.btGiftListMore.text = "展开全部" + list.size + "项"
  }


}
