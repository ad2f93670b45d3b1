package com.ll.llgame.module.main.view.widget

import proto.ReservationInfo

/** 1 when the reserved game has a rebate with its details, as the feed's cards ask it. */
fun ReservationInfo.rebateHasDetail(): Int = getRebateHasDetail()
