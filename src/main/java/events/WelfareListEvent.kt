package events

/** The included-welfare row's tap, under the name the row posts it. */
typealias WelfareListEvent = qb.ShowIncludeWelfareListEvent
