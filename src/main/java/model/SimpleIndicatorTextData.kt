package model

import androidx.fragment.app.Fragment
import indicator.TextIndicatorData

/**
 * A text tab of a SimpleIndicator set through setters: its text, its size (the selected tab is
 * 2sp larger) and the offset in dp of the selection line below the text.
 */
class SimpleIndicatorTextData(fragment: Fragment) : TextIndicatorData(fragment) {
    fun setText(value: CharSequence) {
        text = value.toString()
    }

    @JvmName("textOf")
    fun getText(): String = text

    fun setTextSize(size: Float) {
        normalTextSize = size
        selectedTextSize = size + 2
    }

    fun setIndicatorOffset(offset: Float) {
        paddingBottomRes = offset
    }
}
