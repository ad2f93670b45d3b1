package tradelog

/** The bill's rows as the server sends them, under the names the bill holders read. */
typealias ConsumeTradeLog = proto.ConsumeTradeLog
typealias RechargeTradeLog = proto.RechargeTradeLog
