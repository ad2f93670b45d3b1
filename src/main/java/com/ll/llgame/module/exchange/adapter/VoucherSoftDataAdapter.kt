/*
 * Shows the soft data vouchers of one item in a plain RecyclerView adapter, one view for each
 * entry and a single view type.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.GameRecycleVoucherSoftDataView
import data.RecycleVoucherSoftData

//单个商品的，软件包资料类代金券
class VoucherSoftDataAdapter(voucherList : List<RecycleVoucherSoftData>): RecyclerView.Adapter<GameRecycleVoucherSoftDataView>() {
    /**
     * This is the same list given to the constructor. Its size is the item count, and each
     * position binds the entry at the same index.
     */
    private val softDataVouchers = voucherList
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GameRecycleVoucherSoftDataView {
        // The layout is inflated with attachToRoot set to false, so the RecyclerView adds the view
        // itself while the parent's layout params still apply.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_game_recycle_voucher_soft_data, parent, false)
        return GameRecycleVoucherSoftDataView(view)
    }

    override fun onBindViewHolder(holder: GameRecycleVoucherSoftDataView, position: Int) {
        holder.bindData(softDataVouchers[position])
    }

    override fun getItemCount(): Int {
        return softDataVouchers.size
    }
}
