/*
 * Shows a paged list of recommended accounts under a banner that collapses with an AppBarLayout,
 * plus a sort bar that pins to the top. onCreate registers on the EventBus, creates the presenter
 * and then builds the views. After that, the adapter's paging listener asks the presenter for each
 * page using the current sort key. The presenter answers through showContent or showEmptyState. A
 * sort-bar click and a RefreshExchangeListEvent both go through refreshList, which reloads the
 * list and also expands the app bar back to the top.
 */
package com.ll.llgame.module.exchange.view.activity

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.appbar.AppBarLayout
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityAccountRecommendBinding
import com.ll.llgame.module.main.view.adapter.ExchangeTabAdapter
import com.ll.llgame.view.activity.BaseActivity
import contract.AccountRecommendPresenter
import contract.AccountRecommendView
import event.RefreshExchangeListEvent
import impl.AccountRecommendPresenterImpl
import manager.AccountExchangeSortManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import g.PageHost
import hi.AppContext
import util.DensityUtil
import z2.EmptyViewBuilder
import kotlin.math.abs

/**
 * 号池--官方精选
 */
class AccountRecommendActivity : BaseActivity(), AccountRecommendView {

    /**
     * Set in onCreate; every view in the screen is reached through it.
     */
    private lateinit var binding: ActivityAccountRecommendBinding

    private lateinit var presenter: AccountRecommendPresenter

