package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import router.ActivityRouter

/** The official picks strip's trailing "more" entry: opens the official picks page. */
class HolderExchangeAccountRecommendMore(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener { ActivityRouter.openExchangePage() }
    }
}
