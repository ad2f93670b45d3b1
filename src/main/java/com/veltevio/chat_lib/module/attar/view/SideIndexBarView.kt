/*
 * Draws indexDataList as a centred vertical column and reports the entry under the finger to
 * listener. onDraw steps baselines by indexSpacing and sizes FrameLayout params to fit.
 * dispatchTouchEvent maps the touch's share of the height onto a list position, and choseIndex
 * keeps the last reported one.
 */
package com.veltevio.chat_lib.module.attar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicInteger

class SideIndexBarView: View {
    var listener: OnIndexSelectedListener? = null
    var indexDataList: ArrayList<String>? = null
    /**
     * Starts at -1, so any first non-up touch on an entry counts as a change.
     */
    private val choseIndex = AtomicInteger(-1)
    var textSize = 30f
    var indexSpacing = 40f

    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs) {
        init()
    }

    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        e ?: return false
        indexDataList ?: return false
        // Map the vertical touch position onto an entry of the index list
        val indexTo = ((e.y / height) * indexDataList!!.size).toInt()
        // Example: height 400, 10 entries and y 130 give 3; y 400 gives 10, which passes here but
        // never selects.
        if (indexTo > indexDataList!!.size || indexTo < 0) return false
        val index = choseIndex.get()

        // Skipping the current entry makes a drag fire the listener once per change.
        if (e.action != MotionEvent.ACTION_UP && indexTo != index && indexTo < indexDataList!!.size) {
            choseIndex.getAndSet(indexTo)
            listener?.onItemSelected(indexDataList!![choseIndex.get()])
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexDataList.isNullOrEmpty()) {
            return
        }
        val paint = Paint()
        paint.typeface = Typeface.DEFAULT
        paint.textSize = textSize
        paint.color = Color.parseColor("#979ca5")
        paint.isAntiAlias = true
        paint.isFakeBoldText = true
        var y = 0f

        indexDataList!!.forEach {
            val x = (width / 2f) - (paint.measureText(it) / 2f)
            y += indexSpacing
            canvas?.drawText(it, x, y, paint)
        }

        // Size the bar to fit all drawn entries
        when(val lp = layoutParams) {
            is FrameLayout.LayoutParams -> {
                // Baselines start at indexSpacing, so 5 entries at 40 give a height of 200.
                lp.height = y.toInt()
                lp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }
    }

    fun init() {

    }

    interface OnIndexSelectedListener {
        fun onItemSelected(item: String)
    }
}
