package channel

/** The share platforms' names, under the package the game detail page's bottom bar imports. */
typealias AppInstance = platform.AppInstance
