/*
 * Builds the discovery screen's ViewPager from fixed pages chosen by codes in
 * AppConfig.discoverTabs, followed by one MainActivityFragment per server tab held by
 * CommonGameListManager, all bound to a category tab strip. The pages list is the shared index
 * that onPageReset, selectFindGameTab and onPageSelected use to map a pager position back to a
 * fragment or to a server tab entry. For some channels, page views and tab selections are reported
 * to Analytics with numeric event ids, and server tabs add their title as a parameter.
 */
package com.ll.llgame.module.main.view.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import f.AppChannel
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.llgame.databinding.FragmentMainDiscoverBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import config.AppConfig
import indicator.IconIndicatorData
import indicator.IndicatorData
import manager.CommonGameListManager

class MainDiscoverFragment : BasePageFragment(), ViewPager.OnPageChangeListener {

    private var binding: FragmentMainDiscoverBinding? = null
    private var viewPagerAdapter: ViewPagerAdapter? = null
    /**
     * Built in setupTabs and null until then, which the selection and find-game methods check for.
     */
    private var pages: ArrayList<IndicatorData>? = null

    /**
     * Resets only the page currently shown. This is a no-op until setupTabs has built the pages.
     */
    override fun onPageReset() {
        val fragment = pages?.getOrNull(binding!!.discoverFragmentViewPager.currentItem)?.fragment ?: return
        if (fragment is BasePageFragment) {
            fragment.onPageReset()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainDiscoverBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTabs()
    }

    private fun initTabs() {
        setTabName()
        setupTabs()
    }

    private fun setupTabs() {
        pages = ArrayList()
        pages!!.let {
            // Codes 2, 1 and 3 add the recommend, BT and find-game pages in the order
            // AppConfig.discoverTabs lists them; any other code adds nothing.
            for (item in AppConfig.discoverTabs) {
                when (item) {
                    2 -> {
                        it.add(IconIndicatorData(DiscoverRecommendFragment())
                            .apply {
                                setTitle("今日推荐")
                            })
                    }
                    1 -> {
                        it.add(IconIndicatorData(DiscoverBtFragment())
                            .apply {
                                setTitle("畅玩BT")
                            })
                    }
                    3 -> {
                        it.add(IconIndicatorData(DiscoverFindGameFragment())
                            .apply {
                                setTitle("找游戏")
                            })
                    }
                }
            }
            // Server tabs always follow the fixed pages, so a page index minus the fixed-page
            // count gives the tabDataList index.
            val size = CommonGameListManager.instance.tabDataList.size
            for (i in 0 until size) {
                it.add(IconIndicatorData(MainActivityFragment(CommonGameListManager.instance
                    .tabDataList[i].tabId,
                    false)).apply {
                    setIconUrl(CommonGameListManager.instance.tabDataList[i].tabIconUrl)
                    setTitle(CommonGameListManager.instance.tabDataList[i].tabTitle)
                })
            }
        }
        // Keeps every page alive offscreen; for example, five pages give a limit of four, and
        // ViewPager raises limits below one to one.
        binding!!.discoverFragmentViewPager.setOffscreenPageLimit(pages!!.size - 1)
        binding!!.discoverFragmentViewPager.addOnPageChangeListener(this)
        binding!!.discoverFragmentViewPager.setCurrentItem(0)
        // The tab strip gets the finished list, so tabs and pager share one order.
        binding!!.discoverFragmentCategoryTab.setData(pages!!, binding!!.discoverFragmentViewPager, childFragmentManager)

        if (AppConfig.channel == AppChannel.PI_LiuLiu_APP
            || AppConfig.channel == AppChannel.PI_XXAppStore
        ) {
            // Sent each time setupTabs runs, for the two listed channels only.
            Analytics.getInstance().newEvent().report(
                POSITION_DISCOVERY_PAGE_VIEW)
        }
    }

    fun selectFindGameTab() {
        if (pages == null || pages?.isEmpty() == true) {
            return
        }

        // Moves the pager to the first DiscoverFindGameFragment page; if there is none, the pager
        // stays where it is.
        var tabPos = 0
        pages?.forEach {
            val frag = it.fragment
            if (frag is DiscoverFindGameFragment) {
                binding!!.discoverFragmentViewPager.currentItem = tabPos
                return
            }
            tabPos++
        }
    }

    private fun setTabName() {
        binding!!.discoverFragmentTabTopBar.setTabName(VALUE_DISCOVERY_TAB)
    }

    override fun onPageScrolled(position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        var tabId = 0

        if (pages == null || pages?.isEmpty() == true) {
            return
        }
        // Counted from the built pages rather than from the config, so codes that added no page do
        // not shift the server tab index.
        val fixedTabs = pages!!.count { it.fragment !is MainActivityFragment }

        if (AppConfig.channel == AppChannel.PI_LiuLiu_APP ||
            AppConfig.channel == AppChannel.PI_XXAppStore) {
            // From the first server tab on, its entry of tabDataList is reported: the fixed tabs
            // that setupTabs added precede the server tabs.
            when (position) {
                // Fixed event ids are matched by position, not by fragment type, so they depend on
                // the order of AppConfig.discoverTabs.
                0 -> tabId =
                    POSITION_DISCOVERY_PAGE_VIEW
                1 -> tabId =
                    POSITION_SMALL_GOLD_TAB_CLICK
                else -> if (position >= fixedTabs) {
                    Analytics.getInstance().newEvent().addParam(VALUE_TAB_NAME,
                        CommonGameListManager.instance
                            .tabDataList[position - fixedTabs].tabTitle)
                        .report(POSITION_DISCOVERY_GAME_TYPE_CLICK)
                    return
                }
            }
        } else if (AppConfig.channel == AppChannel.PI_LiuLiu_BT) {
            // Same mapping, e.g. position 3 sends entry 0 after three fixed tabs.
            when (position) {
                0 -> tabId =
                    POSITION_VIP_GIFT
                1 -> tabId =
                    POSITION_DISCOVERY_PAGE_VIEW
                2 -> tabId =
                    POSITION_SMALL_GOLD_TAB_CLICK
                else -> if (position >= fixedTabs) {
                    Analytics.getInstance().newEvent().addParam(VALUE_TAB_NAME,
                        CommonGameListManager.instance
                            .tabDataList[position - fixedTabs].tabTitle)
                        .report(POSITION_RELEASED_TAB_CLICK)
                    return
                }
            }
        }

        // tabId stays 0 for unlisted channels and for a fixed position with no mapped id, such as
        // position 2 with three fixed pages on the first channel pair, so nothing is sent.
        if (tabId != 0) {
            Analytics.getInstance().newEvent().report(tabId)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    companion object {
        /**
         * Numeric event ids passed to Analytics report; POSITION_DISCOVERY_GAME_TYPE_CLICK and
         * POSITION_RELEASED_TAB_CLICK hold the same number, so server tab clicks on either channel
         * branch share one id.
         */
        private val POSITION_VIP_GIFT = 1525
        private val POSITION_DISCOVERY_GAME_TYPE_CLICK =
            1576
        private val POSITION_DISCOVERY_PAGE_VIEW =
            1574
        private val POSITION_SMALL_GOLD_TAB_CLICK =
            1575
        /**
         * The tab name given to the top bar, and below it the parameter key under which a server
         * tab's title is reported.
         */
        private val VALUE_DISCOVERY_TAB = "发现tab"
        private val VALUE_TAB_NAME = "tabName"
        private val POSITION_RELEASED_TAB_CLICK = 1576
    }
}
