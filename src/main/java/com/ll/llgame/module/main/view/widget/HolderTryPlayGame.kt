/*
 * Shows a paid trial-play section with a title image or a text title, a reward total shortened to
 * "万" units, and a grid of at most four games. Tapping the reward view opens the trial-play screen
 * and sends an analytics event.
 */
package com.ll.llgame.module.main.view.widget

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.HolderTryPlayGameBinding
import router.ActivityRouter
import model.HolderTryPlayGameData
import adapter.TryPlayGameAdapter
import analytics.Analytics
import java.math.BigDecimal

class HolderTryPlayGame(itemView: View) : BaseViewHolder<HolderTryPlayGameData>(itemView), View.OnClickListener{
    private val binding = HolderTryPlayGameBinding.bind(itemView)

    init {
        binding.holderTryPlayReward.setOnClickListener(this)
        // Four columns match the four-game limit applied in setData, so the games fill one row.
        binding.tryPlayGameGrid.layoutManager = GridLayoutManager(mContext, 4)
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.holder_try_play_reward -> {
                ActivityRouter.openTryPlay(0L, false)
                Analytics.instance().builder().param("title","有奖试玩").send(1585)
            }
        }
    }

    override fun setData(data: HolderTryPlayGameData) {
        super.setData(data)
        // With neither a title image nor a title, both views are hidden.
        if (!TextUtils.isEmpty(data.titleImage())) {
            Glide.with(mContext).load(data.titleImage())
                .into(binding.holderTryPlayTitleIv)
            binding.holderTryPlayTitleIv.visibility = View.VISIBLE
            binding.holderTryPlayTitleTv.visibility = View.GONE
        } else if (!TextUtils.isEmpty(data.title())) {
            binding.holderTryPlayTitleIv.visibility = View.GONE
            binding.holderTryPlayTitleTv.visibility = View.VISIBLE
            binding.holderTryPlayTitleTv.text = data.title()
        } else {
            binding.holderTryPlayTitleIv.visibility = View.GONE
            binding.holderTryPlayTitleTv.visibility = View.GONE
        }

        // 奖励值除以 100，超过一万时以“万”为单位显示
        val coinValue = data.rewardCount()!!/100
        val coinRemarkValue = when {
            coinValue <= 10_000 -> {
                coinValue.toString()
            }
            coinValue <= 99999.99 -> {
                "${BigDecimal(coinValue).divide(BigDecimal(10000)).setScale(2, BigDecimal.ROUND_DOWN).toDouble()}万"
            }
            else -> {
                val totalMoney = BigDecimal(coinValue).divide(BigDecimal(10000))
                "${totalMoney.setScale(0, BigDecimal.ROUND_DOWN).toInt()}万"
            }
        }
        binding.holderTryPlayRewardTv.text = coinRemarkValue
        // A null games list leaves the grid with no adapter, and any games after the fourth are
        // dropped.
        binding.tryPlayGameGrid.adapter = data.games()?.filterIndexed { index, _ -> index < 4 }?.let { TryPlayGameAdapter(it) }
    }
}
