package xb

/** The income history row, under the name the history page builds it by. */
typealias HolderExchangeIncomeHistory = IncomeHistoryData
