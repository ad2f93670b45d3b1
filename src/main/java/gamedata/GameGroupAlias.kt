package gamedata

/** A group of games under a title, under the package the guess-you-like row imports. */
typealias GameGroup = gamelist.GameGroup
