package event

/** The pay countdown's end, under the name the buy button posts it. */
typealias AccountCountDownEvent = qb.CountDownTimeEvent
