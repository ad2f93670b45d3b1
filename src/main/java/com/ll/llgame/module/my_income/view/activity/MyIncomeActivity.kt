/*
 * Shows the user's income page: a summary header, two swipeable tabs holding the income and
 * withdraw record fragments, and a full-screen detail panel that opens on demand. onCreate
 * inflates the binding, registers with EventBus, builds the title bar, status view and tabs, and
 * only then creates the presenter. This order means statusView and both fragments already exist
 * when showIncomeSummary or a refresh event arrives. A RefreshIncomeEvent shows the status view
 * again and reloads the summary and both lists, and an IncomeDetailEvent stacks a detail panel
 * over the page. Analytics events are tracked for the page view, button and link clicks, tab
 * changes and detail display, and onDestroy detaches the presenter and unregisters from the bus.
 */
package com.ll.llgame.module.my_income.view.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.veltevio.basic_lib.widget.viewpager.TabIndicator
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityMyIncomeBinding
import com.ll.llgame.databinding.IncomeDetailViewBinding
import com.ll.llgame.module.my_income.view.fragment.MyIncomeBaseFragment
import com.ll.llgame.module.my_income.view.fragment.MyIncomeRecordFragment
import com.ll.llgame.module.my_income.view.fragment.MyWithdrawRecordFragment
import com.ll.llgame.view.activity.BaseActivity
import config.AppConstants
import discount.DiscountCalculator
import event.IncomeDetailEvent
import event.RefreshIncomeEvent
import rf.MoneyFormat
import rf.TimeFormatter
import incomecontract.IncomePresenter
import incomecontract.IncomeView
import incomedata.IncomeDetail
import incomedata.IncomeSummary
import incomepresenter.IncomePresenterImpl
import manager.ActivityRouter
import fb.UserInfoManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import g.PageHost
import analytics.Analytics
import z2.EmptyViewBuilder as StatusView
import util.DensityUtil
import util.StringFormatter
import watermark.WatermarkDrawable

/**
 * 我的收益页面
 */
class MyIncomeActivity : BaseActivity(), IncomeView {

    /**
     * Assigned in onCreate before any other setup; every view reference in this class goes through
     * it.
     */
    private lateinit var binding: ActivityMyIncomeBinding
    /**
     * Attached over binding.content, set to state 1 on first load and on every refresh, and hidden
     * each time summary data arrives.
     */
    private lateinit var statusView: StatusView
    private lateinit var presenter: IncomePresenter
    /**
     * Typed as the base fragment so refreshData can call reloadData on both tabs the same way.
     */
    private lateinit var incomeRecordFragment: MyIncomeBaseFragment
    private lateinit var withdrawRecordFragment: MyIncomeBaseFragment

    /**
     * A single shared listener that holds no reference to the activity: a click on the withdraw
     * button calls ActivityRouter.openLogin and tracks event 3301.
     */
    object ClickStatListener : View.OnClickListener {

        override fun onClick(v: View?) {
            ActivityRouter.openLogin()

            // 提现上报
            Analytics.getInstance().tracker.track(3301)
        }
    }

    // 设置收益概况数据
    override fun showIncomeSummary(data: IncomeSummary?) {
        // The status view is hidden even when data is null; a null summary is replaced by a
        // default IncomeSummary, so every field is still filled in. Money values are formatted
        // with 2 decimals.
        statusView.hide()

        // 收益汇总信息
        val summary = data ?: IncomeSummary()

        // 余额
        binding.myIncomeBalance.text = MoneyFormat.format(summary.balance, 2)

        // 总收益
        binding.myIncomeTotalIncome.text = StringFormatter.format("累计收入：%s", MoneyFormat.format(summary.totalIncome, 2))

        // 总提现
        binding.myIncomeTotalWithdraw.text = StringFormatter.format("已提现：%s", MoneyFormat.format(summary.totalWithdraw, 2))

        // 收益备注
        binding.myIncomeTips.text = summary.tips
    }

