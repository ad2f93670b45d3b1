/*
 * Lets this package name cc.FavoriteManager as manager.FavoriteManager.
 */
package manager

typealias FavoriteManager = cc.FavoriteManager
