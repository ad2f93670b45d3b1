/*
 * A small label that shows a reservation count, or hides itself when the count is not positive.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ll.llgame.databinding.ReservationLabelBinding
import hi.FileSizeFormatter

class ReservationLabel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding: ReservationLabelBinding

    init {
        binding = ReservationLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A positive count is formatted by FileSizeFormatter with argument 1 and shown; zero or less
     * hides the label and leaves the old text in place.
     */
    fun setReservationCount(count: Int) {
        if (count > 0) {
            binding.reservationCount.text = FileSizeFormatter.format(count, 1)
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Narrows the value to Int and delegates to the Int overload.
     */
    fun setReservationCount(count: Long) {
        setReservationCount(count.toInt())
    }
}