    /**
     * Puts the status view back into state 1 and reloads all three data sources; the next
     * showIncomeSummary call hides it again.
     */
    private fun refreshData() {
        statusView.setState(1)

        // 收益汇总信息加载
        presenter.loadData()

        // 刷新收益记录
        incomeRecordFragment.reloadData()

        // 刷新提现记录
        withdrawRecordFragment.reloadData()
    }

    /**
     * attach comes before loadData, so the presenter has this view to report to when results come
     * back.
     */
    private fun initPresenter() {
        // 初始化Presenter
        presenter = IncomePresenterImpl()
        presenter.attach(this)

        // 收益汇总信息加载
        presenter.loadData()
    }

    private fun initStatusView() {
        // 初始化状态视图
        statusView = StatusView()
        // Attaches the status view to rootFrame over the content view.
        statusView.attach(binding.rootFrame, binding.content)
        statusView.setState(1)
    }

    private fun initTabs() {
        val tabs = ArrayList<TabIndicator.TabInfo>()
        incomeRecordFragment = MyIncomeRecordFragment()
        withdrawRecordFragment = MyWithdrawRecordFragment()
        tabs.add(TabIndicator.TabInfo(0, "收入记录", incomeRecordFragment))
        tabs.add(TabIndicator.TabInfo(1, "提现记录", withdrawRecordFragment))

        // Starts on index 0; the tab ids 0 and 1 match the positions checked in onPageSelected.
        binding.tabIndicator.setup(0,
            tabs,
            binding.viewPager,
            supportFragmentManager)

        binding.tabIndicator.initStyle()
    }

    private fun initTitleBar() {
        // 初始化标题栏
        binding.titleBar.setTitle("我的收益")
        // The back icon simply finishes the activity.
        binding.titleBar.setLeftImgOnClickListener {
            finish()
        }
    }

    /**
     * initTabs must run before any refreshData call, because that method reads both fragment
     * fields.
     */
    private fun initViews() {
        // 初始化标题栏
        initTitleBar()

        // 初始化状态视图
        initStatusView()

        // 初始化标签页
        initTabs()
    }

    /**
     * initViews runs before initPresenter, so statusView is already set when the first summary
     * result reaches showIncomeSummary.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyIncomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 注册事件
        EventBus.getDefault().register(this)

        // 初始化视图
        initViews()

        // 初始化presenter
        initPresenter()

        // 注册监听器
        initListeners()

        // 我的收益页面上报
        Analytics.getInstance().tracker.track(3300)
    }

    /**
     * Reverses attach and register from onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()

        // 解绑view
        presenter.detach()

        // 注销事件
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMyIncomeEvent(refreshMyIncomeEvent: RefreshIncomeEvent?) {
        // A null event is ignored; any non-null RefreshIncomeEvent reloads the summary and both
        // lists.
        if (refreshMyIncomeEvent == null) {
            return
        }

        // 刷新页面
        refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowIncomeDetailEvent(event: IncomeDetailEvent) {
        // Only events that carry a detail open the panel and track event 3305.
        if (event.detail == null) {
            return
        }

        // 显示详情视图
        showIncomeDetail(event.detail!!)

        // 显示收益详情上报
        Analytics.getInstance().tracker.track(3305)
    }

    private fun initListeners() {
        // 提现按钮点击监听
        binding.withdrawButton.setOnClickListener(ClickStatListener)

        // 收益规则链接点击监听
        binding.myIncomeTips.setOnClickListener {
            ActivityRouter.openWebPage(this@MyIncomeActivity, "", AppConstants.INCOME_RULE_URL)

            // 收益规则点击上报
            Analytics.getInstance().tracker.track(3302)
        }

        // Only onPageSelected does anything: it moves the tab highlight so swiping keeps the
        // indicator in step, then tracks 3303 for position 0 or 3304 for position 1.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.tabIndicator.highlightTab(position)
                when (position) {
                    // 收入记录
                    0 -> {
                        Analytics.getInstance().tracker.track(3303)
                    }
                    // 提现记录
                    1 -> {
                        Analytics.getInstance().tracker.track(3304)
                    }
                }
            }
        })
    }

    /**
     * The activity itself is the host returned to callers of getHost.
     */
    override fun getHost(): PageHost = this

