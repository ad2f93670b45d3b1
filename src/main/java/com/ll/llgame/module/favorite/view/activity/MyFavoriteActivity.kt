/*
 * Shows the user's favorites as a tabbed ViewPager with one fragment per entry of
 * FavoriteConfig.TAB_TYPES, under a title bar whose left image closes the screen. onCreate
 * inflates the binding and then builds the title and tabs. The single tab list feeds both the
 * pager adapter and the TabIndicator. Selecting a page sends a tracker event chosen by position
 * and moves the indicator highlight.
 */
package com.ll.llgame.module.favorite.view.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.llgame.databinding.ActivityMyFavoriteBinding
import com.ll.llgame.module.favorite.view.fragment.MyFavoriteAccountsFragment
import com.ll.llgame.module.favorite.view.fragment.MyFavoritePostsFragment
import com.ll.llgame.module.favorite.view.fragment.MyFavoriteQAFragment
import com.ll.llgame.module.favorite.view.fragment.MyFavoriteStrategyFragment
import com.ll.llgame.view.activity.BaseActivity
import config.AppConfig
import sa.FavoriteConfig
import analytics.Analytics

/**
 * 我的收藏
 */
class MyFavoriteActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Assigned in onCreate before initViews, so any earlier use throws.
     */
    lateinit var binding: ActivityMyFavoriteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyFavoriteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
        Analytics.getInstance().getTracker().track(2174)
    }

    fun initViews() {
        initTitleBar()
        initTabs()
    }

    fun initTitleBar() {
        binding.titleBar.setTitle("我的收藏")
        binding.titleBar.setLeftImgOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    fun initTabs() {
        val tabList: MutableList<TabIndicator.TabInfo> = mutableListOf()

        // 设置标签
        for (type in FavoriteConfig.TAB_TYPES) {
            // In account-only mode only type 0 makes a tab, and the loop stops there. If TAB_TYPES
            // has no 0, the list stays empty.
            if (AppConfig.IS_ACCOUNT_ONLY) {
                if (type == 0) {
                    tabList.add(TabIndicator.TabInfo(0, "小号", MyFavoriteAccountsFragment()))
                    break;
                }
            } else {
                // Each tab id equals its type, and types outside 0 to 3 add no tab. Tab order
                // follows the order of TAB_TYPES.
                when (type) {
                    0 -> tabList.add(TabIndicator.TabInfo(0, "小号", MyFavoriteAccountsFragment()))
                    1 -> tabList.add(TabIndicator.TabInfo(1, "帖子", MyFavoritePostsFragment()))
                    2 -> tabList.add(TabIndicator.TabInfo(2, "提问", MyFavoriteQAFragment()))
                    3 -> tabList.add(TabIndicator.TabInfo(3, "攻略", MyFavoriteStrategyFragment()))
                }
            }
        }

        binding.myFavoriteViewPager.adapter =
            ViewPagerAdapter(
                supportFragmentManager,
                tabList
            )
        binding.myFavoriteViewPager.addOnPageChangeListener(this)
        binding.myFavoriteViewPager.setViewTouchMode(false)
        // A limit equal to the tab count keeps every fragment alive, so switching tabs does not
        // rebuild them. With four tabs the limit is 4.
        binding.myFavoriteViewPager.offscreenPageLimit = tabList.size
        binding.tabIndicator.setup(0, tabList, binding.myFavoriteViewPager, supportFragmentManager)
        binding.tabIndicator.initStyle()
        // The first tab is highlighted directly because the start page is not reached through
        // onPageSelected here.
        binding.tabIndicator.highlightTab(0)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The tracker code is chosen by page position, not by tab type, so reordering TAB_TYPES
        // changes which tab each code is sent for.
        when (position) {
            0 -> Analytics.getInstance().getTracker().track(2175)
            1 -> Analytics.getInstance().getTracker().track(2215)
            2 -> Analytics.getInstance().getTracker().track(2183)
            3 -> Analytics.getInstance().getTracker().track(2182)
        }
        binding.tabIndicator.highlightTab(position)
    }

    companion object

}
