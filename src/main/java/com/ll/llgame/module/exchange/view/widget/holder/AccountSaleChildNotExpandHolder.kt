/*
 * Binds a non-expandable entry for one game's accounts for sale. It shows the icon, name, account
 * count and price summary, and lists each account as an AccountForSaleChildView inside a
 * container. Icon and name are set only when mSoftData.base exists. The price line appears only
 * when totalPrice exceeds price.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderSaleAllChildBinding
import com.ll.llgame.module.exchange.view.widget.AccountForSaleChildView
import model.AccountSaleChildData
import rf.MoneyFormat
import hi.AppContext
import util.StringFormatter

class AccountSaleChildNotExpandHolder(itemView: View): BaseViewHolder<AccountSaleChildData>(itemView) {

    private val binding = HolderSaleAllChildBinding.bind(itemView)

    override fun setData(data: AccountSaleChildData) {
        super.setData(data)
        if (data.mSoftData != null && data.mSoftData?.base != null) {
            // A missing thumbnail and an empty URL both fall back to setImage with an empty string
            // and the default options.
            if (data.mSoftData?.base?.thumbnail != null) {
                if (!TextUtils.isEmpty(data.mSoftData?.base?.thumbnail?.url)) {
                    binding.accountForSaleIcon.setImage(data.mSoftData?.base?.thumbnail?.url, DefaultImageOptions.get())
                } else {
                    binding.accountForSaleIcon.setImage(
                        "",
                        DefaultImageOptions.get()
                    )
                }
            } else {
                binding.accountForSaleIcon.setImage("", DefaultImageOptions.get())
            }

            if (data.mSoftData != null && !TextUtils.isEmpty(data.mSoftData?.base?.appName)) {
                binding.holderAccountForSaleName.text = data.mSoftData?.base?.appName
            }
        }
        binding.holderAccountForSaleCount.text = AppContext.get().getString(
            R.string.account_for_sale_game_uin_count,
            data.count
        )

        // With totalPrice 50 and price 30, the line shows "30.00" and "20.00". When the two are
        // equal, the line is hidden.
        if (data.totalPrice - data.price > 0) {
            binding.holderAccountForSaleRequireMoney.visibility = View.VISIBLE
            binding.holderAccountForSaleRequireMoney.text = StringFormatter.toRichText(mContext.getString(
                R.string.account_for_sale_require_money,
                MoneyFormat.format(data.price,2),
                MoneyFormat.format(data.totalPrice - data.price,2)
            ))
        } else {
            binding.holderAccountForSaleRequireMoney.visibility = View.GONE
        }

        if (data.accounts != null) {
            // Clearing first stops child views from piling up when this holder is bound again.
            // When accounts is null, the container is left as it was.
            binding.accountForSaleGroup.removeAllViews()
            for (account in data.accounts!!) {
                binding.accountForSaleGroup.addView(
                    AccountForSaleChildView(mContext).apply {
                        setData(account)
                    })
            }
        }
    }

}
