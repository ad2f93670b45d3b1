package event

/** The game detail header's taps, under the names the header posts them. */
typealias DetailRootClickEvent = qb.GameDetailIntroductionEvent
typealias DiscountClickEvent = qb.GameDetailDiscountEvent
typealias FanLiClickEvent = qb.GameDetailRebateEvent
typealias PriceProtectClickEvent = qb.GameDetailPriceProtectEvent

/** A recommended game was opened from the remind-me dialog: the dialog closes. */
typealias RemindMeEvent = qb.CloseBottomDialogEvent
