package strategymodel

/** The strategy row, under the package the strategy tab imports. */
typealias StrategyData = zd.StrategyData
