/*
 * Makes model.LikeData another name for qb.LikeData; both are one type.
 */
package model

typealias LikeData = qb.LikeData
