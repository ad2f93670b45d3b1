/*
 * Shows the user's gifts as two tabs in a ViewPager, with received gifts on page 0 and expired
 * gifts on page 1, plus a title-bar action that clears expired gifts. initView builds the tabs and
 * the hidden action, and setupPageListener then shows or hides the action on each page change. The
 * page listener and the ExpiredGiftEvent handler both show the action only on page 1, and only
 * when the expired list has data. A tap on the action opens a confirm dialog, whose positive
 * button starts clearExpiredGifts. Its network callbacks hide the loading dialog, show a toast,
 * and on success refresh the expired tab.
 */
package com.ll.llgame.module.gift.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding
import com.ll.llgame.module.gift.fragment.ExpiredGiftFragment
import com.ll.llgame.module.gift.fragment.GiftBaseFragment
import com.ll.llgame.module.gift.fragment.GotGiftFragment
import com.ll.llgame.view.activity.BaseActivity
import f.GiftProto
import fb.ActivityTracker
import g.NetCallback
import net.NetResult
import util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pf.GiftRepository
import qb.ExpiredGiftEvent
import analytics.Analytics as StatTracker
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

class MyGiftActivity : BaseActivity() {

  private lateinit var binding: ActivityCommonTabIndicatorViewpagerBinding
  /**
   * Holds the expired tab's fragment so page selection can read its data count and a successful
   * clear can refresh it; it is assigned in initView, before either of those can run.
   */
  private var expiredFragment: GiftBaseFragment? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(layoutInflater)
    setContentView(binding.root)

    initView()
    setupPageListener()
    StatTracker.instance().reporter().report(2134)
    // Registration pairs with the unregister in onDestroy, and comes after initView so a delivered
    // event always finds binding set.
    EventBus.getDefault().register(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  /**
   * An expired-list load reveals the clear action only if page 1 is on screen; while on page 0
   * nothing changes, and onPageSelected re-checks the count when the user switches over.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onExpiredGiftLoadSuccessEvent(event: ExpiredGiftEvent) {
    if (binding.activityCommonViewPager.currentItem == 1) {
      binding.activityCommonTitleBar.showRightText()
    }
  }

  fun setupPageListener() {
    binding.activityCommonViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageSelected(position: Int) {
        // Page 0 always hides the action, while page 1 shows it only if the expired fragment has
        // at least one item, so a count of 0 keeps it hidden; any other position leaves the title
        // bar alone and only moves the tab highlight.
        when (position) {
          0 -> {
            StatTracker.instance().reporter().report(2134)
            binding.activityCommonTitleBar.hideRightText()
          }
          1 -> {
            StatTracker.instance().reporter().report(2136)
            val fragment = expiredFragment!!
            if (fragment.getDataCount() > 0) {
              binding.activityCommonTitleBar.showRightText()
            } else {
              binding.activityCommonTitleBar.hideRightText()
            }
          }
        }
        binding.activityCommonTabIndicator.highlightTab(position)
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

      override fun onPageScrollStateChanged(state: Int) {}

    })
  }

  fun initView() {
    binding.activityCommonTitleBar.setTitle(this.getString(R.string.gp_game_my_gift))
    binding.activityCommonTitleBar.setLeftImg(R.drawable.icon_black_back) {
      finish()
    }

    // Both dialog buttons cancel the dialog first, and only the positive one goes on to
    // clearExpiredGifts.
    binding.activityCommonTitleBar.setRightTextWithListener("一键清除") {
      StatTracker.instance().reporter().report(2137)
      val dialogBuilder = ConfirmDialogBuilder()
      dialogBuilder.message = "确定清空已过期的礼包？"
      dialogBuilder.title = this.getString(R.string.tips)
      dialogBuilder.negativeText = this.getString(R.string.cancel)
      dialogBuilder.positiveText = this.getString(R.string.ok)
      dialogBuilder.listener = object : ConfirmDialogBuilder.DialogButtonListener {
        override fun onPositiveClick(dialog: Dialog, context: Context) {
          dialog.cancel()
          clearExpiredGifts()
        }

        override fun onNegativeClick(dialog: Dialog, context: Context) {
          dialog.cancel()
        }
      }
      DialogHelper.show(this, dialogBuilder)
    }

    // Starts hidden because page 0 is selected first, and the action applies only to page 1.
    binding.activityCommonTitleBar.hideRightText()

    val list = mutableListOf<TabIndicator.TabInfo>()
    // Creating the fragment before the list puts the same instance in the field and in the tab
    // list.
    expiredFragment = ExpiredGiftFragment()
    list.add(TabIndicator.TabInfo(0, this.getString(R.string.gp_game_gift_has_got), GotGiftFragment()))
    list.add(TabIndicator.TabInfo(1, this.getString(R.string.gp_game_gift_out_of_date), expiredFragment))
    val vpAdapter = ViewPagerAdapter(supportFragmentManager, list)

    binding.activityCommonTabIndicator.setup(
      0,
      list,
      binding.activityCommonViewPager,
      supportFragmentManager
    )
    binding.activityCommonTabIndicator.slidingTabLayout
      .setBackgroundColor(resources.getColor(R.color.common_gray_f5f6f8))
    binding.activityCommonTabIndicator.initStyle()
    // With two pages and a limit of 1, the ViewPager keeps both fragments alive, so the expired
    // tab can load and post its event before the user opens it.
    binding.activityCommonViewPager.offscreenPageLimit = 1
    binding.activityCommonViewPager.adapter = vpAdapter
    binding.activityCommonViewPager.currentItem = 0


  }


  /**
   * Shows a non-cancelable loading dialog and then sends the request; every outcome hides the
   * loading dialog again.
   */
  fun clearExpiredGifts() {
    showLoadingDialog(false, "请求中...", null)
    // A false return means the request was never sent, and that case is handled after the call.
    val ret = GiftRepository.requestClearExpiredGifts(object : NetCallback {
      override fun onFailure(netResult: NetResult) {
        hideLoading()
        // Code 1001 opens the login dialog on the current activity instead of showing a toast.
        if (netResult.code == 1001) {
          DialogHelper.showLoginDialog(ActivityTracker.getCurrentActivity())
        } else {
          // With no response data a generic failure toast is shown; otherwise the server's errMsg
          // is used when it is non-empty.
          val giftProto = (netResult.data ?: run {
            ToastUtils.show("清空失败")
            return
          }) as GiftProto
          if (TextUtils.isEmpty(giftProto.errMsg)) {
            ToastUtils.show("清空失败")
          } else {
            ToastUtils.show(giftProto.errMsg)
          }
        }
      }

      override fun onSuccess(netResult: NetResult) {
        hideLoading()
        // A success with no data, or with a non-zero result, is passed to onFailure so it gets the
        // same toasts.
        val giftProto = (netResult.data ?: run {
          onFailure(netResult)
          return
        }) as GiftProto

        // Result 0 refreshes the expired list and hides the action, since nothing is left to
        // clear.
        if (giftProto.result == 0) {
          expiredFragment!!.refreshList()
          binding.activityCommonTitleBar.hideRightText()
          ToastUtils.show("清空成功")
        } else {
          onFailure(netResult)
        }

      }

      override fun onProgress(current: Int, total: Int) {

      }
    })
    if (!ret) {
      hideLoading()
      ToastUtils.showRes(R.string.load_no_net)
    }
  }


}
