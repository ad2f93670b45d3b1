/*
 * Shows a vertical list whose pages are loaded through a presenter, next to an anchor indicator
 * that both follows the scroll position and drives it. onCreate inflates the binding and reads the
 * game id and serialized SoftData from the intent. It then runs the subclass title bar and
 * initAdapter, which gets the presenter and adapter from subclass factories and sends each page
 * load to the presenter. scrollToPosition and the scroll listener share pendingScroll,
 * targetPosition and indicatorEnabled to coordinate programmatic scrolling.
 */
package com.ll.llgame.module.gift.view.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import entity.GameItem
import com.ll.llgame.databinding.CommonAnchorListViewBinding
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.AnchorIndicator
import contract.AnchorListView
import contract.GiftListPresenter
import loader.LoadDataCallback
import loader.OnLoadDataListener
import g.PageHost
import proto.SoftData
import z2.EmptyViewBuilder as StatusView

abstract class BaseAnchorListActivity : BaseActivity(), AnchorListView {
    companion object {}

    lateinit var binding: CommonAnchorListViewBinding
    lateinit var adapter: BaseQuickAdapter<GameItem, BaseViewHolder<*>>
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var presenter: GiftListPresenter
    var softGiftData: SoftData? = null
        private set
    var gameId: Long = 0L
        private set

    /**
     * Set only when scrollToPosition targets a row past the last visible one. The next onScrolled
     * clears it and retries with targetPosition.
     */
    private var pendingScroll = false
    private var targetPosition = 0
    /**
     * False from a programmatic scrollToPosition until the list reaches SCROLL_STATE_IDLE, so the
     * indicator is not moved through every row passed on the way.
     */
    private var indicatorEnabled = true

    abstract fun createPresenter(): GiftListPresenter

    abstract fun createAdapter(): BaseQuickAdapter<GameItem, BaseViewHolder<*>>

    abstract fun initTitleBar()

    abstract fun initListener()

    abstract fun getEmptyText(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CommonAnchorListViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before initView, because subclass createPresenter and the page-load listener
        // read softGiftData and gameId.
        parseIntent()
        initView()
    }

    fun initView() {
        initTitleBar()
        initAdapter()
    }

    /**
     * Assigns presenter, adapter and layoutManager, so overrides must call super before using
     * them. initListener runs last so subclasses get a ready adapter.
     */
    @CallSuper
    open fun initAdapter() {
        presenter = createPresenter()
        adapter = createAdapter()
        adapter.apply {
            setLoadMoreEnabled(false)
            val emptyV = StatusView().apply {
                attach(binding.root, binding.recycleList)
                setEmptyText(getEmptyText())
            }
            setLoadMoreEnabled(false)
            emptyV.setOnStateChangedListener(ScrollStateListener(this, this@BaseAnchorListActivity))
            setEmptyViewBuilder(emptyV)
            setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(
                    pageNum: Int,
                    pageSize: Int,
                    callback: LoadDataCallback<GameItem>
                ) {
                    // The SoftData id takes precedence. Without that extra, gameId is used, and it
                    // stays 0 when its own extra is also absent.
                    val id = softGiftData?.id?.toLong()?: gameId
                    presenter.loadData(id, pageNum, pageSize, callback)
                }
            })
        }
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleList.apply {
            layoutManager = this@BaseAnchorListActivity.layoutManager
            adapter = this@BaseAnchorListActivity.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        indicatorEnabled = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // A target below the screen is aligned once the list has moved towards it
                    if (pendingScroll) {
                        pendingScroll = false
                        // Re-checks the target after the list has moved, so a row that is now
                        // within the visible range is aligned by smoothScrollBy. This call also
                        // mutes the indicator again.
                        this@BaseAnchorListActivity.scrollToPosition(targetPosition)
                    }
                    if (!indicatorEnabled) {
                        return
                    }
                    val first = this@BaseAnchorListActivity.layoutManager.findFirstVisibleItemPosition()
                    selectIndicator(first)
                }
            })
        }
        initListener()
    }

    /**
     * A missing extra leaves its field untouched. If parsing SoftData throws, the exception is
     * only printed, and gameId keeps any value already read.
     */
    fun parseIntent() {
        try {
            intent?.let {
                if (it.hasExtra("INTENT_KEY_OF_GAME_ID")) {
                    gameId = it.getLongExtra("INTENT_KEY_OF_GAME_ID", 0)
                }
            }
            intent?.let {
                if (it.hasExtra("INTENT_KEY_OF_SOFT_DATA_GIFT")) {
                    softGiftData = SoftData.parseFrom(it.getByteArrayExtra("INTENT_KEY_OF_SOFT_DATA_GIFT"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showIndicator(indicator: List<AnchorIndicator.AnchorIndicatorData>) {
        binding.indicatorLayout.apply { setIndicatorData(indicator) }
    }

    open fun selectIndicator(position: Int) {
        binding.indicatorLayout.apply { updateSelection(position) }
    }

    override fun scrollToPosition(position: Int) {
        indicatorEnabled = false
        // Uses the first completely visible row, so a row cut off at the top counts as above the
        // screen. Example with first 5 and last 12: position 3 smooth-scrolls up, 8 moves by its
        // view's top offset, and 20 smooth-scrolls down and queues a realign.
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (position < first) {
            binding.recycleList.smoothScrollToPosition(position)
        } else if (position <= last) {
            // A position between first and last is laid out, so its view is found. Scrolling by
            // its top offset brings it to the list's top edge.
            val moveTop = layoutManager.findViewByPosition(position)!!.top
            binding.recycleList.smoothScrollBy(0, moveTop)
        } else {
            binding.recycleList.smoothScrollToPosition(position)
            targetPosition = position
            pendingScroll = true
        }
    }

    override fun getHost(): PageHost? {
        return this
    }
}
