package vb

import g.PageHost
import proto.SaleItem

/** The sale records tab and its counter-offer sheet. */
interface SaleRecordView {
    val callback: PageHost

    fun refreshList()

    /** The listing whose counter-offers the sheet shows. */
    fun setSaleItem2(item: SaleItem?)

    /** A change of a listing was refused: 1013 while it is locked (ordered or sold). */
    fun onError(code: Int)

    /** Opens the counter-offer sheet of the listing offerId (its goods id). */
    fun showCounterOfferList(offerId: Long)

    fun showTopViews()

    fun hideTopViews()
}
