package content

/** The game detail page's parts, under the package the game detail screen imports. */
typealias ContentFactory = ic.ContentFactory
typealias GameDetailContentFactory = ic.DefaultContentFactory
