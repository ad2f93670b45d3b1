package contract

import com.ll.llgame.view.widget.AnchorIndicator
import g.PageHost

/** A game's vouchers in sections, with an indicator of anchors that jump to them. */
interface VoucherView {
    fun showAnchors(list: List<AnchorIndicator.AnchorIndicatorData>)

    fun moveToPosition(position: Int)

    fun getPages(): PageHost

    /** The page's presenter, which claims a tapped voucher for the page's game. */
    val presenter: VoucherPresenter

    /** Loads the vouchers again (after one is claimed). */
    fun refresh()
}
