package stats

/** "报名内测", under the name the will-test row posts it. */
typealias StatsEvent = qb.StatsEvent
