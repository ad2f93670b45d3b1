/*
 * Shows the user's exchange records as two swipeable tabs, purchases and sales, with a title-bar
 * link to the income page. On first open it may also show a one-time dialog asking the user to
 * bind WeChat. onCreate reads the starting tab and a counter-offer list id from the intent before
 * building the pager, because the pager setup uses both values. The guide dialog is limited in two
 * ways: a process-wide flag stops it within the running app, and a stored preference stops it for
 * good once the user ticks the checkbox and presses a button.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityExchangeRecordBinding
import com.ll.llgame.module.exchange.view.fragment.PurchaseRecordFragment
import com.ll.llgame.module.exchange.view.fragment.SaleRecordFragment
import com.ll.llgame.view.activity.BaseActivity
import fb.ActivityRouter
import fb.UserInfoManager
import hi.fromHtml
import ji.LoginStore
import analytics.Analytics
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

class ExchangeRecordActivity : BaseActivity() {
    private lateinit var binding: ActivityExchangeRecordBinding
    private lateinit var tabInfos: MutableList<TabIndicator.TabInfo>
    private lateinit var fragments: Array<Fragment>
    private lateinit var tabTitles: Array<String>
    /**
     * Index of the tab to open, taken from the intent (default 0) and applied as the pager's
     * current item at the end of initViewPager.
     */
    private var tabPosition = 0
    /**
     * Forwarded to SaleRecordFragment through its arguments. It stays 0 when the intent does not
     * carry it.
     */
    private var counterOfferListId: Long = 0L
    /**
     * Mirrors the guide dialog's checkbox so that both button handlers can decide whether to
     * persist the "don't show again" flag.
     */
    private var bindWechatChecked = false

    companion object {
        /**
         * Kept in the companion object, so it is shared by every instance of this activity. Once
         * the guide has been shown, later instances skip it while the class stays loaded.
         */
        private var guideShown = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExchangeRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before initViewPager, which reads tabPosition and counterOfferListId.
        parseIntent()
        initTitleBar()
        initViewPager()
        showBindWechatGuide()
    }

    private fun showBindWechatGuide() {
        // Reset on each attempt so that a ticked box from an earlier dialog cannot persist the
        // flag for this one.
        bindWechatChecked = false

        //防止重复显示
        if (guideShown || LoginStore.getBoolean("KEY_NOT_SHOW_EXCHANGE_RECORD_BIND_WECHAT_GUIDE")) {
            return
        }

        val user = UserInfoManager.getUserInfo()
        // A non-empty WeChat nickname counts as already bound, so no guide is shown.
        if (!TextUtils.isEmpty(user.weChatNickName)) {
            return
        }

        val builder = ConfirmDialogBuilder().apply {
            setCancelable(true)
            setTitle(getString(R.string.tips))
            setMessage(getString(R.string.exchange_wechat_tips).fromHtml())
            val dialogWechatGuide = LayoutInflater.from(this@ExchangeRecordActivity).inflate(R.layout.dialog_guide_bind_wechat, null)
            setCustomView(dialogWechatGuide)
            dialogWechatGuide.findViewById<CheckBox>(R.id.bind_wechat_checkbox)!!.apply {
                // Only records the state; nothing is saved until one of the dialog buttons is
                // pressed.
                setOnCheckedChangeListener { buttonView, isChecked ->
                    bindWechatChecked = isChecked
                }
            }
            setNegativeText("以后再说")
            setPositiveText("设置微信提醒")
            setListener(object : ConfirmDialogBuilder.DialogButtonListener {
                override fun onPositiveClick(dialog: Dialog, context: Context) {
                    ActivityRouter.jumpToBindWechat()
                    dialog.dismiss()

                    // The flag is saved only if the box is ticked at the moment the button is
                    // pressed; unticking before pressing undoes the choice.
                    if (bindWechatChecked) {
                        LoginStore.putBoolean("KEY_NOT_SHOW_EXCHANGE_RECORD_BIND_WECHAT_GUIDE", true)
                    }

                    Analytics.getInstance().newEvent().put("page", "交易记录页").send(2170)
                }

                override fun onNegativeClick(dialog: Dialog, context: Context) {
                    dialog.dismiss()

                    if (bindWechatChecked) {
                        LoginStore.putBoolean("KEY_NOT_SHOW_EXCHANGE_RECORD_BIND_WECHAT_GUIDE", true)
                    }
                }

            })
        }
        DialogHelper.show(this, builder)
        // Set right after showing, so any later call in the same process returns early at the
        // guard above.
        guideShown = true
    }

    private fun parseIntent() {
        // With no extras the fields keep their defaults: tab 0 and id 0.
        intent?.extras?.apply {
            tabPosition = getInt("TAB_POSITION", 0)
            counterOfferListId = getLong("COUNTER_OFFER_LIST_ID", 0L)
        }
    }

    private fun initTitleBar() {
        binding.exchangeRecordTitleBar.apply {
            setTitle(R.string.exchange_record_title)
            setLeftImg(R.drawable.icon_black_back, View.OnClickListener { onBackPressed() })
            setRightText(getString(R.string.exchange_record_Income))
            setRightTextOnClickListener(RightTextClickListener)
        }
    }

    /**
     * A singleton object holding no reference to the activity, so it can only use static routing
     * and analytics calls.
     */
    private object RightTextClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ActivityRouter.jumpToIncome()
            Analytics.getInstance().newEvent().send(2929)
        }
    }

    private fun initViewPager() {
        tabInfos = mutableListOf<TabIndicator.TabInfo>()

        // Array order fixes each tab index: 0 is purchases and 1 is sales. tabTitles and the
        // analytics cases in onPageSelected rely on this order.
        fragments = arrayOf(
            PurchaseRecordFragment(),
            SaleRecordFragment().apply {
                val bundle = Bundle().apply {
                    putLong(
                        "COUNTER_OFFER_LIST_ID", counterOfferListId
                    )
                }
                arguments = bundle
            }
        )

        tabTitles = arrayOf(
            getString(R.string.exchange_record_purchase_title),
            getString(R.string.exchange_record_sale_title)
        )

        // Pairs each index with its title and fragment for ViewPagerAdapter; both arrays must stay
        // the same length.
        for (i in fragments.indices) {
            tabInfos.add(
                TabIndicator.TabInfo(
                    i,
                    tabTitles[i],
                    false,
                    fragments[i]
                )
            )
        }

        binding.exchangeRecordTabIndicator.setupFragments(
            binding.exchangeRecordViewPager,
            tabTitles,
            supportFragmentManager,
            fragments,
        )
        binding.exchangeRecordTabIndicator.initStyle()
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, tabInfos)
        binding.exchangeRecordViewPager.adapter = viewPagerAdapter
        // A limit equal to the page count (2) keeps both record fragments alive instead of
        // recreating them on swipe.
        binding.exchangeRecordViewPager.offscreenPageLimit = fragments.size
        binding.exchangeRecordViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            // Sends an analytics event for the selected index and moves the indicator highlight,
            // keeping the indicator in step with swipes.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        Analytics.getInstance().newEvent().send(2925)
                    }
                    1 -> {
                        Analytics.getInstance().newEvent().send(2926)
                    }
                }
                binding.exchangeRecordTabIndicator.highlightTab(position)
            }
        })
        // Applied last, after the adapter and listener are in place. ViewPager clamps an
        // out-of-range index from the intent into the valid page range.
        binding.exchangeRecordViewPager.currentItem = tabPosition
    }
}
