/*
 * Supplies view holders for the gift lists of GiftBaseFragment and its subclasses, picking a
 * received-gift, expired-gift or game-gift holder from the view type.
 */
package com.ll.llgame.module.gift.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.gift.view.holder.GameGiftHolder
import com.ll.llgame.module.gift.view.holder.MyGiftGotHolder
import com.ll.llgame.module.gift.view.holder.MyGiftOutOfDateHolder
import entity.GameItem

class GiftAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    /**
     * Types not matched fall through the when without returning and reach the throw, so the
     * adapter's data may only carry the three types handled here.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        // 5001: got, 5002: out of date, 5003: game gift
        when(viewType) {
            5001 -> {
                val v = getItemView(R.layout.holder_my_gift_has_got, parent)
                return MyGiftGotHolder(v)
            }
            5002 -> {
                val v = getItemView(R.layout.holder_my_gift_out_of_date, parent)
                return MyGiftOutOfDateHolder(v)
            }

            5003 -> {
                val v = getItemView(R.layout.holder_game_gift, parent)
                return GameGiftHolder(v)
            }


        }

        throw IllegalArgumentException("viewType is not defined")
    }


}
