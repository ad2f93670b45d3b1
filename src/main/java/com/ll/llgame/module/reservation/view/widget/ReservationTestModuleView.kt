/*
 * Shows a reservation/test module: setData takes a list of ReservationTestItem and renders a
 * structType 100 item with softs as the top banner, and every other item as a
 * ReservationTestModuleItemView child. bindTopTestFlight stores the banner's game in topGameData,
 * and onClick later reads it to choose where to navigate. The shared layoutParams is built in
 * init, so it exists before setData adds any children. Analytics events go out when the banner is
 * bound and when it is clicked.
 */
package com.ll.llgame.module.reservation.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.veltevio.basic_lib.util.DefaultImageOptions
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ViewReservationTestModuleBinding
import proto.ReservationTestItem
import proto.TestFlightSoftData
import router.ActivityRouter
import util.Clock
import util.DateUtils
import util.DensityUtil
import model.GameListItemData
import blur.AppConfig
import testflight.releaseTime
import testflight.testInfo
import testflight.testerCount
import rf.TimeFormatter
import analytics.Analytics
import imageloader.BitmapLoadCallback

class ReservationTestModuleView(private val context: Context) : FrameLayout(context), View.OnClickListener {

    /**
     * Inflated with attachToRoot true, so the module layout becomes this FrameLayout's child.
     */
    private val binding: ViewReservationTestModuleBinding = ViewReservationTestModuleBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until a banner item is bound, and onClick does nothing while it is null; setData
     * never resets it.
     */
    private var topGameData: GameListItemData? = null
    /**
     * Shared by every item view added in setData: full width, wrap height and a 15dp top margin.
     */
    private lateinit var layoutParams: LinearLayout.LayoutParams


    init {
        // Init runs after the property initializers, so binding already exists when initLayout
        // attaches the listener.
        initLayout()
    }

