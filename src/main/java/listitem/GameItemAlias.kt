package listitem

/** The list row, under the package its Kotlin callers import. */
typealias GameItem = entity.GameItem
