/*
 * Renders a block of test-flight game entries: an optional title image above one row per entry.
 * Each bindSofts call clears the old rows and rebuilds them in list order, giving each row a time
 * text chosen by the entry's status. A click on a row opens either the game or its detail page,
 * then reports an analytics event. All rows share the layout params built once during init.
 */
package com.ll.llgame.module.reservation.view.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.ll.llgame.databinding.ViewReservationTestModuleItemBinding
import com.ll.llgame.module.common.view.widget.LLCommonGameListItemView
import model.TestFlightSoftData
import navigation.ActivityRouter
import gamelist.GameListItemData
import rf.TimeFormatter
import analytics.Analytics

class ReservationTestModuleItemView(context: Context) : FrameLayout(context) {
    private lateinit var binding: ViewReservationTestModuleItemBinding
    /**
     * Kept separately from View.getContext(); it is null-checked before each row view is created.
     */
    private val context: Context?
    private lateinit var layoutParams: ViewGroup.LayoutParams
    /**
     * The binding is inflated first, and the layout params must exist before bindSofts adds any
     * rows.
     */
    init {
        binding = ViewReservationTestModuleItemBinding.inflate(LayoutInflater.from(getContext()), this, true)
        this.context = context
        initLayoutParams()
    }

    /**
     * Each row fills the parent's width, and its height wraps its content.
     */
    fun initLayoutParams() {
        // 自己设置Item的样式
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rebinding replaces the old rows; an empty list leaves the content root visible but empty.
     */
    fun bindSofts(titleUrl: String, softs: MutableList<TestFlightSoftData>) {
        binding.reservationTestModuleItemContentRoot.removeAllViews()
        binding.reservationTestModuleItemContentRoot.isVisible = true

        // An empty URL hides the title image.
        if (TextUtils.isEmpty(titleUrl)) {
            binding.titleImage.isVisible = false
        } else {
            binding.titleImage.isVisible = true
            binding.titleImage.setImage(titleUrl)
        }

        for (dataItem: TestFlightSoftData in softs) {
            val gameItemView = context?.let { LLCommonGameListItemView(it) }
            if (gameItemView != null) {
                val gameListItemData = GameListItemData()
                gameListItemData.softData = dataItem.soft
                gameListItemData.order = dataItem.order
                // Every entry must carry non-null info; otherwise this throws.
                val testFlightInfo = dataItem.info!!

                // Times are in seconds and are scaled to milliseconds. For example, startTime 100
                // and endTime 200 format 100000 ms and 200000 ms joined by "～".
                val time: String? = when (testFlightInfo.status) {
                    1, 2 -> {
                        TimeFormatter.format(testFlightInfo.testTime?.startTime!! * 1000L) + "～" + TimeFormatter.format(testFlightInfo.testTime?.endTime!! * 1000L)
                    }
                    3, 4 -> {
                        // Statuses 3 and 4 show the test range only when there is no positive
                        // publish time; otherwise they show the first-release date.
                        if (testFlightInfo.publishTime <= 0) {
                            TimeFormatter.format(testFlightInfo.testTime?.startTime!! * 1000L) + "～" + TimeFormatter.format(testFlightInfo.testTime?.endTime!! * 1000L)
                        } else {
                            "首发 " + TimeFormatter.formatDate(testFlightInfo.publishTime * 1000L)
                        }
                    }
                    else -> null
                }

                // Statuses other than 1 to 4 give a null time text.
                gameListItemData.timeText = time
                gameItemView.setData(gameListItemData)
            }

            gameItemView?.setOnClickListener {
                // Type 103 opens by package file path; other types open the detail page by name,
                // package and id.
                if (dataItem.soft.base.type == 103) {
                    ActivityRouter.openGame(
                        context,
                        "",
                        dataItem.soft.base.packageFile.path
                    )
                } else {
                    context?.let {
                        ActivityRouter.openSoftDetail(it,
                            dataItem.soft.base.appName,
                            dataItem.soft.base.pkgName,
                            dataItem.soft.id,
                            -1)
                    }
                }

                // The name and package are attached only when non-empty, and a title only for
                // statuses 1 to 4, with 3 and 4 sharing a label.
                val builder: Analytics.Builder = Analytics.instance().builder()

                if (!TextUtils.isEmpty(dataItem?.soft?.base?.appName)) {
                    builder.put("appName", dataItem?.soft?.base?.appName)
                }

                if (!TextUtils.isEmpty(dataItem?.soft?.base?.pkgName)) {
                    builder.put("pkgName", dataItem?.soft?.base?.pkgName)
                }

                if (dataItem.info.status == 3) {
                    builder.put("title", "完成内测")
                } else if (dataItem.info.status == 2) {
                    builder.put("title", "正在测试")
                } else if (dataItem.info.status == 1) {
                    builder.put("title", "即将开测")
                }else if (dataItem.info.status == 4) {
                    builder.put("title", "完成内测")
                }

                builder.report(1594)
            }
            // Rows are appended in the order of softs.
            binding.reservationTestModuleItemContentRoot.addView(gameItemView, layoutParams)
        }
    }
}
