/*
 * Declares a row holder typed to GameItem that adds nothing beyond BaseViewHolder.
 */
package com.ll.llgame.module.reservation.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import entity.GameItem

class HolderNoReservationGame(itemView: View) : BaseViewHolder<GameItem>(itemView)
