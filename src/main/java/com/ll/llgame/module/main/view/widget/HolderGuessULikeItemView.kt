/*
 * Binds a recommended-game tile from a GameInfo: icon, name, first category, and a click listener
 * supplied by the data, with the discount label always hidden.
 */
package com.ll.llgame.module.main.view.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.HolderGuessULikeItemBinding
import entity.GameInfo

/**
 * 猜你喜欢游戏item
 *
 */
class HolderGuessULikeItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding = HolderGuessULikeItemBinding.bind(itemView)
    fun bindGameItem(data: GameInfo) {
        val softData = data.softData
        binding.guessYouLikeGameIcon.setImage(
            softData.base.thumbnail.url,
            DefaultImageOptions.get()
        )
        binding.root.setOnClickListener(data.clickListener)
        binding.guessYouLikeDiscountLabel.visibility = View.GONE
        binding.guessYouLikeGameName.text = softData.base.appName
        // Only the first category is shown; with none, the text is set to an empty string so a
        // recycled view doesn't keep an old category.
        binding.guessYouLikeGameCategory.text = if (softData.categorysCount > 0) {
            softData.getCategorys(0).name
        } else ""
    }
}
