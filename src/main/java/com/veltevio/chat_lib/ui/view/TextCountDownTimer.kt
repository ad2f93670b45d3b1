/*
 * A CountDownTimer that writes the remaining minutes and seconds into two TextViews on each tick
 * and passes its id to the listener when it ends; the countdown runs from millisUntilFinished in
 * countDownInterval steps.
 */
package com.veltevio.chat_lib.ui.view

import android.os.CountDownTimer
import android.widget.TextView
import util.DateUtils
import util.StringFormatter

class TextCountDownTimer(
    private val minuteView: TextView,
    private val secondView: TextView,
    private val listener: TimeCountDownView.CountDownFinishListener?,
    private val id: Int,
    private val millisInFuture: Long,
    millisUntilFinished: Long,
    countDownInterval: Long
) : CountDownTimer(millisUntilFinished, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        minuteView.text = StringFormatter.format("%s", DateUtils.formatMinutes(millisUntilFinished))
        secondView.text = StringFormatter.format("%s", DateUtils.formatSeconds(millisUntilFinished))
    }

    override fun onFinish() {
        // With a null listener, finishing has no effect.
        listener?.onFinished(id)
    }
}
