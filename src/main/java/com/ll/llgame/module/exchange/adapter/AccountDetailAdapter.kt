/*
 * Builds the rows of an account detail list: BaseQuickAdapter holds the GameItem list and calls
 * onCreateDefViewHolder whenever it needs a new row of some view type. Each known type code is
 * paired with one holder class and one layout, inflated through getItemView against the parent.
 * The class adds no binding code of its own.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailDate
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailPreView
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailRecommendTitle
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailShareChannel
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailShareTitle
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountDetailVip
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountInformation
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountIntroduction
import com.ll.llgame.module.main.view.widget.HolderAccountGoods
import item.GameItem

class AccountDetailAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {
    /**
     * Only types 101 to 104, 106 to 109 and 4001 are accepted. Type 105 and every other code fall
     * through to the exception, so an item whose type is not listed here fails when its row is
     * created.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            101 -> HolderAccountInformation(getItemView(R.layout.holder_account_detail_information, parent))
            102 -> HolderAccountIntroduction(getItemView(R.layout.holder_account_detail_introduction, parent))
            103 -> HolderAccountDetailPreView(getItemView(R.layout.holder_account_detail_img, parent))
            104 -> HolderAccountDetailDate(getItemView(R.layout.holder_account_detail_release_date, parent))
            106 -> HolderAccountDetailVip(getItemView(R.layout.holder_account_detail_vip, parent))
            107 -> HolderAccountDetailShareTitle(getItemView(R.layout.holder_account_detail_share_title, parent))
            108 -> HolderAccountDetailShareChannel(getItemView(R.layout.holder_account_detail_share_channel, parent))
            109 -> HolderAccountDetailRecommendTitle(getItemView(R.layout.holder_account_detail_recommend_title, parent))
            // 4001 reuses the goods row holder from the main module, so any change to that holder
            // also shows in this list.
            4001 -> HolderAccountGoods(getItemView(R.layout.holder_account_goods, parent))
            else -> {
                throw IllegalArgumentException("viewType is not defined")
            }
        }
    }
}
