package mc

/** A day of the running test on its progress bar. */
typealias TestDayItem = progress.ProgressNode
