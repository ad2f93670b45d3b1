package entity

/** A game of a game group, under the package this package's callers import. */
typealias GameInfo = gamelist.GameInfo
