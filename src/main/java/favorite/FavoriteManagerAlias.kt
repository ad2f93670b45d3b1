package favorite

/** The one favourites manager, under the package the list widgets import. */
typealias FavoriteManager = cc.FavoriteManager
