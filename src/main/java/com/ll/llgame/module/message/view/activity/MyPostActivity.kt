/*
 * Shows the user's own posts, questions, answers and guides in four swipeable tabs, each backed by
 * a fragment class, under a title bar whose back icon finishes the activity. initView hands one
 * tab list to both the indicator and the pager adapter so tab index and page position line up.
 * setPageChangeListener then ties page selection to tab highlighting and per-tab analytics.
 */
package com.ll.llgame.module.message.view.activity

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityCommonTabIndicatorViewpagerBinding
import com.ll.llgame.module.message.view.fragment.MyAnswerFragment
import com.ll.llgame.module.message.view.fragment.MyPostFragment
import com.ll.llgame.module.message.view.fragment.MyQuestionFragment
import com.ll.llgame.module.message.view.fragment.MyStrategyFragment
import com.ll.llgame.view.activity.BaseActivity
import analytics.Analytics

class MyPostActivity : BaseActivity() {

    companion object

    private fun initView() {
        binding.activityCommonTitleBar.setLeftImg(R.drawable.icon_black_back) { finish() }
        binding.activityCommonTitleBar.setTitle("我的帖子")

        // The same list feeds the indicator and the adapter, so reordering entries here moves both
        // together and also shifts which event code each tab reports in onPageSelected.
        val tabInfoList = mutableListOf<TabIndicator.TabInfo>()
        tabInfoList.add(TabIndicator.TabInfo(0, "帖子", MyPostFragment::class.java))
        tabInfoList.add(TabIndicator.TabInfo(1, "提问", MyQuestionFragment::class.java))
        tabInfoList.add(TabIndicator.TabInfo(2, "回答", MyAnswerFragment::class.java))
        tabInfoList.add(TabIndicator.TabInfo(3, "攻略", MyStrategyFragment::class.java))

        binding.activityCommonTabIndicator.setup(0, tabInfoList, binding.activityCommonViewPager, supportFragmentManager)
        binding.activityCommonTabIndicator.initStyle()
        // Highlighting is otherwise updated only from onPageSelected, whose listener is attached
        // after this method, so the first tab is marked by hand.
        binding.activityCommonTabIndicator.highlightTab(0)

        val adapter = ViewPagerAdapter(supportFragmentManager, tabInfoList)
        // A limit of 4 covers the at most 3 neighbours of any page, so ViewPager keeps every tab's
        // fragment alive instead of rebuilding it on swipe.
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
                // report the event code of the selected tab
                when (position) {
                    0 -> Analytics.getInstance().getEventRecorder().record(2207)
                    1 -> Analytics.getInstance().getEventRecorder().record(2208)
                    2 -> Analytics.getInstance().getEventRecorder().record(2209)
                    3 -> Analytics.getInstance().getEventRecorder().record(2210)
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

        // binding is lateinit, so it must be assigned before initView and setPageChangeListener
        // touch it.
        binding = ActivityCommonTabIndicatorViewpagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        setPageChangeListener()

        // Recorded on every onCreate, recreation included, apart from the per-tab codes sent on
        // page changes.
        Analytics.getInstance().getEventRecorder().record(2206)
    }
}
