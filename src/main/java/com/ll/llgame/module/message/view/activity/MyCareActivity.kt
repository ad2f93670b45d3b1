/*
 * Shows a title-barred ViewPager of favorite tabs, fills the tab list according to the app
 * channel, and can open on a page index passed in the launching intent. onCreate inflates the
 * binding first, then reads the intent extra, builds the tabs and adapter, and attaches the page
 * listener. The requested index is applied last because setupTabs puts the pager on page 0. Page
 * changes move the tab indicator selection and send an analytics event.
 */
package com.ll.llgame.module.message.view.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding
import com.ll.llgame.module.favorite.view.fragment.MyFavoriteGamesFragment
import com.ll.llgame.view.activity.BaseActivity
import f.AppChannel
import config.AppConfig
import analytics.Analytics

class MyCareActivity : BaseActivity() {

    lateinit var binding: ActivityCommonTabIndicatorViewpagerBinding
    /**
     * Requested start page; stays 0 unless the launching intent carries KEY_INTENT_VOUCHER_TAB.
     */
    private var voucherTabIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readIntentExtras()
        setupTabs()
        setupPageListener()

        // Only 0 or 1 is applied. Any other value, e.g. -1 or 5, leaves the pager on page 0 as set
        // in setupTabs.
        if (voucherTabIndex in 0..1) {
            binding.activityCommonViewPager.currentItem = voucherTabIndex
        }
    }

    private fun readIntentExtras() {
        if (intent.hasExtra(KEY_INTENT_VOUCHER_TAB)) {
            // The hasExtra check leaves the field at 0 when the extra is absent. The default 0
            // here is used only when the extra exists but is not readable as an int.
            voucherTabIndex = intent.getIntExtra(KEY_INTENT_VOUCHER_TAB, 0)
        }
    }

    private fun setupTabs() {
        setupTitleBar()

        val fragmentList = ArrayList<TabIndicator.TabInfo>()
        when (AppConfig.channel) {
            // Only these two channels add a tab. On any other channel the list stays empty, and
            // the indicator and adapter are set up with no pages.
            AppChannel.PI_LiuLiu_APP, AppChannel.PI_LiuLiu_BT -> {
                val tabIndicator = TabIndicator.TabInfo(
                        0,
                        "我的关注",
                        MyFavoriteGamesFragment()
                )
                fragmentList.add(tabIndicator)

                // 隐藏标签栏
                binding.activityCommonTabIndicator.slidingTabLayout.visibility = View.GONE
            }
            else -> {}
        }

        val pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
        // The indicator and the adapter receive the same list, so tab positions line up with pager
        // positions.
        binding.activityCommonTabIndicator.setup(0, fragmentList, binding.activityCommonViewPager, supportFragmentManager)
        binding.activityCommonTabIndicator.initStyle()
        binding.activityCommonViewPager.adapter = pagerAdapter
        binding.activityCommonViewPager.offscreenPageLimit = 1
        binding.activityCommonViewPager.currentItem = 0
    }

    private fun setupTitleBar() {
        binding.activityCommonTitleBar.setLeftImg(R.drawable.icon_black_back, View.OnClickListener {
            finish()
        })
        binding.activityCommonTitleBar.setTitle(getString(R.string.my_care))
    }

    private fun setupPageListener() {
        binding.activityCommonViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Position 0 sends event 2164 and any other position sends 2165. The indicator is
            // selected before tracking and highlighted after it.
            override fun onPageSelected(position: Int) {
                binding.activityCommonTabIndicator.selectTab(position)
                if (position == 0) {
                    Analytics.getInstance().getTracker().track(2164)
                } else {
                    Analytics.getInstance().getTracker().track(2165)
                }

                binding.activityCommonTabIndicator.highlightTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    companion object {
        const val KEY_INTENT_VOUCHER_TAB = "KEY_INTENT_VOUCHER_TAB"
    }
}
