/*
 * A FrameLayout that inflates the sub detail layout into itself and shows the game introduction
 * under the title 游戏简介.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ll.llgame.databinding.HolderGameDetailSubDetailBinding
import detail.IntroductionData

class GameDetailIntroductionHolder(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    val binding = HolderGameDetailSubDetailBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setData(data: IntroductionData) {
        // An empty or null introduction skips both assignments, leaving the title and text as the
        // layout or the last bind set them.
        if (!TextUtils.isEmpty(data.introduction)) {
            //游戏简介
            binding.tvTitle.text = "游戏简介"
            binding.welfareDetail.text = data.introduction
        }
    }
}
