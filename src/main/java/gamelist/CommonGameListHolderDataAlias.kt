/*
 * Lets this package's callers name model.GameListHolderData as CommonGameListHolderData.
 */
package gamelist

typealias CommonGameListHolderData = model.GameListHolderData
