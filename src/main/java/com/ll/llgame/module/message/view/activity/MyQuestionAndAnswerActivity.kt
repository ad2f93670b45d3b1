/*
 * Shows the user's questions, answers and guides in three swipeable tabs with a back-enabled title
 * bar. onCreate inflates the shared tab-and-pager layout, initView gives one tab list to both the
 * indicator and the adapter so index and position match, and setPageChangeListener links each page
 * change to a highlight and an analytics event.
 */
package com.ll.llgame.module.message.view.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding
import com.ll.llgame.module.message.view.fragment.MyAnswerFragment
import com.ll.llgame.module.message.view.fragment.MyQuestionFragment
import com.ll.llgame.module.message.view.fragment.MyStrategyFragment
import com.ll.llgame.view.activity.BaseActivity
import analytics.Analytics

class MyQuestionAndAnswerActivity : BaseActivity() {

    companion object

    private fun initView() {
        binding.activityCommonTitleBar.setLeftImg(R.drawable.icon_black_back) { finish() }
        binding.activityCommonTitleBar.setTitle("问答攻略")

        // Each TabInfo index equals its list position; onPageSelected maps events by that
        // position, so the order here fixes which code each tab reports.
        val tabInfoList = mutableListOf<TabIndicator.TabInfo>()
        tabInfoList.add(TabIndicator.TabInfo(0, "我的提问", MyQuestionFragment::class.java))
        tabInfoList.add(TabIndicator.TabInfo(1, "我的回答", MyAnswerFragment::class.java))
        tabInfoList.add(TabIndicator.TabInfo(2, "我的攻略", MyStrategyFragment::class.java))

        binding.activityCommonTabIndicator.setup(0, tabInfoList, binding.activityCommonViewPager, supportFragmentManager)
        binding.activityCommonTabIndicator.initStyle()

        val adapter = ViewPagerAdapter(supportFragmentManager, tabInfoList)
        // With 3 tabs the limit of 3 exceeds the 2 neighbours any page has, so all three fragments
        // stay retained.
        binding.activityCommonViewPager.offscreenPageLimit = tabInfoList.size
        binding.activityCommonViewPager.adapter = adapter
    }

    private fun setPageChangeListener() {
        binding.activityCommonViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 0 records 2168 and position 1 records 2167.
                if (position == 0) {
                    Analytics.getInstance().getEventRecorder().record(2168)
                } else if (position == 1) {
                    Analytics.getInstance().getEventRecorder().record(2167)
                } else {
                    // Any other position lands here; with three tabs that is only position 2, so
                    // adding a tab would make it share this code.
                    Analytics.getInstance().getEventRecorder().record(2205)
                }
                binding.activityCommonTabIndicator.highlightTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private lateinit var binding: ActivityCommonTabIndicatorViewpagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must exist before initView and setPageChangeListener, which both dereference it.
        binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        setPageChangeListener()
    }
}