    /**
     * Each call inflates a new panel, so two events stack two panels. detail.time is multiplied by
     * 1000L before TimeFormatter.format, so a time of 1700 is passed as 1700000. Amounts are
     * formatted with 2 decimals after "￥".
     */
    private fun showIncomeDetail(detail: IncomeDetail) {
        val detailBinding = IncomeDetailViewBinding.inflate(layoutInflater)

        // 背景图片
        val waterBg: ImageView = detailBinding.incomeDetailWaterBg
        // The background is a watermark tilted -30, with colors running from transparent to
        // #E2DFDF and a 12dp corner radius, built from the current user's uin as a string.
        val bgImage = WatermarkDrawable.ImageBuilder()
            .setAngle(-30)
            .setStartColor(resources.getColor(android.R.color.transparent))
            .setEndColor(Color.parseColor("#E2DFDF"))
            .setCornerRadius(DensityUtil.dpToPx(resources, 12f).toInt())
            .setImage(UserInfoManager.getUserInfo()!!.uin.toString())
            .build()
        waterBg.background = bgImage

        // 游戏名称和平台图标
        detailBinding.incomeDetailGameName.text = detail.gameName
        // Puts a platform icon at the end of the game name: platform 101 gets the Apple icon and
        // every other value gets the Android icon.
        detailBinding.incomeDetailGameName.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (detail.platform == 101) R.drawable.icon_apple else R.drawable.icon_android,
            0
        )

        // 消费时间
        detailBinding.incomeDetailTime.text = StringFormatter.format("消费时间：%s", TimeFormatter.format(detail.time * 1000L))

        // 消费账号
        detailBinding.incomeDetailAccount.text = StringFormatter.format("消费用户：%s", detail.account)

        // 游戏原价
        detailBinding.incomeDetailOriginPrice.text = StringFormatter.format("￥%s", MoneyFormat.format(detail.originPrice, 2))

        // 首充折扣
        detailBinding.incomeDetailFirstDiscount.text = DiscountCalculator.formatDiscount(detail.firstDiscount)

        // 代金券抵扣
        detailBinding.incomeDetailVoucher.text = StringFormatter.format("￥%s", MoneyFormat.format(detail.voucher, 2))

        // 满减抵扣
        detailBinding.incomeDetailDiscount.text = StringFormatter.format("￥%s", MoneyFormat.format(detail.discount, 2))

        // 福利抵扣
        detailBinding.incomeDetailWelfare.text = StringFormatter.format("￥%s", MoneyFormat.format(detail.welfare, 2))

        // 积分抵扣
        detailBinding.incomeDetailCredit.text = StringFormatter.format("￥%s", MoneyFormat.format(detail.credit, 2))

        // 实充
        detailBinding.incomeDetailRealCharge.text = StringFormatter.format("￥%s", MoneyFormat.format(detail.realCharge, 2))

        // 收益比例
        detailBinding.incomeDetailPercentage.text = detail.percentage

        // 实际收益
        detailBinding.incomeDetailTotalMoney.text = StringFormatter.format("￥%s", MoneyFormat.format(detail.totalMoney, 2))

        // 折扣类型
        detailBinding.incomeDetailDiscountType.text = getString(R.string.income_detail_discount_type, detail.discountType)

        // 关闭按钮
        detailBinding.incomeDetailClose.setOnClickListener {
            // Removes only this panel's root, leaving any other stacked panel in place.
            binding.rootFrame.removeView(detailBinding.root)
        }
        // Added last at MATCH_PARENT in both directions, so the panel covers the whole rootFrame
        // above the page content.
        binding.rootFrame.addView(detailBinding.root, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT))
    }
}
