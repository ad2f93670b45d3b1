/*
 * Binds the header row of a group of accounts for sale from one game. It shows the game icon and
 * name, the account count and a price summary, and the arrow and background reflect whether the
 * group is expanded. Tapping the header asks the adapter to expand or collapse the group at this
 * position. The click handler, arrow, icon and name are set only when softData.base is present.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderAccountForSaleGroupBinding
import model.AccountGroupItem
import rf.MoneyFormat
import hi.AppContext
import util.StringFormatter

class AccountForSaleGroupHolder(itemView: View) : BaseViewHolder<AccountGroupItem<*>>(itemView) {

    private val binding = HolderAccountForSaleGroupBinding.bind(itemView)

    override fun setData(item: AccountGroupItem<*>?) {
        super.setData(item)
        if (item == null) {
            return
        }
        if (null != item.softData && item.softData?.base != null) {
            binding.holderAccountContainer.setOnClickListener {
                // Position and mData are read when the tap happens, not when binding, so the
                // toggle uses the holder's current item and place in the list.
                val position = getAdapterPosition()
                val item = mData
                if (item!!.isExpanded) {
                    mAdapter.collapse(position, true)
                } else {
                    mAdapter.expand(position, true)
                }
            }

            if (item.isExpanded) {
                binding.arrow.setImageResource(R.drawable.ic_collapse)
            } else {
                binding.arrow.setImageResource(R.drawable.ic_expand)
            }
            if (item.softData != null) {
                // An empty thumbnail URL still calls setImage with an empty string, so the icon
                // shows whatever the default image options supply.
                if (!TextUtils.isEmpty(item.softData?.base?.thumbnail?.url)) {
                    binding.icon.setImage(item.softData?.base?.thumbnail?.url, DefaultImageOptions.get())
                } else {
                    binding.icon.setImage(
                        "",
                        DefaultImageOptions.get()
                    )
                }
            } else {
                binding.icon.setImage("", DefaultImageOptions.get())
            }

            if (!TextUtils.isEmpty(item.softData?.base?.appName)) {
                binding.holderAccountForSaleName.text = item.softData?.base?.appName
            }
        }
        binding.holderAccountForSaleCount.text = AppContext.get().getString(R.string.account_for_sale_game_uin_count, item.count)

        // With totalPrice 100 and price 80, the difference of 20 is positive, so the line shows
        // "80.00" and "20.00". Equal values, or price above totalPrice, hide the line.
        if (mData!!.totalPrice - mData!!.price > 0) {
            binding.holderAccountForSaleRequireMoney.visibility = View.VISIBLE
            binding.holderAccountForSaleRequireMoney.text = StringFormatter.toRichText(mContext.getString(
                R.string.account_for_sale_require_money,
                MoneyFormat.format(mData!!.price, 2),
                MoneyFormat.format(mData!!.totalPrice - mData!!.price, 2)
            ))
        } else {
            binding.holderAccountForSaleRequireMoney.visibility = View.GONE
        }

        // Expanded groups use a top-rounded card background, collapsed ones the full card
        // background.
        if (mData!!.isExpanded) {
            itemView.setBackgroundResource(R.drawable.bg_top_radius_card)
        } else {
            itemView.setBackgroundResource(R.drawable.bg_common_card)
        }
    }
}
