/*
 * Lets this package name core.GameActionHelper as manager.GameActionHelper.
 */
package manager

typealias GameActionHelper = core.GameActionHelper
