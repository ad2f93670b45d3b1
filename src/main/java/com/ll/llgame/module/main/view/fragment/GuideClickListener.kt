/*
 * Shared click handler for the user info guide: it opens the user info screen, then sends the
 * guide-click analytics event.
 */
package com.ll.llgame.module.main.view.fragment

import android.view.View
import common.ActivityRouter
import stat.AnalyticsEvent
import analytics.Analytics

object GuideClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ActivityRouter.jumpToUserInfo()
        Analytics.getInstance().newEvent().send(AnalyticsEvent.MINE_USER_INFO_GUIDE_CLICK)
    }
}
