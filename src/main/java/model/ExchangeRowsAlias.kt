package model

/** The trading rows, under the package their callers import. */
typealias SaleRecordData = xb.SaleRecordData
typealias HolderAccountInformationData = xb.AccountDetailItem
typealias ExchangeOfficialItem = xb.ExchangeOfficialItem
