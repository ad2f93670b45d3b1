/*
 * Shows a horizontal card with a title, an optional description and a two-step progress widget,
 * built from the test-flight info in the extended game data. Only a non-null setSoftDataEx
 * triggers refresh, which inflates the binding on its first run and reuses it afterwards. Text,
 * layout anchors and progress data are rewritten in place on each refresh. The container attach
 * and the analytics report happen only on the refresh that inflates the binding. The names in that
 * report come from whatever setSoftData stored before that call.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount

import analytics.Analytics
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ll.llgame.databinding.ViewGameDetailModuleSubFinishTestBinding
import gamedetail.Host
import gamedetail.HostedView
import gamedetail.TestProgressItem
import proto.GameSoftDataEx
import proto.SoftData
import util.Clock
import util.DateUtils
import util.DensityUtil

class GameDetailFinishTestView : LinearLayout, HostedView {
  constructor(context: Context) : super(context) {
    orientation = HORIZONTAL
  }

  private var host: Host? = null
  override fun setHost(host: Host?) {
    this.host = host
  }

  private var softData: SoftData? = null
  override fun setSoftData(data: SoftData) {
    softData = data
  }

  private var softDataEx: GameSoftDataEx? = null
  override fun setSoftDataEx(data: GameSoftDataEx?) {
    softDataEx = data

    // A null value is stored but does not trigger a refresh, so whatever the card last showed
    // stays on screen.
    if (data == null) {
      return
    }

    refresh()
  }

  override fun getView(): View = this

  private var binding: ViewGameDetailModuleSubFinishTestBinding? = null

  /**
   * Gives full width, content height and 15 dp side margins, converted to pixels for the screen
   * density.
   */
  override fun getViewLayoutParams(): ViewGroup.LayoutParams {
    val lp = LayoutParams(
        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
    )
    lp.topMargin = DensityUtil.dpToPx(context, 0f)
    lp.leftMargin = DensityUtil.dpToPx(context, 15f)
    lp.rightMargin = DensityUtil.dpToPx(context, 15f)
    return lp
  }

  private fun refresh() {
    // Set only when this call inflates the binding, so attaching and reporting happen once, not on
    // every refresh.
    var newViewCreated = false
    if (binding == null) {
      val inflater = LayoutInflater.from(context)
      binding = ViewGameDetailModuleSubFinishTestBinding.inflate(inflater)
      newViewCreated = true
    }
    binding?.tvGameDetailSubModuleTestTitle?.text = softDataEx!!.testFlightInfo.title

    val testFlightInfo = softDataEx?.testFlightInfo
    if (testFlightInfo == null || TextUtils.isEmpty(testFlightInfo.desc)) {
      binding?.finishTestGiftDesc?.visibility = View.GONE
      // Without a description, the progress bar sits directly below the title
      if (binding != null) {
        // Both branches write topToBottom on the same params object, so a description that appears
        // or disappears between refreshes re-anchors the progress bar each time.
        val layoutParams = binding!!.gameDetailSubModuleTestTestProgress.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = binding!!.tvGameDetailSubModuleTestTitle.id
      }
    } else {
      binding?.finishTestGiftDesc?.text = testFlightInfo.desc
      binding?.finishTestGiftDesc?.visibility = View.VISIBLE
      // With a description, the progress bar sits below the description
      if (binding != null) {
        val layoutParams = binding!!.gameDetailSubModuleTestTestProgress.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topToBottom = binding!!.finishTestGiftDesc.id
      }
    }

    val progressList = arrayListOf<TestProgressItem>()
    val item1 = TestProgressItem()
    item1.label = "游戏优化"
    // The seconds timestamp is scaled to milliseconds for DateUtils and back to seconds, so it
    // shares a unit with the value passed to setProgress.
    item1.time = DateUtils.toTimeZoneMillis(softDataEx!!.testFlightInfo.testTime.timestamp * 1000, "GMT+8:00") / 1000
    progressList.add(item1)
    val item2 = TestProgressItem()
    item2.label = "即将上线"
    // Shown two days before the online time
    item2.time = DateUtils.toTimeZoneMillis(softDataEx!!.testFlightInfo.onlineTime * 1000, "GMT+8:00") / 1000 - 3600 * 48
    progressList.add(item2)

    binding?.gameDetailSubModuleTestTestProgress?.setType(2)
    binding?.gameDetailSubModuleTestTestProgress?.setData(progressList)
    // The current time is also given in seconds, so the widget compares it with the two item times
    // in one unit.
    binding?.gameDetailSubModuleTestTestProgress?.setProgress(Clock.currentTime() / 1000)
    if (newViewCreated && binding != null) {
      // The report reads softData at this moment, so the names are null if setSoftData has not yet
      // been called.
      addView(binding!!.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
      Analytics.instance()
          .builder()
          .put("appName", softData?.base?.appName)
          .put("pkgName", softData?.base?.pkgName)
          .report(1851)
    }
  }
}
