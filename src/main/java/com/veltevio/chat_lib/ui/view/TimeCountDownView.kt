/*
 * A LinearLayout that shows a start-time message built from label and badge TextViews. When
 * DateUtils.isWithinCountDownRange accepts the target time, it shows minute and second badges that
 * a TextCountDownTimer keeps updating. Otherwise it shows fixed month, day and hour badges read
 * from the target time. The view holds at most one timer in its field, which is cancelled on every
 * showCountDown call, and the finish callback reports the id passed in.
 */
package com.veltevio.chat_lib.ui.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.veltevio.chat_lib.R
import hi.AppContext
import util.DateUtils
import util.DensityUtil
import util.Clock as UserManager
import java.util.Calendar

class TimeCountDownView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    /**
     * Badge sizes are converted from dp to px once through the app context: 17 dp wide and 20 dp
     * high.
     */
    val itemHeight: Int = DensityUtil.dpToPx(AppContext.getContext(), 20f)
    val itemWidth: Int = DensityUtil.dpToPx(AppContext.getContext(), 17f)
    private var timer: CountDownTimer? = null

    interface CountDownFinishListener {
        fun onFinished(position: Int)
    }

    fun padTwoDigits(num: Int): String {
        // Values up to 9 get a leading zero, e.g. 7 gives "07" and 12 gives "12".
        return if (num > 9) num.toString() else "0$num"
    }

    fun createLabel(label: String): View {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            text = label
            // The label color is set only on API 23 and above; older devices keep the default text
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextColor(context.getColor(R.color.color_fa4c46))
            }
        }
    }

    fun createBadge(content: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            text = content
            val badge = GradientDrawable()
            // White text and the badge fill are applied only on API 23 and above, so on older
            // devices the rounded drawable has no fill color set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setTextColor(context.getColor(R.color.white))
                badge.setColor(context.getColor(R.color.color_f1605e))
            }
            badge.cornerRadius = DensityUtil.dpToPxFloat(AppContext.getContext(), 1f).toFloat()
            background = badge
        }
    }

    fun showCountDown(remainingTime: Long, id: Int, listener: CountDownFinishListener?) {
        visibility = View.VISIBLE
        // A timer of an earlier call stops, so it neither ticks nor reports its old id.
        timer?.cancel()
        if (DateUtils.isWithinCountDownRange(remainingTime)) {
            // remainingTime is treated as an absolute time in milliseconds. For example, a target
            // 90,000 ms after the current time gives a 90,000 ms duration for the timer.
            var timeLeft = remainingTime - UserManager.getCurrentTime()
            if (timeLeft <= 0) {
                visibility = View.GONE
            }

            removeAllViews()
            // -2 is the ViewGroup.LayoutParams.WRAP_CONTENT value, so labels take their text size.
            addView(createLabel("红包将于"), -2, -2)
            val minuteBadge = createBadge("")
            val secondsBadge = createBadge("")
            // The badges are created empty and get their text only when the timer ticks.
            startCountDown(timeLeft, minuteBadge, secondsBadge, id, listener)
            addView(minuteBadge, itemWidth, itemHeight)
            addView(createLabel("分"), -2, -2)
            addView(secondsBadge, itemWidth, itemHeight)
            addView(createLabel("秒 开抢"), -2, -2)
        } else {
            removeAllViews()
            // The Calendar uses the default time zone, and MONTH is zero-based, hence the +1; a
            // March target gives 2 + 1, shown as "03".
            val date = Calendar.getInstance().apply { timeInMillis = remainingTime }
            addView(createLabel("红包将于"), -2, -2)
            addView(
                createBadge(padTwoDigits(date.get(Calendar.MONTH) + 1)),
                itemWidth,
                itemHeight
            )
            addView(createLabel("月"), -2, -2)
            addView(
                createBadge(padTwoDigits(date.get(Calendar.DAY_OF_MONTH))),
                itemWidth,
                itemHeight
            )
            addView(createLabel("日"), -2, -2)
            addView(
                createBadge(padTwoDigits(date.get(Calendar.HOUR_OF_DAY))),
                itemWidth,
                itemHeight
            )
            addView(createLabel("点 开抢"), -2, -2)
        }
    }

    fun startCountDown(
        duration: Long,
        minuteView: TextView,
        secondView: TextView,
        id: Int,
        listener: CountDownFinishListener?
    ) {
        // The new timer replaces the field without cancelling the old one, so callers cancel
        // first, as showCountDown does. The duration serves as both the total and the remaining
        // time, with one tick per 1000 ms.
        timer = TextCountDownTimer(minuteView, secondView, listener, id, duration, duration, 1000L).start()
    }
}
