package indicator

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import com.ll.jiaoyi.R

/**
 * One tab of a SimpleIndicator: the page it shows, how its row is drawn (indicatorType 1000 text,
 * 1001 icon) and its state (2 selected, 1 not), which the indicator sets as pages change.
 */
open class IndicatorData(val fragment: Fragment, val indicatorType: Int) {
    var onClickListener: View.OnClickListener? = null
    var state = 1

    /** The row's view type in the indicator's adapter. */
    val viewType: Int
        get() = indicatorType

    val clickListener: View.OnClickListener?
        get() = onClickListener

    val style: Int
        get() = state
}

/** A tab drawn as an icon loaded from iconUrl, or as its title while it has none. */
open class IconIndicatorData(fragment: Fragment) : IndicatorData(fragment, 1001) {
    var iconUrl = ""
    var title = ""
    var iconDrawable: Drawable? = null
    var iconHeight = 0
    var iconWidth = 0
    var largeIconHeight = 0
    var largeIconWidth = 0

    val imageUrl: String
        get() = iconUrl

    val drawable: Drawable?
        get() = iconDrawable

    /** The selected tab shows the large icon. */
    val selectedHeight: Int
        get() = largeIconHeight
    val selectedWidth: Int
        get() = largeIconWidth
    val normalHeight: Int
        get() = iconHeight
    val normalWidth: Int
        get() = iconWidth
}

/** A tab drawn as text, larger, bold and darker while selected; paddings are in dp. */
open class TextIndicatorData(fragment: Fragment) : IndicatorData(fragment, 1000) {
    var text = ""
    var paddingTopRes = 0f
    var paddingBottomRes = 0f
    var selectedTextSize = 16f
    var normalTextSize = 14f
    var selectedColorRes = R.color.common_272b37
    var normalColorRes = R.color.common_979ca5
}
