/*
 * Shows a game-detail card for an internal test period, with a start–end time line, a progress bar
 * of test days, a tester count and a download button. The host passes data in through setSoftData
 * and setSoftDataEx. A non-null GameSoftDataEx triggers refreshView, which inflates the layout
 * once, keeps it in internalTestView and rebinds it on every later call. setSoftData should be
 * called first, because refreshView hands the current softData to the download bar and to
 * analytics. buildTestDays turns the test's start and end times into at most seven day markers for
 * the progress bar.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ll.jiaoyi.R
import com.ll.llgame.module.game_detail.widget.GameDetailGameTestProgressBar
import com.ll.llgame.view.widget.download.DownloadProgressBar
import f.GameSoftDataEx
import proto.SoftData
import util.Clock
import util.DateUtils
import util.DensityUtil
import mc.HostedView
import mc.Host
import mc.TestDayItem
import rf.TimeFormatter
import analytics.Analytics

/**
 * 内测试玩
 */
internal class GameDetailInternalTestView(context: Context): LinearLayout(context), HostedView {

    private var softData: SoftData? = null
    /**
     * Supplies testFlightInfo, and refreshView and buildTestDays read its start and end times
     * through !!, so testTime must be present before refreshView runs.
     */
    private var softDataEx: GameSoftDataEx? = null
    private var host: Host? = null
    /**
     * Null until the first refreshView inflates it, which is how refreshView tells a first call
     * from a rebind.
     */
    private var internalTestView: View? = null

