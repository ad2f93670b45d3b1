/*
 * Binds one goods entry in the account-exchange grid, showing its icon, game name and price. On
 * click it opens that goods' detail page and reports the app and package names to analytics.
 */
package com.ll.llgame.module.main.view.widget

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderAccountExchangeListItemBinding
import router.ActivityRouter
import bean.ExchangeItemData
import analytics.Analytics
import java.math.BigDecimal

/**
 * 账号交易 游戏item
 *
 */
class HolderAccountExchangeItemView(itemView: View) : BaseViewHolder<ExchangeItemData>(itemView),
    View.OnClickListener {

    val binding = HolderAccountExchangeListItemBinding.bind(itemView)

    init {
        itemView.setOnClickListener(this)
    }
    override fun onClick(v: View) {
        // A click does nothing when the bound item has no goods.
        mData.goods?.let {
            ActivityRouter.jumpToGoodsDetail(it.id)
            Analytics.getInstance().event().put("appName", mData.goods?.softData?.base?.appName)
                .put("pkgName", mData.goods?.softData?.base?.pkgName)
                .put("title", "角色交易").report(1584)
        }
    }

    override fun setData(data: ExchangeItemData) {
        super.setData(data)
        binding.itemIcon.setImage(data.goods?.softData?.base?.thumbnail?.url, DefaultImageOptions.get())
        binding.itemName.text = data.goods?.softData?.base?.appName
        // The price is divided by 100 and shown with two decimals, rounding half up: 1999 gives
        // ¥19.99. Throws when goods or price is null.
        binding.itemCoin.text = String.format(
            "¥%.2f",
            BigDecimal(data.goods?.price!!).divide(
                BigDecimal(100)
            ).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
        )
    }
}
