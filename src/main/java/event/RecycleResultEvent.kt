package event

/** The recycle result, under the package these callers import. */
typealias RecycleResultEvent = qb.RecycleResultEvent
