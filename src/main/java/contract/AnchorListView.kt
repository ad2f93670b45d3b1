package contract

import com.ll.llgame.view.widget.AnchorIndicator
import g.PageHost

/** A list in sections with an indicator of anchors that jump to them. */
interface AnchorListView {
    fun showIndicator(indicator: List<AnchorIndicator.AnchorIndicatorData>)

    fun scrollToPosition(position: Int)

    fun getHost(): PageHost?
}
