package ad

/** The game-ad popups' row, under the name this package's callers use. */
typealias AdItem = model.AdItem
