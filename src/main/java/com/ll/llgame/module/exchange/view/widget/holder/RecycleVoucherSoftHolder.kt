/*
 * Binds a titled voucher list by setting the title and attaching a new vertical list adapter on
 * each bind. A spacing decoration is added only when the list has none yet. Because this holder is
 * reused, the count check stops repeated binds from stacking offsets.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderRecycleVoucherSoftBinding
import com.ll.llgame.module.exchange.adapter.VoucherSoftDataAdapter
import model.RecycleVoucherSoftData
import hi.AppContext
import util.DensityUtil

class RecycleVoucherSoftHolder(itemView: View) :
    BaseViewHolder<RecycleVoucherSoftData>(itemView) {
    private val binding: HolderRecycleVoucherSoftBinding =
        HolderRecycleVoucherSoftBinding.bind(itemView)

    /**
     * The layout manager is built from the application context taken from AppContext, not from the
     * holder's context.
     */
    init {
        binding.recycleVoucherContent.layoutManager =
            LinearLayoutManager(AppContext.getContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun setData(data: RecycleVoucherSoftData) {
        super.setData(data)

        binding.recycleVoucherTitle.text = data.title
        // The !! makes a null softDataVouchers throw NullPointerException during binding.
        binding.recycleVoucherContent.adapter = VoucherSoftDataAdapter(data.softDataVouchers!!)

        // 最后一个item底部间距10，其余item底部间距12
        if (binding.recycleVoucherContent.itemDecorationCount == 0) binding.recycleVoucherContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // Null when no adapter is attached, and then every item gets the 12dp offset. With
                // 3 items lastItem is 2, so only position 2 gets 10dp.
                val lastItem = parent.adapter?.itemCount?.minus(1)
                if (lastItem != null && position == lastItem) {
                    outRect.bottom = DensityUtil.dpToPx(mContext, 10f)
                } else {
                    outRect.bottom = DensityUtil.dpToPx(mContext, 12f)
                }
            }
        })
    }
}
