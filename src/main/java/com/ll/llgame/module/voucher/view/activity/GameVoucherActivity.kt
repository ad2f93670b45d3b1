/*
 * Lists a game's vouchers next to an anchor indicator that follows scrolling. onCreate reads a
 * game id and optional SoftData from the intent, builds the presenter, sets up the title bar and
 * RecyclerView, and registers as a login listener until onDestroy. The adapter's load callback
 * asks presenter.loadVouchers for the whole list, while showAnchors, refresh and moveToPosition
 * are the VoucherView calls that update the indicator and list. moveToPosition and the scroll
 * listener share scrollPending, targetPosition and scrollIdle: a jump to an item below the screen
 * runs in several steps, and anchor highlighting pauses while such a jump is in progress.
 */
package com.ll.llgame.module.voucher.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.ActivityGameVoucherBinding
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.AnchorIndicator
import common.ActivityRouter
import contract.VoucherPresenter
import contract.VoucherView
import entity.GameItem
import loader.LoadDataCallback
import loader.OnLoadDataListener
import login.LoginManager
import login.LoginStateListener
import g.PageHost
import presenter.VoucherPresenterImpl
import proto.SoftData
import z2.EmptyViewBuilder
import z2.EmptyViewBuilder as StatusView
import util.DensityUtil

class GameVoucherActivity : BaseActivity(), VoucherView, LoginStateListener {

    companion object {

        private const val INTENT_KEY_OF_GAME_ID = "INTENT_KEY_OF_GAME_ID"
        private const val INTENT_KEY_OF_SOFT_DATA = "INTENT_KEY_OF_SOFT_DATA"
    }

    private lateinit var binding: ActivityGameVoucherBinding
    /**
     * Stays 0 when the extra is missing, and is still passed to loadVouchers.
     */
    private var gameId: Long = 0
    override lateinit var presenter: VoucherPresenter

    private lateinit var adapter: VoucherAdapter
    private lateinit var layoutManager: LinearLayoutManager

    private var softData: SoftData? = null

    /**
     * Set when the target lay below the visible range; the next onScrolled clears it and retries.
     */
    private var scrollPending = false
    private var targetPosition = 0
    /**
     * False from the start of moveToPosition until the list reports SCROLL_STATE_IDLE; while
     * false, onScrolled leaves the indicator alone.
     */
    private var scrollIdle = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        parseIntent()
        initPresenter()
        initViews()
        // Registered after initViews, so the adapter exists by the time onStateChanged can refresh
        // it.
        LoginManager.getInstance().addListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LoginManager.getInstance().removeListener(this)
    }

    override fun showAnchors(list: List<AnchorIndicator.AnchorIndicatorData>) {
        binding.indicatorLayout.setIndicatorData(list)
    }

    /**
     * The activity itself serves as the PageHost.
     */
    override fun getPages(): PageHost {
        return this
    }

    override fun refresh() {
        adapter.refresh()
    }

    /**
     * 滚动到指定的位置
     */
    override fun moveToPosition(position: Int) {
        scrollIdle = false
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()
        // Example with items 5..9 visible: target 3 scrolls up to it; target 7 scrolls by its top
        // offset so it ends at the list top; target 12 starts a smooth scroll and sets
        // scrollPending. Each onScrolled then calls this again until 12 falls in the visible range
        // and the middle branch aligns it. With an empty list, first and last are -1, so every
        // target takes the last branch.
        if (position < firstItem) {
            binding.voucherList.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // Any position between the first and last visible items has a laid-out view, which the
            // !! relies on.
            val top = layoutManager.findViewByPosition(position)!!.top
            binding.voucherList.smoothScrollBy(0, top)
        } else {
            binding.voucherList.smoothScrollToPosition(position)
            targetPosition = position
            scrollPending = true
        }
    }

    private fun initRecyclerView() {
        adapter = VoucherAdapter()
        // Load-more is off, so each load must return the complete list.
        adapter.setLoadMoreEnabled(false)
        val emptyView = StatusView()
        emptyView.attach(binding.root, binding.voucherList)
        emptyView.setEmptyText("暂无代金券")
        emptyView.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
            override fun onStateChanged(state: Int) {
                if (state == 4 || state == 3) {
                    adapter.refresh()
                }
            }
        })
        adapter.setEmptyViewBuilder(emptyView)
        adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            // page and pageSize are ignored; every load, including reloads from the status view,
            // fetches all vouchers for gameId.
            override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                presenter.loadVouchers(gameId, callback)
            }
        })

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.voucherList.layoutManager = layoutManager
        binding.voucherList.adapter = adapter

        // Every item gets 10dp below, the last data item 15dp instead, and items of view type
        // 20001 also get 15dp above; with 5 data items, position 4 gets the 15dp bottom.
        binding.voucherList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val viewType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view))
                if (viewType == 20001) {
                    outRect.top = DensityUtil.dpToPx(this@GameVoucherActivity, 15f)
                }
                if (parent.getChildLayoutPosition(view) == adapter.getData().size - 1) {
                    outRect.bottom = DensityUtil.dpToPx(this@GameVoucherActivity, 15f)
                } else {
                    outRect.bottom = DensityUtil.dpToPx(this@GameVoucherActivity, 10f)
                }
            }
        })

        binding.voucherList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Only IDLE is handled, so nothing but moveToPosition ever sets the flag to
                    // false.
                    RecyclerView.SCROLL_STATE_IDLE -> scrollIdle = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (scrollPending) {
                    // Cleared before the call, because moveToPosition may set it again for another
                    // step.
                    scrollPending = false
                    moveToPosition(targetPosition)
                }
                if (scrollIdle) {
                    // User scrolls leave scrollIdle true, so the indicator follows the first
                    // visible item.
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                    highlightAnchor(firstVisibleItem)
                }
            }
        })
    }

    fun highlightAnchor(position: Int) {
        binding.indicatorLayout.updateSelection(position)
    }

    private fun initPresenter() {
        // Created before initViews because the load listener calls into it; SoftData is handed
        // over only if it was parsed.
        presenter = VoucherPresenterImpl(this)
        softData?.let {
            presenter.setSoftData(it)
        }
    }

    private fun initTitleBar() {
        binding.titleBar.midTitle.text = "代金券"

        binding.titleBar.setLeftImgOnClickListener {
            finish()
        }
        binding.titleBar.setRightTextWithListener("常见问题", HelpClickListener)
    }

    private fun initViews() {
        initTitleBar()
        initRecyclerView()
    }

    private fun parseIntent() {
        try {
            // A missing extra leaves the field at its default.
            if (intent != null && intent?.hasExtra(INTENT_KEY_OF_GAME_ID) == true) {
                gameId = intent?.getLongExtra(INTENT_KEY_OF_GAME_ID, 0)?:0
            }
            if (intent != null && intent?.hasExtra(INTENT_KEY_OF_SOFT_DATA) == true) {
                // A parse failure is caught below and closes the activity.
                softData = SoftData.parseFrom(intent?.getByteArrayExtra(INTENT_KEY_OF_SOFT_DATA))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    override fun onStateChanged(state: Int) {
        // Login states 1 and 2 reload the voucher list.
        if (state == 1 || state == 2) {
            adapter.refresh()
        }
    }

    /**
     * A singleton object, so the listener holds no reference to the activity.
     */
    private object HelpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActivityRouter.openVoucherHelp()
        }
    }
}
