package f

/** The welfare cards a game includes (month card, free play, welfare coin). */
typealias CardListInfo = proto.Welfare
