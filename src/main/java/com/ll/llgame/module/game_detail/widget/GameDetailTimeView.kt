/*
 * Shows a time labelled as today or tomorrow, followed by its hour and minute, with each digit in
 * its own TextView. All four digit views use the app's number typeface. The binding is inflated
 * and attached in the constructor, so setData can be called at any time after construction.
 */
package com.ll.llgame.module.game_detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ll.llgame.databinding.ViewGameDetailTimeBinding
import font.AppConfig
import util.Clock
import util.DateUtils

class GameDetailTimeView : FrameLayout {

    val binding: ViewGameDetailTimeBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            ViewGameDetailTimeBinding.inflate(LayoutInflater.from(context), this, true)

        applyTypeface()
    }

    fun applyTypeface() {
        binding.timeHourStart.typeface = AppConfig.instance.numberTypeface
        binding.timeHourEnd.typeface = AppConfig.instance.numberTypeface
        binding.timeMinuteStart.typeface = AppConfig.instance.numberTypeface
        binding.timeMinuteEnd.typeface = AppConfig.instance.numberTypeface
    }

    fun setData(time: Long) {
        // Times of zero or less return early and leave the view unchanged.
        if (time <= 0) {
            return
        }
        if (DateUtils.isSameDay(time, Clock.now())) {
            binding.timeDay.text = "今天"
        } else if (DateUtils.isTomorrow(time)) {
            binding.timeDay.text = "明天"
        } else {
            // For any other day, the day label and timeEnd are hidden instead of showing a date.
            binding.timeDay.visibility = GONE
            binding.timeEnd.visibility = GONE
        }
        // Digits of "HH:mm"; index 2 is the separator
        val str = DateUtils.formatHourMinute(time)
        // Each character is routed by its index, and unmapped indexes produce null, which the safe
        // call skips. So "09:30" sets 0, 9, 3 and 0, and the colon and any extra characters are
        // ignored.
        str.toCharArray().forEachIndexed { index, c ->
            when (index) {
                0 -> binding.timeHourStart
                1 -> binding.timeHourEnd
                3 -> binding.timeMinuteStart
                4 -> binding.timeMinuteEnd
                else -> null
            }?.text = c.toString()
        }
    }
}
