/*
 * Builds the row holders for the reservation game lists. The base adapter passes each row's view
 * type to onCreateDefViewHolder, which inflates the matching layout and wraps it in its holder
 * class. Rows get their data from the load listener that ReservationGameListBaseActivity sets.
 */
package com.ll.llgame.module.reservation.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.common.view.widget.BTCommonGameListHolder
import com.ll.llgame.module.main.view.widget.HolderTitle
import com.ll.llgame.module.reservation.view.widget.holder.HolderMyReward
import com.ll.llgame.module.reservation.view.widget.holder.HolderNoReservationGame
import com.ll.llgame.module.reservation.view.widget.holder.HolderSubTitle
import entity.GameItem

class ReservationGameListAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    public override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // Each of the five handled view types pairs one layout with one holder class, so a new row
        // kind needs its own branch here.
        val viewHolder: BaseViewHolder<*> = when (viewType) {
            20001 -> {
                val view: View = getItemView(R.layout.holder_title, parent)
                HolderTitle(view)
            }
            20002 -> {
                val view: View = getItemView(R.layout.bt_holder_common_game_list_item, parent)
                BTCommonGameListHolder(view)
            }
            4 -> {
                val view: View = getItemView(R.layout.holder_no_reservation_game, parent)
                HolderNoReservationGame(view)
            }
            3 -> {
                val view: View = getItemView(R.layout.holder_my_reward, parent)
                HolderMyReward(view)
            }
            2 -> {
                val view: View = getItemView(R.layout.holder_sub_title, parent)
                HolderSubTitle(view)
            }
            else -> {
                throw IllegalArgumentException("viewType is not defined")
            }
        }

        return viewHolder
    }

    companion object {

    }
}
