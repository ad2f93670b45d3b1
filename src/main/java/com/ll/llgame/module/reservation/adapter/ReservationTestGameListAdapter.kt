/*
 * Builds the row holders for the test-reservation game list. The enclosing NestedScrollView is
 * handed to the base adapter, and onCreateDefViewHolder maps each view type to its layout and
 * holder.
 */
package com.ll.llgame.module.reservation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.chad.library.adapter.base.BaseNestedScrollViewQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.main.view.widget.HolderTitleImage
import com.ll.llgame.module.reservation.view.widget.holder.HolderReservationTestGameItem
import entity.GameItem

class ReservationTestGameListAdapter(scrollView: NestedScrollView?) :
    BaseNestedScrollViewQuickAdapter<GameItem, BaseViewHolder<*>>(scrollView) {

    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Only two types are known here, and 20001 maps to HolderTitleImage rather than the
        // HolderTitle used by ReservationGameListAdapter, so rows from that list can't be reused
        // here unchanged.
        val viewHolder: BaseViewHolder<*> = when (viewType) {
            17 -> {
                val view: View = getItemView(R.layout.holder_reservation_test_item, parent)
                HolderReservationTestGameItem(view)
            }
            20001 -> {
                val view: View = getItemView(R.layout.holder_title_image, parent)
                HolderTitleImage(view)
            }
            else -> {
                throw IllegalArgumentException("viewType is not defined")
            }
        }
        return viewHolder
    }
}
