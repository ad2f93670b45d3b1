package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import events.ClickVipTipsEvent
import org.greenrobot.eventbus.EventBus
import xb.AccountDetailVipData

/** The goods detail's VIP rebate row (view type 106): a tap asks for the rebate tips. */
class HolderAccountDetailVip(itemView: View) : BaseViewHolder<AccountDetailVipData>(itemView) {
    init {
        itemView.setOnClickListener { EventBus.getDefault().post(ClickVipTipsEvent()) }
    }
}