    private fun initLayout() {
        binding.widgetTestReservationBannerRoot.setOnClickListener(this)

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0, DensityUtil.dpToPxInt(context, 15f), 0, 0
            )
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.widget_test_reservation_banner_root -> {
                if (topGameData?.data == null) return
                // type 103: open the package file url directly instead of the game detail page
                if (topGameData?.data!!.base.type == 103) {
                    ActivityRouter.startWebViewActivity(
                        context,
                        "",
                        topGameData?.data!!.base.packageFile.url
                    )
                } else {
                    ActivityRouter.startGameDetailActivity(
                        context,
                        topGameData?.data!!.base.appName,
                        topGameData?.data!!.base.pkgName,
                        topGameData?.data!!.id,
                        -1
                    )
                }

                // Each name is added only when it is non-empty, and the event is reported after
                // navigation has started.
                Analytics.getInstance().newEvent().apply {
                    if (!TextUtils.isEmpty(topGameData?.data?.base?.appName)) {
                        putParam("appName", topGameData?.data?.base?.appName)
                    }
                    if (!TextUtils.isEmpty(topGameData?.data?.base?.pkgName)) {
                        putParam("pkgName", topGameData?.data?.base?.pkgName)
                    }
                }.report(1593)
            }
        }
    }

    fun setData(softs: List<ReservationTestItem>) {
        // Clears the children from earlier calls, so calling setData again replaces items instead
        // of stacking them.
        binding.reservationTestModule.removeAllViews()
        if (softs.isEmpty()) {
            binding.reservationTestModule.visibility = View.GONE
        } else {
            binding.reservationTestModule.visibility = View.VISIBLE
            // Example: for [type 100, A, B], the banner is bound and two item views are added. A
            // second type 100 item would rebind the banner over the first.
            softs.forEach { data ->
                var itemView: ReservationTestModuleItemView? = null

                // type 100: the first soft is shown as the top test-flight banner
                if (data.structType == 100
                    && data.softsList.isNotEmpty()
                ) {
                    // The cast throws ClassCastException if the first soft is not a
                    // TestFlightSoftData.
                    bindTopTestFlight(data.softsList[0] as TestFlightSoftData)
                } else {
                    // The constructor context is non-null, so the let block always creates a view.
                    itemView = context?.let {
                        ReservationTestModuleItemView(it)
                    }
                    itemView?.bindSofts(data.titleUrl, data.softsList)

                    // A type 100 item with an empty softsList also reaches this branch and is
                    // shown as a normal item.
                    binding.reservationTestModule.addView(itemView, layoutParams)
                }
            }
        }
    }

    private fun bindTopTestFlight(data: TestFlightSoftData) {
        // Wraps the soft so infoView and onClick work from the same object.
        val createByApp = GameListItemData()
        createByApp.data = data.soft
        var timeInfo: String? = null
        if (data.testInfo != null) {
            // Times are in seconds and are multiplied by 1000 for the formatter. Statuses 1 and 2
            // give a start～end range. Statuses 3 and 4 give the same range when releaseTime ≤ 0,
            // otherwise a release-date string. Any other status gives null.
            timeInfo = when(data.testInfo!!.status) {
                // The !! on testTime fields throws NullPointerException when testTime or its times
                // are missing.
                1, 2 -> {"${TimeFormatter.formatDate(data.testInfo!!.testTime?.startTime!! *1000)}～" +
                        "${TimeFormatter.formatDate(data.testInfo!!.testTime?.endTime!! *1000)}"
                }
                3, 4 -> {
                    if (data.testInfo!!.releaseTime <= 0L) {
                        "${TimeFormatter.formatDate(data.testInfo!!.testTime?.startTime!! * 1000)}～" +
                                "${TimeFormatter.formatDate(data.testInfo!!.testTime?.endTime!! * 1000)}"
                    } else {
                        "首发 ${TimeFormatter.formatReleaseDate(data.testInfo!!.releaseTime * 1000)}"
                    }
                }
                else -> {null}
            }
            // Assigned only when testInfo is present; otherwise timeInfo keeps its default.
            createByApp.timeInfo = timeInfo
        }

        topGameData = createByApp

        binding.infoView.setData(createByApp)

        binding.bannerImage.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setOverrideScaleType(false)
            // The banner is drawn with a 10dp corner radius.
            setCornerRadius(DensityUtil.dpToPx(context, 10f).toFloat()) // 设置圆角
            setImage(data.bannerUrl, DefaultImageOptions.get())
        }

        if (!TextUtils.isEmpty(data.bannerUrl)) {
            // Loads the banner bitmap again and passes it through AppConfig into infoViewBg. A
            // null bitmap is skipped and leaves the background unchanged.
            binding.infoViewBg.loadBitmap(data.bannerUrl, object : BitmapLoadCallback{
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    bitmap?.let {
                        AppConfig
                            .with(context)
                            .radius(80)
                            .sampling(2)
                            .from(it)
                            .into(binding.infoViewBg)
                    }
                }
            })
        }


        // A null status, or one outside 1–4, leaves both text views holding whatever an earlier
        // bind set.
        when(data.testInfo?.status) {
            1 -> {
                // Picks between two labels depending on whether the test start falls on the same
                // day as Clock.now().
                if (DateUtils.isSameDay(
                        data.testInfo!!.testTime?.startTime!! * 1000,
                        Clock.now()
                    )) {
                    binding.widgetTestReservationBannerGameState.text = "今日开测"
                } else {
                    binding.widgetTestReservationBannerGameState.text = "即将开测"
                }
                binding.widgetTestReservationReleaseTime.text =
                    "${TimeFormatter.formatStartTime(data.testInfo!!.testTime?.startTime!! * 1000)}开始"
            }
            2 -> {
                binding.widgetTestReservationBannerGameState.text = "正在测试"
                binding.widgetTestReservationReleaseTime.text = "${data.testInfo?.testerCount}人在测"
            }
            3 -> {
                binding.widgetTestReservationBannerGameState.text = "即将上线"
                binding.widgetTestReservationReleaseTime.text = "游戏优化中"
            }
            4 -> {
                binding.widgetTestReservationBannerGameState.text = "首发预约"
                // When releaseTime ≤ 0, this reuses the start～end range computed above.
                binding.widgetTestReservationReleaseTime.text =
                    if (data.testInfo!!.releaseTime <= 0L) timeInfo
                    else "${TimeFormatter.formatReleaseDate(data.testInfo?.releaseTime!! * 1000)}首发"
            }
        }


        // Reported on every bind of the banner, so each setData call that contains a banner item
        // reports once.
        Analytics.getInstance().newEvent().apply {
            if (!TextUtils.isEmpty(topGameData?.data?.base?.appName)) {
                putParam("appName", topGameData?.data?.base?.appName)
            }
            if (!TextUtils.isEmpty(topGameData?.data?.base?.pkgName)) {
                putParam("pkgName", topGameData?.data?.base?.pkgName)
            }
        }.report(1592)

    }
}
