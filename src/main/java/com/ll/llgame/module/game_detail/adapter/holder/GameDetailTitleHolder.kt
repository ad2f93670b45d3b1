/*
 * Binds a section title row. It sets the title, always hides the divider and both entrance views,
 * and applies margins and an optional background color from the data.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.databinding.HolderGameDetailTitleBinding
import model.GameDetailTitleData
import util.DensityUtil

class GameDetailTitleHolder(itemView : View) : BaseViewHolder<GameDetailTitleData>(itemView) {

    private val binding = HolderGameDetailTitleBinding.bind(itemView)

    override fun setData(data: GameDetailTitleData) {
        super.setData(data)
        binding.gameDetailTitle.text = data.title
        binding.gameDetailTitleRightDivider.visibility = View.GONE
        data.leftEntrance
        binding.gameDetailTitleLeftEntrance.visibility = View.GONE
        data.rightEntrance
        binding.gameDetailTitleRightEntrance.visibility = View.GONE

        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // Zero or negative bottom margins become 0.
        if (data.bottomMargin > 0) {
            params.bottomMargin = data.bottomMargin
        } else {
            params.bottomMargin = 0
        }
        // Zero or negative top margins fall back to 25dp, e.g. 50px at density 2.
        if (data.topMargin > 0) {
            params.topMargin = data.topMargin
        } else {
            params.topMargin = DensityUtil.dp2px(itemView.context, 25.0f)
        }

        // A color of 0 leaves the current background untouched.
        if (data.backgroundColor != 0) {
            itemView.setBackgroundColor(data.backgroundColor)
        }
    }
}
