/*
 * Shared click handler for the tips link: it opens the help page and sends an analytics event.
 */
package com.ll.llgame.module.my_income.view.activity

import android.view.View
import router.ActivityRouter
import analytics.Analytics

object TipsClickListener : View.OnClickListener {
  override fun onClick(v: View?) {
    ActivityRouter.openHelpPage()
    Analytics.getInstance().tracker().send(3310)
  }
}
