/*
 * Makes model.FavoriteItem another name for dc.FavoriteItem; both are one type.
 */
package model

typealias FavoriteItem = dc.FavoriteItem
