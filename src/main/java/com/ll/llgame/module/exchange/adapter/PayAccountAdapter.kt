/*
 * Builds the rows of an account payment page and keeps the payment method holder so that its
 * countdown can be stopped from outside the list.
 */
package com.ll.llgame.module.exchange.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.module.exchange.view.widget.holder.HolderAccountInformation
import com.ll.llgame.module.exchange.view.widget.holder.HolderPaymentMethod
import com.ll.llgame.module.exchange.view.widget.holder.HolderPaymentTips
import item.GameItem

class PayAccountAdapter : BaseQuickAdapter<GameItem, BaseViewHolder<*>>() {

    //为了处理倒计时
    private var paymentMethodHolder : HolderPaymentMethod? = null


    /**
     * Cancels the countdown on the payment method holder stored last. It does nothing if no type
     * 201 row has been created yet.
     */
    fun refreshPaymentMethod() {
        paymentMethodHolder?.cancelCountDown()
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            101 -> HolderAccountInformation(
                getItemView(
                    R.layout.holder_account_detail_information,
                    parent
                )
            )
            // Each new type 201 holder replaces the stored one, so refreshPaymentMethod can cancel
            // only the newest holder's countdown.
            201 -> HolderPaymentMethod(
                getItemView(
                    R.layout.holder_account_pay_method,
                    parent
                )
            ).apply {
                paymentMethodHolder = this
            }
            202 -> HolderPaymentTips(getItemView(R.layout.holder_account_pay_tip, parent))
            else -> throw IllegalArgumentException("viewType is not defined")
        }
    }
}
