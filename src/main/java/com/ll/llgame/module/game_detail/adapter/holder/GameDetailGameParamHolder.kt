/*
 * A FrameLayout that inflates the game parameter layout into itself and copies size, version and
 * update text from GameParamData into its three fields.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ll.llgame.databinding.HolderGameDetailGameParamBinding
import detail.GameParamData

class GameDetailGameParamHolder(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    /**
     * Passing this with attachToParent true adds the inflated layout as this FrameLayout's child
     * at construction.
     */
    val binding = HolderGameDetailGameParamBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setData(data: GameParamData) {
        binding.gameDetailIntroductionGameParameterSize.text = data.size
        binding.gameDetailIntroductionGameParameterVersion.text = data.version
        binding.gameDetailIntroductionGameParameterUpdate.text = data.update
    }
}
