/*
 * Re-exports the indicator package's three indicator data types under qb.
 */
package qb

typealias IndicatorData = indicator.IndicatorData
typealias IconIndicatorData = indicator.IconIndicatorData
typealias TextIndicatorData = indicator.TextIndicatorData