    /**
     * Stays null until initViews runs, and refreshList does nothing while it is null.
     */
    private var adapter: BaseQuickAdapter<*, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy; without that, the bus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this)
        // The presenter is created before initViews so the adapter's load listener can reach the
        // lateinit presenter.
        initPresenter()
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshExchangeListEvent(event: RefreshExchangeListEvent?) {
        // A null event is ignored.
        event?.run {
            // 通知了刷新
            refreshList()
            // Syncs the sort bar with the sort type held by AccountExchangeSortManager.
            binding.accountRecommendSortTitle.showSortType(
                AccountExchangeSortManager.getInstance().currentSortType()
            )
        }
    }

    private fun initViews() {
        initTitleBar()
        initSortTitle()
        val screenWidth = DensityUtil.getScreenWidth()
        val bannerHorizontalMargin = resources.getDimensionPixelSize(R.dimen.common_padding)
        // The banner spans the screen minus the common padding on both sides, and its height keeps
        // a 69:22 ratio. For example, a 1080px screen with 32px padding gives a width of 1016 and
        // a height of 1016*22/69 = 323 after integer division.
        val bannerWidth = screenWidth - bannerHorizontalMargin * 2
        binding.accountRecommendBanner.layoutParams.width = bannerWidth
        // The multiplication comes before the division; 22/69 evaluated first in Int would be 0.
        val bannerHeight = bannerWidth * 22/69
        binding.accountRecommendBanner.layoutParams.height = bannerHeight

        val emptyBuilder = EmptyViewBuilder()
        emptyBuilder.setContext(this)
        emptyBuilder.setEmptyText("暂时还没有商品哦~")
        binding.accountRecommendList.addItemDecoration(ListSpacingDecoration())
        binding.accountRecommendList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        adapter = ExchangeTabAdapter().apply {
            // 设置空视图
            setEmptyViewBuilder(emptyBuilder)
            // 分页加载时按当前排序关键字请求数据
            setOnLoadDataListener { page, pageSize, callback ->
                val key = binding.accountRecommendSortTitle.getSearchKey()
                // The sort key is read on every page request, so each page follows the sort
                // currently selected.
                presenter.loadData(page, pageSize, key, callback)
            }
        }
        binding.accountRecommendList.adapter = adapter

        binding.accountRecommendSortTitle.setBackgroundColor(resources.getColor(R.color.common_gray_bg))
        // verticalOffset is 0 when the bar is expanded and -totalScrollRange when it is fully
        // collapsed, so the abs comparison detects the collapsed state.
        binding.accountRecommendAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // 完全折叠时排序栏改为白底小字，否则恢复灰底大字
                if (appBarLayout.totalScrollRange == abs(verticalOffset)) {
                    binding.accountRecommendSortTitle.setBackgroundColor(Color.WHITE)
                    binding.accountRecommendSortTitle.setSortTitleSize(14)
                } else {
                    binding.accountRecommendSortTitle.setBackgroundColor(resources.getColor(R.color.common_gray_bg))
                    binding.accountRecommendSortTitle.setSortTitleSize(17)
                }
            }
        })
    }

    private fun initTitleBar() {
        val backBtn = R.drawable.icon_black_back
        binding.accountRecommendTitleBar.setLeftImg(backBtn) { finish() }
        binding.accountRecommendTitleBar.setTitle("官方精选")
    }

    private fun initSortTitle() {
        binding.accountRecommendSortTitle.setSortTitle("性价比高")

        // 添加排序切换监听
        binding.accountRecommendSortTitle.setSortSearchListener(View.OnClickListener { refreshList() })
    }

    /**
     * Reveals the app bar and gives the list a ScrollingViewBehavior, so the list is laid out
     * below the bar and its scrolling drives the collapse. requestLayout applies the new behavior.
     */
    private fun showAppBar() {
        // 显示顶部图
        binding.accountRecommendAppBarLayout.visibility = View.VISIBLE
        // 给recyclerView添加behavior
        val layoutParams = binding.accountRecommendList.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
        binding.accountRecommendList.requestLayout()
    }

    /**
     * Shows the loading state, reloads the adapter and resets the scroll position; it is a no-op
     * before the adapter exists.
     */
    fun refreshList() {
        adapter?.run {
            this@AccountRecommendActivity.showLoading()
            refresh()
            scrollListToTop()
        }
    }

    private fun scrollListToTop() {
        // appBar恢复成原样
        val appBar = binding.accountRecommendAppBarLayout
        val layoutParams = appBar.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        // Only an AppBarLayout.Behavior exposes topAndBottomOffset. Setting it to 0 re-expands the
        // banner, so the list top and the banner show together.
        if (behavior is AppBarLayout.Behavior) {
            if (behavior.topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
            }
        }
        binding.accountRecommendList.scrollToPosition(0)
    }

    private fun initPresenter() {
        presenter = AccountRecommendPresenterImpl()
        presenter.attachView(this)
    }

    /**
     * Adds 6dp above the first item and 10dp below every item.
     */
    inner class ListSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            // A view with no adapter position (for example, one being removed) gets no offsets.
            if (pos < 0) {
                return
            }
            if (pos == 0) {
                outRect.set(0, DensityUtil.dp2px(AppContext.get(), 6F), 0, DensityUtil.dp2px(AppContext.get(), 10F))
            } else {
                outRect.set(0, 0, 0, DensityUtil.dp2px(AppContext.get(), 10F))
            }
        }

        /**
         * Fills the gap under each child with a transparent rectangle, so the list background
         * shows through. The rectangle spans the child's width plus its margins. The height uses
         * the child index on screen (6dp for index 0, 10dp otherwise), not the adapter position.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val left = child.left - params.leftMargin
                val top = child.bottom + params.bottomMargin
                val right = child.right + params.rightMargin
                var bottom = top + DensityUtil.dp2px(AppContext.get(), if (i == 0) 6f else 10f)
                val paint = Paint()
                paint.color = Color.TRANSPARENT
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }
    }

    /**
     * The app bar stays hidden until the first content arrives; the visibility check means
     * showAppBar runs only once.
     */
    override fun showContent() {
        hideLoading()
        if (binding.accountRecommendAppBarLayout.visibility != View.VISIBLE) {
            showAppBar()
        }
    }

    /**
     * Only clears the loading state, so an app bar that was never shown stays hidden.
     */
    override fun showEmptyState() {
        hideLoading()
    }

    /**
     * The activity itself serves as the presenter's page host.
     */
    override fun getUiHost(): PageHost {
        return this
    }

}
