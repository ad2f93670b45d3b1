/*
 * Shows the user's vouchers in a tabbed pager, and the tab set depends on the build channel. On
 * PI_XXAppStore there are two tabs (果币卡 at 0, 代金券 at 1) and the tab strip is visible; on any other
 * channel there is a single 代金券 tab and the strip is hidden. onCreate first reads the requested
 * tab from the intent, then builds the title bar and tabs, then attaches the page listener, and
 * finally moves the pager to the requested tab. The listener keeps the indicator in step with
 * swipes and reports one analytics event per selected page.
 */
package com.ll.llgame.module.voucher.view.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding
import com.ll.llgame.module.voucher.view.fragment.MyGuobiCardFragment
import com.ll.llgame.module.voucher.view.fragment.MyVoucherFragment
import com.ll.llgame.view.activity.BaseActivity
import f.AppChannel
import router.ActivityRouter
import config.AppConfig
import config.AppConstants
import analytics.Analytics

class MyVoucherActivity : BaseActivity() {

    // View相关
    private lateinit var binding: ActivityCommonTabIndicatorViewpagerBinding

    // 初始化页面选项
    private var tabIndex: Int = 0

    /**
     * Registered after initTabs has already put the pager on page 0, so that first setting sends
     * no report.
     */
    private fun setupPageChangeListener() {
        binding.activityCommonViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                binding.activityCommonTabIndicator.selectTab(position)

                // Other channels have only one page, so they always report 2234. On PI_XXAppStore,
                // position 0 (果币卡) reports 2233 and any other position reports 2234; for example,
                // swiping to position 1 reports 2234.
                if (AppConfig.channel != AppChannel.PI_XXAppStore) {
                    Analytics.getInstance().getReporter().report(2234) // 代金券
                } else {
                    when (position) {
                        0 -> {
                            Analytics.getInstance().getReporter().report(2233) // 果币卡
                        }
                        else -> {
                            Analytics.getInstance().getReporter().report(2234) // 代金券
                        }
                    }
                }

                binding.activityCommonTabIndicator.highlightTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * When the extra is absent, tabIndex keeps 0. A present value is taken as it is, even if it is
     * out of range, and the range check happens later in onCreate.
     */
    private fun readTabFromIntent() {
        if (intent.hasExtra(KEY_INTENT_VOUCHER_TAB)) {
            tabIndex = intent.getIntExtra(KEY_INTENT_VOUCHER_TAB, 0)
        }
    }

    private fun initTitleBar() {
        with(binding.activityCommonTitleBar) {
            setLeftImg(R.drawable.icon_black_back) {
                finish()
            }
            // The my_voucher string is formatted with the voucher_name string as its argument.
            setTitle(
                getString(R.string.my_voucher, getString(R.string.voucher_name))
            )
            setRightImgTwo(R.drawable.icon_question) {
                ActivityRouter.startWebPage(this@MyVoucherActivity, "常见问题", AppConstants.FAQ_URL)
                Analytics.getInstance().getReporter().report(2131)
            }
            setRightImgOne(R.drawable.ic_service_mic) {
                ActivityRouter.startCustomerService(this@MyVoucherActivity, "我的代金券")
                Analytics.getInstance().getReporter().report(2130)
            }
        }
    }

    private fun initTabs() {
        // The title bar is set up here, before any tab is built.
        initTitleBar()
        val list = arrayListOf<TabIndicator.TabInfo>()
        if (AppConfig.channel != AppChannel.PI_XXAppStore) {
            list.add(TabIndicator.TabInfo(0, "代金券", MyVoucherFragment()))
            // With only one tab, the strip would be pointless, so it is hidden.
            binding.activityCommonTabIndicator.slidingTabLayout.visibility = View.GONE
        } else {
            list.add(TabIndicator.TabInfo(0, "果币卡", MyGuobiCardFragment()))
            list.add(TabIndicator.TabInfo(1, "代金券", MyVoucherFragment()))
            binding.activityCommonTabIndicator.slidingTabLayout.visibility = View.VISIBLE
        }
        val mAdapter = ViewPagerAdapter(supportFragmentManager, list)

        // The indicator starts at index 0 and is given the same list and pager as the adapter, so
        // tab positions match page positions.
        binding.activityCommonTabIndicator.setup(0,
            list, binding.activityCommonViewPager, supportFragmentManager)

        binding.activityCommonTabIndicator.initStyle()
        binding.activityCommonViewPager.adapter = mAdapter
        // A limit of 1 keeps the neighbouring page alive, which with at most two tabs keeps both
        // fragments.
        binding.activityCommonViewPager.offscreenPageLimit = 1
        binding.activityCommonViewPager.currentItem = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readTabFromIntent()
        initTabs()
        setupPageChangeListener()

        // 设置默认展示的页面
        if (tabIndex in 0..1) binding.activityCommonViewPager.currentItem = tabIndex
    }

    companion object {
        /**
         * Intent extra key that callers set to choose the opening tab.
         */
        const val KEY_INTENT_VOUCHER_TAB = "KEY_INTENT_VOUCHER_TAB"
    }
}
