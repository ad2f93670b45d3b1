package qb

/** An event about one game: posted with setId, read as gameId. */
open class GameEvent {
    var gameId: Long = 0

    fun setId(id: Long) {
        gameId = id
    }
}

/** The header was tapped: show the game's introduction. */
class GameDetailIntroductionEvent : GameEvent()

/** The discount label was tapped: show the discount. */
class GameDetailDiscountEvent : GameEvent()

/** The rebate ("返利") label was tapped: show the rebate table. */
class GameDetailRebateEvent : GameEvent()

/** The price-protect label was tapped: show its explanation. */
class GameDetailPriceProtectEvent : GameEvent()

/** "报名内测" was tapped: sign up for the test whose id this carries. */
class StatsEvent : GameEvent()

/** The game's record changed elsewhere (e.g. a card bought): load it again. */
class RefreshGameDataEvent

/** Close the bottom dialog the game detail page shows (a recommended game was opened, ...). */
class CloseBottomDialogEvent

/** An event asked for by a game's id under the name softId. */
open class SoftEvent : GameEvent() {
    var softId: Long
        get() = gameId
        set(value) {
            gameId = value
        }
}

/** The server entry of a game with regular open-server times: show the list of servers. */
class ShowNormalOpenServerEvent : SoftEvent()

/** The server entry of a game without open-server news: offer a reminder. */
class ShowOpenServerRemindMeEvent : SoftEvent()

/** The server entry of a game whose servers open as players come: show [content]. */
class ShowSpecialOpenServerEvent : SoftEvent() {
    var content: String = ""

    var serverName: String
        get() = content
        set(value) {
            content = value
        }
}

/** The included-welfare row was tapped: show the game's welfare cards. */
class ShowIncludeWelfareListEvent {
    var cardList: f.CardListInfo? = null

    var welfareList: f.CardListInfo?
        get() = cardList
        set(value) {
            cardList = value
        }
}

/** Asked for by the server entry; the page shows the matching dialog. */
typealias DynamicServerRequest = ShowSpecialOpenServerEvent
typealias ServerNoticeRequest = ShowOpenServerRemindMeEvent
typealias ServerSubscribeRequest = ShowNormalOpenServerEvent
