package f

/** The game's extended record, under the package this package's callers import. */
typealias GameSoftDataEx = proto.GameSoftDataEx
