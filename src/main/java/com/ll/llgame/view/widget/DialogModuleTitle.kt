/*
 * Builds a horizontal row in code: a small bar in the primary colour, then a bold 16sp title that
 * setData fills from the data's title.
 */
package com.ll.llgame.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.jiaoyi.R
import model.GameDetailTitleData

/**
 * The heading of a module in a game-detail sheet (rebate, welfare, vouchers, guesses): a short
 * coloured bar before the module's title in bold.
 */
class DialogModuleTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * The title view is the only child changed after init.
     */
    private val title = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        val bar = View(context)
        bar.setBackgroundColor(resources.getColor(R.color.project_root_primary_color))
        // The bar is 3dp by 14dp converted to pixels, and toInt truncates: at density 2.75 that is
        // 8 by 38 pixels.
        addView(bar, LayoutParams((3 * density).toInt(), (14 * density).toInt()))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        title.setTextColor(resources.getColor(R.color.color_272b37))
        title.typeface = Typeface.DEFAULT_BOLD
        val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // marginStart puts the 6dp gap on the bar's side in both left-to-right and right-to-left
        // layouts.
        titleParams.marginStart = (6 * density).toInt()
        addView(title, titleParams)
    }

    fun setData(data: GameDetailTitleData) {
        title.text = data.title
    }
}
