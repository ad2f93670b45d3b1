/*
 * Builds the download confirmation text for the game detail bottom bar and stores board info that
 * arrives over EventBus. The text is either a message with the app name and the formatted
 * discount, or a second message with only the app name. The view registers on the default bus when
 * it is attached to a window and unregisters when detached, so board info is received only while
 * it is attached. softData and mBoardInfo belong to the base class.
 */
package com.ll.llgame.module.game_detail.widget.bottom_download

import android.content.Context
import android.text.Spanned
import com.ll.jiaoyi.R
import discount.DiscountCalculator
import event.BoardInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.StringFormatter

class LiuLiuGameDetailBottomDownloadView(context: Context) : BaseGameDetailBottomDownloadView(context) {

    override val downloadConfirmContent: CharSequence
        get() {
            // The discounted message is formatted first from the app name and DiscountCalculator's
            // description of the rate.
            var content: Spanned = StringFormatter.fromHtml(
                context.getString(
                    R.string.detail_apk_tail_guide_dialog_content,
                    softData!!.base.appName, DiscountCalculator.formatDiscountDesc(softData!!.discount.rate)
                )
            )
            // The second text, which has no discount figure, replaces the first when
            // discounts are closed or the rate counts as full price.
            if (softData != null && (!softData!!.isDiscountOpen || this.isFullPrice(softData!!.discount.rate))) {
                content = StringFormatter.fromHtml(
                    context.getString(
                        R.string.detail_apk_tail_guide_dialog_content2,
                        softData!!.base.appName
                    )
                )
            }
            return content
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister call in onDetachedFromWindow, so the default
        // bus holds this view only while it is attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so mBoardInfo is written on the UI thread
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameBoardInfoReadyEvent(event: BoardInfoEvent?) {
        // A null event, or one without board info, leaves the previously stored mBoardInfo
        // unchanged.
        if (event?.boardInfo == null) {
            return
        }
        mBoardInfo = event.boardInfo
    }
}
