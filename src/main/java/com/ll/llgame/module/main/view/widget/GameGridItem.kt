/*
 * A grid cell for one game. The layout is inflated on construction, and setData fills in the icon,
 * name, first category and an optional label, and takes the cell's click listener from the
 * GameInfo.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.llgame.databinding.WidgetGameGridItemBinding
import dd.GameInfo
import rb.DiscountCalculator

class GameGridItem : FrameLayout {
    private lateinit var binding: WidgetGameGridItemBinding
    /**
     * Holds the constructor's context in a field of its own, which shadows the View's context
     * property inside this class.
     */
    private val context: Context

    constructor(context: Context):super(context) {
        this.context = context
        initBinding()
    }

    fun initBinding() {
        binding = WidgetGameGridItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(data: GameInfo) {
        val gameItem = data.softData
        binding.guessYouLikeGameIcon.setImage(gameItem.base.thumbnail.url, DefaultImageOptions.get())
        binding.root.setOnClickListener(data.clickListener)

        binding.guessYouLikeDiscountLabel.visibility = View.GONE
        val discount = DiscountCalculator.calculateDiscount(gameItem)
        // Precedence: a positive discount shows the label with that value; otherwise a non-empty
        // reservation label text makes the label visible without setting its content here; with
        // neither, the label stays hidden.
        if (discount > 0) {
            binding.guessYouLikeDiscountLabel.visibility = View.VISIBLE
            binding.guessYouLikeDiscountLabel.showDiscount(discount, 2)
        } else if (!TextUtils.isEmpty(gameItem.reservation.labelText)){
            binding.guessYouLikeDiscountLabel.visibility = View.VISIBLE
        } else {
            binding.guessYouLikeDiscountLabel.visibility = View.GONE
        }

        binding.guessYouLikeGameName.text = gameItem.base.appName
        // A game with no categories gets an empty string instead of a read at index 0.
        binding.guessYouLikeGameCategory.text = if (gameItem.categorysCount > 0) gameItem.getCategorys(0).name else ""
    }
}
