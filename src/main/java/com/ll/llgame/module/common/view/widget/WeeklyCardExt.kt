package com.ll.llgame.module.common.view.widget

import core.GameActionHelper
import proto.SoftData
import router.ActivityRouter

/** The game's weekly card is taken on its detail page: opens that page. */
fun GameActionHelper.openWeeklyCard(softData: SoftData) {
    ActivityRouter.openSoftDetail(null, softData)
}
