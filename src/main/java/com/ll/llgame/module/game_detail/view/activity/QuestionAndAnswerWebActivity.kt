/*
 * Web view screen adding a second right title-bar icon that opens the Q&A notice page in a simple
 * web view.
 */
package com.ll.llgame.module.game_detail.view.activity

import android.view.View
import com.ll.jiaoyi.R
import com.ll.llgame.view.activity.SimpleWebViewActivity
import config.AppConstants
import router.ActivityRouter
import analytics.Analytics

class QuestionAndAnswerWebActivity: SimpleWebViewActivity() {

    override fun initView() {
        super.initView()
        mTitleBar.setRightImgTwo(R.drawable.ic_qa_question, View.OnClickListener {
            ActivityRouter.openSimpleWebView(
                this,
                "问答须知",
                AppConstants.QA_NOTICE_URL,
                false,
                "",
                false
            )
            // Each tap also records analytics event 1773 after opening the page.
            Analytics.getInstance().statTracker.trackEvent(1773)
        })
    }
}
