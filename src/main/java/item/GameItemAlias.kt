package item

/** The list row, under the package the income pages import. */
typealias GameItem = entity.GameItem
