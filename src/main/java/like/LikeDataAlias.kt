/*
 * Lets this package's code name qb.LikeData simply as LikeData.
 */
package like

typealias LikeData = qb.LikeData
