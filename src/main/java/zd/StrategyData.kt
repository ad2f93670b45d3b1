package zd

import proto.UserStrategyInfo

/** A row of the user's strategy articles. */
class StrategyData(val info: UserStrategyInfo)
