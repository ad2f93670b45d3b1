package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import xb.AccountDetailShareTitleData

/** The goods detail's title over its share channels (view type 107): the layout's text. */
class HolderAccountDetailShareTitle(itemView: View) : BaseViewHolder<AccountDetailShareTitleData>(itemView)
