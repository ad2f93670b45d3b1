/*
 * Renders a recycle-voucher section as a module header over a four-column vertical grid. The grid
 * is fed by a nested adapter that maps each VoucherData in the section's list to one
 * GameDetailRecycleVoucherItemView.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderGameDetailRecycleVoucherListItemBinding
import com.ll.llgame.module.game_detail.widget.GameDetailRecycleVoucherItemView
import com.ll.llgame.module.voucher.view.adapter.model.VoucherData
import model.RecycleVoucherData
import util.ApplicationUtils

class GameDetailRecycleVoucherHolder(itemView: View) :
    BaseViewHolder<RecycleVoucherData>(itemView) {
    private val binding = HolderGameDetailRecycleVoucherListItemBinding.bind(itemView)
    override fun setData(data: RecycleVoucherData) {
        super.setData(data)
        binding.moduleBar.setData(data.header)
        // A new four-column layout manager is installed on every bind.
        binding.voucherGrid.layoutManager = GridLayoutManager(itemView.context, 4, RecyclerView.VERTICAL, false)
        // Null vouchers give a null adapter, so the grid shows no cells.
        val adapter = data.vouchers?.let { GameDetailRecycleVoucherAdapter(it) }
        binding.voucherGrid.adapter = adapter
    }

    class GameDetailRecycleVoucherAdapter(
        vouchers: ArrayList<VoucherData>
    ) :
        RecyclerView.Adapter<GameDetailRecycleVoucherItemView>() {
        /**
         * Keeps the list passed in, so the item count follows that list's size.
         */
        private var mData: ArrayList<VoucherData> = vouchers

        override fun onBindViewHolder(holder: GameDetailRecycleVoucherItemView, position: Int) {
            // Position indexes the list directly and must stay below getItemCount.
            holder.bindData(mData[position])
        }

        /**
         * Inflates the cell layout from the parent's context, or from the application context when
         * that is null, with attachToRoot false so RecyclerView attaches it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameDetailRecycleVoucherItemView {
            val view: View?
            if (parent.context != null) {
                view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.game_detail_recycle_voucher_item_view, parent, false)
                return GameDetailRecycleVoucherItemView(view)
            }
            view = LayoutInflater.from(ApplicationUtils.getContext())
                .inflate(R.layout.game_detail_recycle_voucher_item_view, parent, false)
            return GameDetailRecycleVoucherItemView(view)
        }

        override fun getItemCount(): Int {
            return mData.size
        }
    }
}
