/*
 * Hosts two income pages, the user's own income and the income history, in a ViewPager driven by a
 * tab indicator. onCreate sets up the title bar and then the tabs. initTabs builds index-aligned
 * arrays of fragments and titles and wraps each pair into a TabInfo. It hands the arrays to the
 * tab indicator and the TabInfo list to the pager adapter.
 */
package com.ll.llgame.module.exchange.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityExchangeIncomeBinding
import com.ll.llgame.module.exchange.view.fragment.HistoryIncomeFragment
import com.ll.llgame.module.exchange.view.fragment.MineIncomeFragment
import com.ll.llgame.view.activity.BaseActivity

open class ExchangeIncomeActivity: BaseActivity() {

    private lateinit var binding: ActivityExchangeIncomeBinding

    /**
     * tabInfos, fragments and titles are index-aligned: tab i uses fragments[i] and titles[i].
     */
    private lateinit var tabInfos: MutableList<TabIndicator.TabInfo>
    private lateinit var fragments: Array<Fragment>
    private lateinit var titles: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExchangeIncomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        initTabs()

    }

    private fun initToolbar() {
        val title = getString(R.string.exchange_income)
        binding.exchangeIncomeTitleBar.setTitle(title)
        // The back icon goes through onBackPressed rather than calling finish directly.
        binding.exchangeIncomeTitleBar.setLeftImg(R.drawable.icon_black_back) { onBackPressed() }
    }

    private fun initTabs() {
        tabInfos = ArrayList()
        fragments = arrayOf(MineIncomeFragment(), HistoryIncomeFragment())
        titles = arrayOf(
            getString(R.string.exchange_mine_income),
            getString(R.string.exchange_income_history)
        )
        // Iterates over the fragment indices and reads titles by the same index, so both arrays
        // must have the same length (two here).
        for (i in fragments.indices) {
            tabInfos.add(
                TabIndicator.TabInfo(
                    i, titles[i], false,
                    fragments[i]
                )
            )
        }
        // Links the indicator to the pager, using the same titles and fragment instances that back
        // the TabInfo list.
        binding.exchangeIncomeTabIndicator.setupFragments(
            binding.exchangeIncomeViewPager,
            titles,
            supportFragmentManager,
            fragments
        )
        binding.exchangeIncomeTabIndicator.initStyle()
        binding.exchangeIncomeViewPager.apply {
            adapter = ViewPagerAdapter(supportFragmentManager, tabInfos)
            // Keeping as many offscreen pages as there are fragments holds both pages in memory,
            // so switching tabs does not recreate either one.
            offscreenPageLimit = fragments.size
        }
    }

}
