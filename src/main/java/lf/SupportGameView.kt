package lf

import f.SupportGame

/** The voucher detail's "games it is for" part. */
interface SupportGameView {
    /** null when the games could not be had. */
    fun setSupportGame(supportGame: SupportGame?)
}
