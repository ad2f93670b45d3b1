/*
 * A FrameLayout that lays out up to two rows of recommended games, each game drawn by a fresh
 * GuessGameItemView, then hands moreGames to the title bar. Each bind clears both rows first, so
 * calling setData again replaces the games rather than appending to them.
 */
package com.ll.llgame.module.game_detail.adapter.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.ll.llgame.databinding.HolderGameDetailGuessGameListItemBinding
import guess.GuessGameItemView
import detail.GuessULikeData

class GameDetailGuessULikeHolder(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val binding = HolderGameDetailGuessGameListItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setData(data: GuessULikeData) {
        val gameList = data.games
        // A null or empty list returns before clearing, so the views from the previous bind and
        // the title bar stay as they were.
        if (gameList.isNullOrEmpty()) {
            return
        }

        // 前四个游戏为第一列，其余为第二列
        binding.llFirstColumn.removeAllViews()
        binding.llSecondColumn.removeAllViews()
        // With a weight sum of 4 and weight 1 per game, each game takes a quarter of the row
        // whatever the count. Three games leave a quarter empty.
        binding.llFirstColumn.weightSum = 4f
        binding.llSecondColumn.weightSum = 4f

        var parent = binding.llFirstColumn
        var index = 0
        // One LayoutParams instance is shared by every added game view, so all games get the same
        // equal-weight, centered slot.
        val layoutParams = LinearLayout.LayoutParams(
            0,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
            gravity = Gravity.CENTER
        }

        gameList.forEach {
            // Index 4 onward all go to the second row, so six games split 4 and 2. Beyond eight,
            // the second row holds more than its weight sum of 4.
            if (index >= 4) {
                parent = binding.llSecondColumn
            }
            val gameItemView = GuessGameItemView(context)
            gameItemView.bindData(it)
            parent.addView(gameItemView.view, layoutParams)
            index++
        }

        binding.titleBar.setData(data.moreGames)
    }
}
