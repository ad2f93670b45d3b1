/*
 * FavoriteManager names cc.FavoriteManager for callers importing this package.
 */
package favoritemanager

typealias FavoriteManager = cc.FavoriteManager
