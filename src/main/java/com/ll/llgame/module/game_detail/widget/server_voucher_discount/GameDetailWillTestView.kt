/*
 * Shows a game's closed-test card by inflating one layout on the first refresh and then filling it
 * from the SoftData and GameSoftDataEx the host supplies. If the game has a package file or a
 * speed-up package file with a non-empty path, a download bar replaces the sign-up button.
 * Otherwise the button shows the sign-up status and, when it can be clicked, posts a StatsEvent
 * through EventBus. In both cases the card fills in the test time range, a countdown or dated
 * title, and a sign-up count, and it sends analytics reports on first display and on clicks.
 * setSoftData must come before setSoftDataEx, because setSoftDataEx triggers refreshContent, which
 * reads both.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.greenrobot.eventbus.EventBus as EventCenter
import com.ll.jiaoyi.R
import com.ll.llgame.module.game_detail.widget.GameDetailTimeView
import com.ll.llgame.view.widget.download.DownloadProgressBar
import proto.GameBase
import proto.GameSoftDataEx
import proto.SoftData
import util.Clock
import util.DateUtils
import util.DensityUtil
import host.Host
import host.HostedView
import stats.StatsEvent
import rf.TimeFormatter
import analytics.Analytics

class GameDetailWillTestView(context: Context) : LinearLayout(context), HostedView {

    private var host: Host? = null
    private var softData: SoftData? = null
    private var softDataEx: GameSoftDataEx? = null

    /**
     * Inflated by the first refreshContent call and reused after that, so later refreshes only
     * rebind values into the same views.
     */
    private var contentView: View? = null

    init {
        orientation = HORIZONTAL
    }

    fun refreshContent() {
        // True only on the call that inflates the layout, so the view is added and the display
        // report is sent just once.
        var isFirst = false
        if (contentView == null) {
            isFirst = true
            contentView = LayoutInflater.from(context)
                .inflate(R.layout.view_game_detail_module_sub_will_test, null, false)
        }
        val titleTv = contentView?.findViewById<TextView>(R.id.tv_game_detail_sub_module_test_title)
        val subTitleTv =
            contentView?.findViewById<TextView>(R.id.tv_game_detail_sub_module_test_sub_title)
        val joinTv =
            contentView?.findViewById<TextView>(R.id.tv_game_detail_sub_module_test_join)
        val countTv =
            contentView?.findViewById<TextView>(R.id.tv_game_detail_sub_module_test_count)
        val timeTv: GameDetailTimeView? =
            contentView?.findViewById(R.id.tv_game_detail_sub_module_test_time)
        val downloadBar =
            contentView?.findViewById<DownloadProgressBar>(R.id.download_progress_bar_game_detail)
        // Either package file with a non-empty path is enough to take the download branch. A null
        // softData fails both checks and falls through to the sign-up branch.
        if (softData?.base?.hasPackageFile() == true && !TextUtils.isEmpty(softData!!.base.packageFile.path) || softData?.base?.hasSpeedUpPackageFile() == true && !TextUtils.isEmpty(
                softData!!.base.speedUpPackageFile.path
            )
        ) {
            downloadBar?.visibility = View.VISIBLE
            downloadBar?.setButtonTextSize(16)
            joinTv?.visibility = View.GONE

            // Minimal copy of the game data carrying only what the download bar needs
            val gameBaseBuild = GameBase.newBuilder()
            if (softData!!.base != null) {
                if (softData!!.base.hasAppName()){
                    gameBaseBuild.appName = softData!!.base.appName
                }
                if (softData!!.base.hasPkgName()){
                    gameBaseBuild.pkgName = softData!!.base.pkgName
                }
                if (softData!!.base.hasPackageFile()){
                    gameBaseBuild.packageFile = softData!!.base.packageFile
                }
                if (softData!!.base.hasSpeedUpPackageFile()){
                    gameBaseBuild.speedUpPackageFile = softData!!.base.speedUpPackageFile
                }
                if (softData!!.base.hasVersionName()){
                    gameBaseBuild.versionName = softData!!.base.versionName
                }

                // The bar gets a copy holding only the base fields copied above plus the id, and
                // the count text is then constrained to sit below the bar.
                val newBean = SoftData.newBuilder().setBase(gameBaseBuild.build()).setId(softData!!.id).build()
                downloadBar?.bindSoftData(newBean, true)
                (countTv?.layoutParams as ConstraintLayout.LayoutParams).topToBottom =
                    R.id.download_progress_bar_game_detail
            }
            // Reports on every download-bar action, whatever status value is passed in.
            downloadBar?.setMDownloadClickCallback(object : DownloadProgressBar.DownloadClickCallback {
                override fun onAction(status: Int) {
                    Analytics.getInstance()
                        .newBuilder()
                        .put("appName", softData?.base?.appName)
                        .put("pkgName", softData?.base?.pkgName)
                        .report(1853)
                }

            })
        } else {
            // Requires softDataEx and its testFlightInfo to be present. A signUpStatus of 1 shows
            // the button dimmed to 0.7 alpha and disabled, while any other value leaves it active
            // and clickable.
            if (softDataEx!!.testFlightInfo.signUpStatus == 1) {
                joinTv?.text = "已报名"
                joinTv?.alpha = 0.7f
                joinTv?.isEnabled = false
            } else {
                joinTv?.text = "报名内测"
                joinTv?.alpha = 1f
                joinTv?.isEnabled = true
                joinTv?.setOnClickListener {
                    EventCenter.getDefault().post(StatsEvent().apply {
                        setId(softDataEx!!.testFlightInfo?.testFlightId!!)
                    })
                    Analytics.getInstance()
                        .newBuilder()
                        .put("appName", softData?.base?.appName)
                        .put("pkgName", softData?.base?.pkgName)
                        .report(1852)
                }
            }
        }

        // Times are stored in seconds and multiplied by 1000 before formatting, so 1,700,000,000
        // becomes 1,700,000,000,000 ms.
        subTitleTv?.text =
            "测试时间：" + TimeFormatter.formatDateTime(softDataEx!!.testFlightInfo?.testTime?.startTime!! * 1000) +
                    "～" + TimeFormatter.formatDateTime(softDataEx!!.testFlightInfo?.testTime?.endTime!! * 1000)


        val item = softDataEx!!.testFlightInfo.testTime
        // When DateUtils.isBefore reports the start as earlier than Clock.now(), the title is
        // hidden, timeTv is shown with the start time, and the subtitle gets 20dp above it.
        // Otherwise the title is shown and timeTv is hidden.
        if (DateUtils.isBefore(item.startTime * 1000, Clock.now())) {
            titleTv?.visibility = View.GONE
            softDataEx!!.testFlightInfo?.testTime?.startTime?.let { timeTv?.setData(it * 1000) }
            timeTv?.visibility = View.VISIBLE
            val layouParams = subTitleTv?.layoutParams as ConstraintLayout.LayoutParams
            layouParams.setMargins(
                layouParams.leftMargin,
                DensityUtil.dpToPx(this.context, 20f),
                layouParams.rightMargin,
                layouParams.bottomMargin
            )
            subTitleTv?.layoutParams = layouParams
        } else {
            titleTv?.visibility = View.VISIBLE
            timeTv?.visibility = View.GONE
        }

        titleTv?.text = TimeFormatter.formatDate(softDataEx!!.testFlightInfo?.testTime?.startTime!! * 1000)+" 删档内测"

        // The server's count text is used when present. Otherwise the raw count is shown followed
        // by the sign-up suffix, so a count of 42 appears as 42 plus that suffix.
        if (TextUtils.isEmpty(softDataEx!!.testFlightInfo?.countText) ){
            countTv?.text = softDataEx!!.testFlightInfo?.count.toString() + "人已报名"
        }else{
            countTv?.text = softDataEx!!.testFlightInfo?.countText
        }


        // Added with full width and wrapped height, only on the call that inflated the layout.
        if (isFirst) {
            addView(contentView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            Analytics.getInstance()
                .newBuilder()
                .put("appName", softData?.base?.appName)
                .put("pkgName", softData?.base?.pkgName)
                .report(1851)
        }

    }

    /**
     * Gives the card 15dp margins on the left and right and no top margin.
     */
    override fun getViewLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = DensityUtil.dpToPx(context, 0f)
            leftMargin = DensityUtil.dpToPx(context, 15f)
            rightMargin = DensityUtil.dpToPx(context, 15f)
        }
    }

    override fun getView(): View {
        return this
    }

    override fun setHost(host: Host?) {
        this.host = host
    }

    override fun setSoftData(data: SoftData) {
        this.softData = data
    }

    /**
     * A null value is stored but skips the refresh, so the previous content stays on screen.
     */
    override fun setSoftDataEx(soft: GameSoftDataEx?) {
        this.softDataEx = soft
        if (soft == null) return
        refreshContent()
    }
}
