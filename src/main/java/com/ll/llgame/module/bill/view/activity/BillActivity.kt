/*
 * Shows a two-tab bill screen, the first tab backed by IncomeRecordFragment and the second by
 * OutlayRecordFragment, and lets the user clear the records of the visible tab. The title bar's
 * right text acts as the clear button. It starts hidden and is shown when an IncomeOutlayEvent
 * arrives over EventBus, or when a page with data is selected. Tapping it opens a confirm dialog
 * whose positive button calls clearRecords, which sends a request through BillApi with
 * clearRecordTask as the callback. The callback hides the loading dialog, reports the outcome by
 * toast and, on success, empties the current tab's fragment, with mCurrentPosition as the state
 * shared by all these steps.
 */
package com.ll.llgame.module.bill.view.activity

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.veltevio.basic_lib.widget.viewpager.ViewPagerAdapter
import com.veltevio.basic_lib.widget.viewpager.ViewPagerCompat
import com.ll.jiaoyi.R
import com.ll.llgame.module.bill.view.fragment.BillRecordBaseFragment
import com.ll.llgame.module.bill.view.fragment.IncomeRecordFragment
import com.ll.llgame.module.bill.view.fragment.OutlayRecordFragment
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.GPGameTitleBar
import f.PayProto
import g.HelpRequest
import g.NetCallback
import net.NetResult
import util.ToastUtils
import org.greenrobot.eventbus.ThreadMode
import pf.BillApi
import qb.IncomeOutlayEvent
import analytics.Analytics
import zf.ConfirmDialogBuilder
import dialog.DialogHelper

class BillActivity : BaseActivity() {
    private lateinit var mTitleBar: GPGameTitleBar

    private lateinit var mTabIndicator: TabIndicator
    private lateinit var mViewPager: ViewPagerCompat

    /**
     * Index of the selected page, 0 for the income tab and 1 for the outlay tab; both the clear
     * request and its response read it to choose which list to act on.
     */
    private var mCurrentPosition = 0

    /**
     * Both fragments are created in initViews and force-unwrapped in the page listener and the
     * clear callback, so those paths depend on initViews having run first.
     */
    private var incomeFragment: BillRecordBaseFragment? = null
    private var outlayFragment: BillRecordBaseFragment? = null

