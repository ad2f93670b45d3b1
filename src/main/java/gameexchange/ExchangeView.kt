package gameexchange

import g.PageHost

/** A game's page of accounts on sale. */
interface ExchangeView {
    fun getView(): PageHost
}
