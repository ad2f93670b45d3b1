package gc

import f.CardListInfo

/** What the welfare card popup shows: the game's names and its welfare cards. */
class PopUpParams {
    var appName: String = ""
    var pkgName: String = ""
    var cardList: CardListInfo? = null

    /** The cards, under the name the popup reads them. */
    val cardListInfo: CardListInfo?
        get() = cardList
}
