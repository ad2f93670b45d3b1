/*
 * A framed view that inflates an icon, a label and a red dot, with chainable setters. It also
 * keeps an entrance id for callers to read back.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ll.llgame.databinding.MineTabEntrancItemBinding

class MineTabEntranceItem(private val context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    fun setIconResource(resId: Int): MineTabEntranceItem {
        binding.mineTabEntranceIcon.setImageResource(resId)
        return this
    }
    /**
     * Stays 0 until setEntranceId is called, and the private setter means only that method can
     * change it.
     */
    var entranceId:Int = 0
        private set
    fun setEntranceId(entranceId: Int): MineTabEntranceItem {
        this.entranceId = entranceId
        return this
    }

    fun setEntranceText(value: String?): MineTabEntranceItem {
        binding.mineTabEntranceText.text = value
        return this
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setRedDotVisibility(visible: Int) {
        binding.mineTabEntranceRedDot.visibility = visible
    }

    /**
     * Works only because the lateinit binding below has no initializer that would run after this
     * block.
     */
    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding =
            MineTabEntrancItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private lateinit var binding: MineTabEntrancItemBinding
}
