/*
 * Hosts two message tabs, notifications and interactions, in a ViewPager under a title bar. The
 * title bar's right-side mark-as-read action reloads the fragment of the current tab. setupTabs
 * creates both fragments and keeps references to them so that action can reach them. It then wires
 * the indicator, adapter and pager with one shared list. The unread state from MessageCountManager
 * decides how the tab strip is styled at start. Switching pages updates the indicator and sends an
 * analytics event; on the second tab it also hides the red dot.
 */
package com.ll.llgame.module.message.view.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding
import com.ll.llgame.module.message.view.fragment.MyInteractFragment
import com.ll.llgame.module.message.view.fragment.MyMessageBaseFragment
import com.ll.llgame.module.message.view.fragment.MyNotificationFragment
import com.ll.llgame.view.activity.BaseActivity
import manager.MessageCountManager
import analytics.Analytics

class MyMessageActivity : BaseActivity() {

    lateinit var binding: ActivityCommonTabIndicatorViewpagerBinding
    /**
     * Kept so the title-bar action can call loadData on the visible page. Both fields are assigned
     * later in setupTabs, before any click can arrive.
     */
    private var notificationFragment: MyMessageBaseFragment? = null
    private var interactFragment: MyMessageBaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupTabs()
        setupPageListener()
    }

    private fun setupTabs() {
        binding.activityCommonTitleBar.setLeftImg(R.drawable.icon_black_back, View.OnClickListener {
            finish()
        })

        binding.activityCommonTitleBar.setTitle(getString(R.string.my_message))
        binding.activityCommonTitleBar.setRightTextWithListener("标记为已读", View.OnClickListener {
            // Page 0 passes 0 to the notification fragment's loadData, and any other page passes 3
            // to the interaction fragment.
            val currentIndex = binding.activityCommonViewPager.currentItem

            if (currentIndex == 0) {
                notificationFragment!!.loadData(0)
            } else {
                interactFragment!!.loadData(3)
            }
            // The current tab's title text is sent as the "Types" parameter of event 2109, e.g.
            // the first tab's title when page 0 is showing.
            val typeName = binding.activityCommonTabIndicator.slidingTabLayout.getTitleView(binding.activityCommonViewPager.currentItem)
                    .text.toString()

            Analytics.getInstance()
                    .getTracker()
                    .addParam("Types", typeName)
                    .track(2109)
        })

        val fragmentList = ArrayList<TabIndicator.TabInfo>()
        notificationFragment = MyNotificationFragment()
        interactFragment = MyInteractFragment()
        // Tab ids 0 and 1 match the pager positions that the click handler and the page listener
        // test against.
        fragmentList.add(TabIndicator.TabInfo(0, "通知消息", notificationFragment))
        fragmentList.add(TabIndicator.TabInfo(1, "互动消息", interactFragment))
        val pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragmentList)
        binding.activityCommonTabIndicator.setup(0, fragmentList, binding.activityCommonViewPager, supportFragmentManager)
        binding.activityCommonTabIndicator.initStyle()
        binding.activityCommonViewPager.adapter = pagerAdapter
        binding.activityCommonViewPager.offscreenPageLimit = 1
        binding.activityCommonViewPager.currentItem = 0

        // With new messages, the strip scrolls to tab 1 and gets an adjusted message badge margin,
        // a 5f bottom indicator margin and equal tab spacing. Otherwise tab 1 is only selected.
        if (MessageCountManager.instance.hasNewMessage()) {
            binding.activityCommonTabIndicator.scrollToTab(1)
            binding.activityCommonTabIndicator.slidingTabLayout
                    .setMsgMargin(1, 1f, 0f)
            binding.activityCommonTabIndicator.slidingTabLayout
                    .setIndicatorMargin(binding.activityCommonTabIndicator.slidingTabLayout.indicatorMarginLeft,
                            binding.activityCommonTabIndicator.slidingTabLayout.indicatorMarginTop,
                            binding.activityCommonTabIndicator.slidingTabLayout.indicatorMarginRight,
                            5f)

            binding.activityCommonTabIndicator.slidingTabLayout.setTabSpaceEqual(true)
        } else {
            binding.activityCommonTabIndicator.selectTab(1)
        }
    }

    private fun setupPageListener() {
        binding.activityCommonViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                binding.activityCommonTabIndicator.selectTab(position)
                if (position == 0) {
                    Analytics.getInstance().getTracker().track(2164)
                } else {
                    // Any page other than 0 clears the red dot through MessageCountManager. Going
                    // back to page 0 does not restore it.
                    MessageCountManager.instance.setRedDotVisible(false)
                    Analytics.getInstance().getTracker().track(2165)
                }

                binding.activityCommonTabIndicator.highlightTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    companion object
}
