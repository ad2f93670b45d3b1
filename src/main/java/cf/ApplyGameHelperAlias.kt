/*
 * Lets callers in package cf use reservation.ApplyGameHelper under this name.
 */
package cf

typealias ApplyGameHelper = reservation.ApplyGameHelper
