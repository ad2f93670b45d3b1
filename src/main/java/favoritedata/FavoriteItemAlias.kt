/*
 * FavoriteItem names dc.FavoriteItem for callers that import this package.
 */
package favoritedata

typealias FavoriteItem = dc.FavoriteItem
