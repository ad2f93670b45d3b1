package f

/** The trading records, under the package their Kotlin callers import. */
typealias BuyItem = proto.BuyItem
typealias PayResult = proto.PayResult
typealias AccountGame = proto.AccountGame
typealias GoodsItem = proto.GoodsItem
typealias SaleItem = proto.SaleItem
typealias AccountExchangeProto = proto.AccountExchangeProto
