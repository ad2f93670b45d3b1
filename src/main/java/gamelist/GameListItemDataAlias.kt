package gamelist

/** The game-list row's data, under the package this package's callers import. */
typealias GameListItemData = model.GameListItemData
