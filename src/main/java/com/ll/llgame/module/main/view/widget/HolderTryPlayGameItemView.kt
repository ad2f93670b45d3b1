/*
 * Binds one game in the trial-play grid, showing its icon, name and a coin amount worked out from
 * price and discount. Tapping it opens the general trial-play screen and sends analytics with the
 * game's name and package.
 */
package com.ll.llgame.module.main.view.widget

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderTryPlayGameListItemBinding
import router.ActivityRouter
import model.HolderTryPlayGameItemData
import analytics.Analytics
import java.math.BigDecimal

class HolderTryPlayGameItemView(itemView: View) : BaseViewHolder<HolderTryPlayGameItemData>(itemView), View.OnClickListener{

    private lateinit var binding: HolderTryPlayGameListItemBinding
    init {
        binding = HolderTryPlayGameListItemBinding.bind(itemView)
        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Uses the same arguments as the reward entry in HolderTryPlayGame, so the screen opened
        // is not tied to this game.
        ActivityRouter.openTryPlay(0L, false)
        Analytics.instance().builder()
            .param("appName", mData.item()?.softData()?.gameBase()?.name())
            .param("pkgName", mData.item()?.softData()?.gameBase()?.packageName())
            .param("title", "有奖试玩").send(1584)
    }

    override fun setData(data: HolderTryPlayGameItemData) {
        super.setData(data)
        binding.taskItemIcon.setImage(data.item()?.softData()?.gameBase()?.picture()?.iconUrl(), DefaultImageOptions.defaultImage())
        binding.taskItemName.text = data.item()?.softData()?.gameBase()?.name()
        // Shows price × (discount + 1), rounded half-up to two places. For example, price 10 and
        // discount 0.2 give "12.00". Throws if item, price or discount is null.
        binding.taskItemCoin.text = String.format("%.2f", BigDecimal(data.item()?.price()!!.toDouble()).multiply(BigDecimal((data.item()?.discount()!!.toDouble() + 1))).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat())
    }


}
