/*
 * Builds a tabbed exchange page: tab descriptors are made from AppConfig.EXCHANGE_TABS, handed to
 * a ViewPager adapter, and the tab indicator is then bound to that pager. onCreateView must call
 * initViewPager before setupTabLayout, because setupTabLayout reads the tabs list that
 * initViewPager fills. When the user picks a page, onPageSelected syncs the indicator, sends an
 * analytics event and restyles the titles. TabJumpEvents posted on EventBus can also switch the
 * pager; registration happens on view creation.
 */
package com.ll.llgame.module.main.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.veltevio.basic_lib.widget.viewpager.TabIndicator.TabInfo
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.FragmentMainExchangeBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment

import java.util.ArrayList

import org.greenrobot.eventbus.ThreadMode

import event.TabJumpEvent

import config.AppConfig

import analytics.Analytics

class MainExchangeFragment : BasePageFragment(), ViewPager.OnPageChangeListener {


    /**
     * These three lateinit fields are set in onCreateView, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMainExchangeBinding
    lateinit var tabs: ArrayList<TabInfo>
    lateinit var viewPagerAdapter: ViewPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root as its view.
        binding = FragmentMainExchangeBinding.inflate(layoutInflater, container, false)

        initViewPager()
        setupTabLayout()

        // onCreateView can run again on the same instance when the view is recreated, and EventBus
        // throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Keeps the indicator in step when the user swipes the pager.
        binding.mainExchangeIndicator.setCurrentTab(position)
        // Fires on every selection change, including ones caused by onJumpToTab.
        Analytics.getInstance().newEvent().put("page", "账号交易").send(2958)
        updateTabStyles(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToTab(event: TabJumpEvent) {
        // Only jumps of type 3 address the tabs of this page
        if (event.position() in 0 until tabs.size && event.type() == 3) {
            // Changing currentItem calls onPageSelected, so the indicator and title styles follow
            // the jump.
            binding.mainExchangeViewPager.currentItem = event.position()
        }
    }

    fun setupTabLayout() {
        binding.mainExchangeIndicator.setupTabs(binding.mainExchangeViewPager, tabs)
        // With unequal spacing, each tab is sized to its text plus the 10f padding.
        binding.mainExchangeIndicator.slidingTabLayout.isTabSpaceEqual = false
        binding.mainExchangeIndicator.slidingTabLayout.notifyDataSetChanged()
        binding.mainExchangeIndicator.slidingTabLayout.setTabPadding(10f)
        // A zero-sized indicator means the selected tab shows only through text color, weight and
        // size.
        binding.mainExchangeIndicator.slidingTabLayout.setIndicatorWidth(0f)
        binding.mainExchangeIndicator.slidingTabLayout.setIndicatorHeight(0f)
        binding.mainExchangeIndicator.slidingTabLayout.setTextUnselectColor(resources.getColor(R.color.font_gray_333))
        binding.mainExchangeIndicator.slidingTabLayout.setTextSelectColor(resources.getColor(R.color.common_black))
        binding.mainExchangeIndicator.setCurrentTab(0)
        // The pager does not call onPageSelected for its starting page, so the first styling is
        // applied by hand.
        updateTabStyles(0)
    }

    /**
     * The selected title is bold at 21sp and the rest are normal at 15sp. For example, with two
     * tabs and position 1, tab 0 is normal 15sp and tab 1 is bold 21sp. A position outside the
     * range leaves every title normal.
     */
    fun updateTabStyles(position: Int) {
        val tabCount: Int = binding.mainExchangeIndicator.slidingTabLayout.tabCount
        for (i in 0 until tabCount) {
            if (position == i) {
                binding.mainExchangeIndicator.slidingTabLayout.getTitleView(i).typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                binding.mainExchangeIndicator.slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
            } else {
                binding.mainExchangeIndicator.slidingTabLayout.getTitleView(i).typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                binding.mainExchangeIndicator.slidingTabLayout.getTitleView(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
        }
    }

    fun initViewPager() {
        tabs = arrayListOf()
        // The order of the config ids sets the order of the tabs.
        for (id in AppConfig.EXCHANGE_TABS) {
            tabs.add(createTabInfo(id))
        }
        viewPagerAdapter = ViewPagerAdapter(childFragmentManager, tabs)
        binding.mainExchangeViewPager.adapter = viewPagerAdapter
        binding.mainExchangeViewPager.currentItem = 0
        binding.mainExchangeViewPager.addOnPageChangeListener(this)
        // Setting the limit to the tab count keeps every page alive, so switching tabs never
        // recreates them.
        binding.mainExchangeViewPager.offscreenPageLimit = tabs.size
    }

    fun createTabInfo(int: Int): TabInfo {
        // Only ids 0 and 1 are known; any other id in the config makes initViewPager throw.
        return when (int) {
            0 -> TabInfo(int, "账号交易", exchangePage("com.ll.llgame.module.exchange.view.fragment.AccountExchangeFragment"))
            1 -> TabInfo(int, "小号回收", exchangePage("com.ll.llgame.module.exchange.view.fragment.AccountRecycleFragment"))
            else -> throw IllegalArgumentException("unKnow exchange config")
        }
    }

    companion object {

    }
}
