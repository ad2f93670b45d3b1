package qb

/** The try-play task's loading event, under the package this package's callers import. */
typealias TaskLoadingEvent = event.TaskLoadingEvent