    init {
        orientation = HORIZONTAL
    }

    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = DensityUtil.dpToPx(context, 0f)
        layoutParams.leftMargin = DensityUtil.dpToPx(context, 15f)
        layoutParams.rightMargin = DensityUtil.dpToPx(context, 15f)
        return layoutParams
    }

    fun refreshView() {
        // 修改内测信息
        val isFirstInflate: Boolean
        if (internalTestView == null) {
            internalTestView = LayoutInflater.from(context).inflate(R.layout.view_game_detail_module_sub_internal_test, null, false)
            isFirstInflate = true
        } else {
            isFirstInflate = false
        }
        val tvTestInfo: TextView? = internalTestView?.findViewById(R.id.tv_game_detail_sub_module_test_title)
        val internalTestProgress: GameDetailGameTestProgressBar? = internalTestView?.findViewById(R.id.game_detail_sub_module_test_test_progress)
        val downloadProgressBarGameDetail: DownloadProgressBar? = internalTestView?.findViewById(R.id.download_progress_bar_game_detail)
        val tvTestCount: TextView? = internalTestView?.findViewById(R.id.tv_game_detail_sub_module_test_count)

        // Binds whatever softData holds at this moment, so setSoftData must come before
        // setSoftDataEx for the button to reflect the game.
        downloadProgressBarGameDetail?.bindSoftData(softData, true)
        downloadProgressBarGameDetail?.setButtonTextSize(16)
        // The callback reads softData at click time, not at registration, so event 1853 carries
        // the latest app and package name.
        downloadProgressBarGameDetail?.setMDownloadClickCallback(object : DownloadProgressBar.DownloadClickCallback {
            override fun onAction(operation: Int) {
                // 点击了下载
                Analytics.getInstance().newBuilder()
                    .put("appName", softData?.base?.appName)
                    .put("pkgName", softData?.base?.pkgName)
                    .send(1853)
            }
        })
        // Start and end times are stored in seconds and are multiplied by 1000 for TimeFormatter.
        tvTestInfo?.text = "测试时间：${TimeFormatter.format((softDataEx!!.testFlightInfo?.testTime?.startTime!!*1000))}～${TimeFormatter.format((softDataEx!!.testFlightInfo?.testTime?.endTime!!*1000))}"

        val testDays = buildTestDays()
        if (testDays.isEmpty()) {
            internalTestProgress?.visibility = View.GONE
        } else {
            internalTestProgress?.visibility = View.VISIBLE
            internalTestProgress?.setData(testDays)
            // TestDayItem times are in seconds, so the millisecond clock is divided by 1000 to
            // match them.
            internalTestProgress?.setProgress(Clock.now() / 1000)
        }

        tvTestCount?.text = "${softDataEx!!.testFlightInfo?.testUserCount}人在测，一起下载参与内测吧"

        // The view is attached and exposure event 1851 is sent only on the first inflate, so
        // repeated refreshes add no duplicate child and repeat no event.
        if (isFirstInflate) {
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            addView(internalTestView, layoutParams)

            // 曝光
            Analytics.getInstance().newBuilder()
                    .put("appName", softData?.base?.appName)
                    .put("pkgName", softData?.base?.pkgName)
                    .send(1851)
        }
    }

    /**
     * 构建测试天列表，游戏中心只展示7天(包括未测试的)，7天之后加到7天为止
     *
     * 根据测试开始时间计算出第一天的时间
     * 测试开始 ～ +7     第1天
     * 测试开始 +7 ～ +14 第8天
     * 测试开始 +14 ～ +21  第15天
     * ......
     */
    private fun buildTestDays(): List<TestDayItem> {
        // Both bounds are converted from seconds to milliseconds for DateUtils, while the times
        // stored in the list stay in seconds.
        val internalTestEndTime = softDataEx?.testFlightInfo?.testTime?.endTime!! * 1000L
        val internalTestStartTime = softDataEx?.testFlightInfo?.testTime?.startTime!! * 1000L
        val daysBetween = DateUtils.daysBetween(internalTestStartTime, internalTestEndTime)

        val testDays = mutableListOf<TestDayItem>()
        // 开始时间
        val firstDayStartTime = DateUtils.getDayStart(internalTestStartTime, "GMT+8:00") / 1000

        // There is one group per started week of the test span; for example, a span that DateUtils
        // counts as 10 days gives 10/7+1 = 2 groups.
        val maxGroup = (daysBetween / 7) + 1
        var step = 1 // 1-7,8-14,15-21
        // group advances together with i, so it always equals i, and only the week holding the
        // current time adds an item, so this loop adds at most one.
        var group = 1 // 1,2,3,4...

        var tempTime = firstDayStartTime

        for (i in 1..maxGroup) {
            // Week one has no lower time bound, so before the test starts the list still begins at
            // 第1天.
            if (i == 1) {
                // 1-7, 测试开始时间离现在是否已经过了7天
                if (Clock.now() < firstDayStartTime*1000 + (7 * 24 * 3600)*1000) {
                    testDays.add(TestDayItem().also {
                        it.title = "第1天"
                        it.time = firstDayStartTime
                    })
                }
            } else {
                // Picks the week that contains now; for example, at start+9 days group 2 matches,
                // which sets tempTime to start+7 days and step to 8, giving 第8天.
                if (Clock.now() >= (firstDayStartTime + (group-1) * 7 * 24 * 3600)*1000 && Clock.now() < (firstDayStartTime + group*7 * 24 * 3600)*1000) {
                    tempTime = firstDayStartTime + ((group-1) * 7 * 24 * 3600)
                    step = (group-1)*7 + 1
                    testDays.add(TestDayItem().also {
                        it.title = "第${step}天"
                        it.time = tempTime
                    })
                }
            }
            group ++
        }

        // If no week matched, step stays 1 and tempTime stays at the first day, so the days added
        // next are numbered from 第2天.
        var tempStep = step
        var localTempTime = tempTime
        // Appends consecutive days after the week's first item until the last added day falls on
        // the end date or seven items exist, with the size checked only after each add; for
        // example, in week one a test ending on the fourth calendar day yields 第1天 to 第4天.
        do {
            // endTime is compared here in seconds, the same unit as localTempTime.
            if (localTempTime > softDataEx?.testFlightInfo?.testTime?.endTime!!) {
                // 超出测试的时间
                break
            }

            // 结束时间和 temp是否同一天
            val isSameDay = DateUtils.isSameDay(softDataEx?.testFlightInfo?.testTime?.endTime!! * 1000L, localTempTime * 1000L)
            if (isSameDay) {
                break
            }

            tempStep += 1
            testDays.add(TestDayItem().also {
                it.title = "第${tempStep}天"
                it.time = firstDayStartTime + (tempStep-1)*24*3600
            })
            localTempTime = firstDayStartTime + (tempStep-1)*24*3600

        } while (testDays.size < 7)
        // The list is empty only when no week matched and the first day is already past or on the
        // end date, and refreshView then hides the progress bar.
        return testDays
    }

    override fun setHost(host: Host?) {
        this.host = host
    }

    override fun setSoftData(data: SoftData) {
        softData = data
    }

    override fun setSoftDataEx(softDataEx: GameSoftDataEx?) {
        this.softDataEx = softDataEx
        // A null value is stored but leaves the view as last drawn, because only non-null data
        // triggers refreshView.
        if (softDataEx == null) {
            return
        }
        refreshView()
    }

    override fun getView(): View {
        return this
    }
}
