package events

/** The counter-offer, under the name the goods detail subscribes it. */
typealias CommitCounterOfferEvent = qb.CounterOfferEvent