    // 清除记录
    private val clearRecordTask = HelpRequest(object : NetCallback {
        override fun onProgress(first: Int, second: Int) {}

        // Also reached from onSuccess when data is missing or the result is non-zero, so
        // hideLoading can run twice for one response. A code of 1001 opens the login dialog
        // instead of a toast; otherwise the server's message is shown when present, else a fixed
        // failure text.
        override fun onFailure(result: NetResult) {
            // 清除失败
            hideLoading()
            if (result.getCode() == 1001) {
                DialogHelper.showLoginDialog(this@BillActivity)
                return
            }
            if (result.data != null) {
                val payProto = result.data as PayProto
                if (!TextUtils.isEmpty(payProto.getMsg())) {
                    ToastUtils.show(payProto.getMsg())
                } else {
                    ToastUtils.show("清空记录失败")
                }
            } else {
                ToastUtils.show("清空记录失败")
            }
        }

        override fun onSuccess(result: NetResult) {
            // 清除完成
            hideLoading()
            if (result.data == null) {
                onFailure(result)
                return
            }
            val record = result.data as PayProto
            // A result of 0 counts as success and the button is hidden since the list is now
            // empty; the fragment to clear is picked from mCurrentPosition as it stands when the
            // response arrives.
            if (record.getResult() == 0) {
                ToastUtils.show("清空记录成功")
                mTitleBar.hideRightText()
                if (mCurrentPosition == 0) {
                    incomeFragment!!.clearData()
                } else if (mCurrentPosition == 1) {
                    outlayFragment!!.clearData()
                }
            } else {
                onFailure(result)
            }
        }
    }, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are bound before listeners are added and before registering with EventBus, since
        // both touch the lateinit fields.
        setContentView(R.layout.activity_common_tab_indicator_viewpager)
        initViews()
        initListeners()
        Analytics.getInstance().newEvent().report(2301)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops EventBus from delivering events to this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncomeOutlayLoadSuccessEvent(event: IncomeOutlayEvent?) {
        if (event == null) {
            return
        }
        // Types 1 and 2 both reveal the clear button whichever tab is showing; any other type
        // leaves it as it is.
        if (event.getType() == 1) {
            mTitleBar.showRightText()
        } else if (event.getType() == 2) {
            mTitleBar.showRightText()
        }
    }

    private fun initListeners() {
        // 点击清空记录
        mTitleBar.setRightTextOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The title of the tab at mCurrentPosition is sent as the page parameter.
                Analytics.getInstance().newEvent().putParam("page", mTabIndicator.getTabInfos().get(mCurrentPosition).getTitle()).report(2303)
                showConfigurableDialog(
                    getString(R.string.tips),
                    "清空后将无法查询到历史记录，您确定要清空记录吗？",
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    object : ConfirmDialogBuilder.DialogButtonListener {
                        override fun onPositiveClick(dialog: Dialog, context: Context) {
                            dialog.dismiss()
                            clearRecords()
                        }

                        override fun onNegativeClick(dialog: Dialog, context: Context) {
                            dialog.dismiss()
                        }
                    })
            }

        })
        // The button stays hidden until a list reports loaded data or a page with data is
        // selected.
        mTitleBar.hideRightText()

        // ViewPager页面滑动监听器
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                // The button is re-evaluated from the new tab's data count, e.g. selecting page 1
                // with 0 outlay entries hides it; any position other than 0 is treated as the
                // outlay tab here.
                if (position == 0) {
                    if (incomeFragment!!.getDataCount() > 0) {
                        mTitleBar.showRightText()
                    } else {
                        mTitleBar.hideRightText()
                    }
                } else {
                    if (outlayFragment!!.getDataCount() > 0) {
                        mTitleBar.showRightText()
                    } else {
                        mTitleBar.hideRightText()
                    }
                }
                if (position == 0) {
                    Analytics.getInstance().newEvent().report(2301)
                } else if (position == 1) {
                    Analytics.getInstance().newEvent().report(2302)
                }
                // Keeps the indicator highlight in step with swipes.
                mTabIndicator.highlightTab(position)
            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    private fun clearRecords() {
        // The dialog is shown first and later hidden either by clearRecordTask's callbacks or
        // right below if isSuccess is false.
        showLoadingDialog(false, "清除中...", null)
        var isSuccess = false
        if (mCurrentPosition == 0) {
            isSuccess = BillApi.clearIncomeRecords(clearRecordTask)
        } else if (mCurrentPosition == 1) {
            isSuccess = BillApi.clearOutlayRecords(clearRecordTask)
        }
        // isSuccess stays false when BillApi returns false or the position is neither 0 nor 1;
        // then the dialog is hidden here and a no-network toast is shown.
        if (!isSuccess) {
            hideLoading()
            ToastUtils.show(getString(R.string.load_no_net))
        }
    }

    private fun initViews() {
        mTitleBar = findViewById(R.id.activity_common_title_bar)!!
        mTabIndicator = findViewById(R.id.activity_common_tab_indicator)!!
        mViewPager = findViewById(R.id.activity_common_view_pager)!!

        // 标题
        mTitleBar.setTitle(getString(R.string.bill_title))
        mTitleBar.setLeftImg(
            R.drawable.icon_black_back,
            View.OnClickListener { finish() })
        mTitleBar.setRightText(R.string.gp_game_clear_record)

        // 充值记录
        incomeFragment = IncomeRecordFragment()
        // 消费记录
        outlayFragment = OutlayRecordFragment()
        // Order in this list sets the page indices, so income must stay at 0 and outlay at 1 to
        // match the mCurrentPosition checks elsewhere.
        val list: MutableList<TabIndicator.TabInfo> = ArrayList()
        list.add(
            TabIndicator.TabInfo(
                0,
                getString(R.string.gp_game_my_bill_recharge),
                incomeFragment
            )
        )
        list.add(
            TabIndicator.TabInfo(
                1,
                getString(R.string.gp_game_my_bill_consume),
                outlayFragment
            )
        )
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager, list)
        mTabIndicator.setup(
            0,
            list,
            mViewPager,
            supportFragmentManager
        )
        mTabIndicator.initStyle()
        // With two pages, a limit of 1 keeps both fragments alive, so the data count read on a
        // page change comes from a retained fragment.
        mViewPager.setOffscreenPageLimit(1)
        mViewPager.setAdapter(viewPagerAdapter)
        // mCurrentPosition is still 0 here, so the income tab opens first.
        mViewPager.setCurrentItem(mCurrentPosition)
    }

    companion object
}
