package event

/** The comment posted, under the package these callers import. */
typealias AccountCommentSuccessEvent = qb.AccountCommentSuccessEvent
