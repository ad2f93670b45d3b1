package proto

/** The game's extended record under its short name. */
typealias SoftDataEx = GameSoftDataEx
