package gamedetail

/** A node of the finished test's progress bar. */
typealias TestProgressItem = progress.ProgressNode
