package qb

/** The user's expired gifts were listed and there are some: they can be cleared. */
class ExpiredGiftEvent
