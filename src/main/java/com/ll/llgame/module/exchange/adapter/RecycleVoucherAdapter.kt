/*
 * Shows the vouchers of one item, one voucher view for each list entry.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.GameRecycleVoucherView
import data.RecycleVoucher

//单个商品的代金券
class RecycleVoucherAdapter(voucherList: List<RecycleVoucher>) :
    RecyclerView.Adapter<GameRecycleVoucherView>() {
    /**
     * This is the same list object passed to the constructor, and the item count is its size.
     */
    private val vouchers = voucherList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameRecycleVoucherView {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_game_recycle_voucher, parent, false)
        return GameRecycleVoucherView(view)
    }

    /**
     * Each position binds the voucher at the same index. Since the count is the list size, the
     * index stays in range as long as the list does not change.
     */
    override fun onBindViewHolder(holder: GameRecycleVoucherView, position: Int) {
        holder.bindData(vouchers[position])
    }

    override fun getItemCount(): Int {
        return vouchers.size
    }
}
