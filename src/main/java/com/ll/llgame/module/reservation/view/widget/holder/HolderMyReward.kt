/*
 * Binds one reward row from MyRewardData.rewardData: the icon, title, description, a formatted
 * award time and the game name, each behind a fixed label.
 */
package com.ll.llgame.module.reservation.view.widget.holder

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderMyRewardBinding
import reservation.MyRewardData
import rf.TimeFormatter

class HolderMyReward(itemView: View) : BaseViewHolder<MyRewardData>(itemView) {
    private val binding: HolderMyRewardBinding = HolderMyRewardBinding.bind(itemView)

    override fun setData(data: MyRewardData) {
        super.setData(data)

        binding.icon.setImage(data.rewardData.iconUrl, DefaultImageOptions.get())

        binding.myRewardTitle.text = data.rewardData.title
        binding.myRewardDesc.text = data.rewardData.desc

        // The timestamp is taken as seconds and multiplied by 1000L, so the product stays a Long.
        // For example, 1,700,000,000 becomes 1,700,000,000,000 ms.
        val str = TimeFormatter.formatTime(data.rewardData.getTimestamp() * 1000L)
        binding.myRewardTime.text = "获奖时间：$str"
        binding.myRewardGameName.text = "获奖游戏：${data.rewardData.gameName}"
    }
}
