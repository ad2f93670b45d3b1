/*
 * Runs a search screen for account exchange listings. It shows hot words when there is no keyword,
 * and a paged result list once a keyword is searched. The activity reads an optional keyword from
 * the intent and builds the search bar, the status views and both adapters. It then creates the
 * presenter and either requests hot words or attaches the result adapter. The adapters pass their
 * LoadDataCallback to the activity, and the presenter's showHotWords and showSearchResult calls
 * feed data back through those stored callbacks. EventBus events refresh the results or start a
 * new search, and a shared sort manager holds the sort mode shown in the result header.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.Analytics
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.AccountExchangeSearchMainActivityBinding
import com.ll.llgame.module.search.adapter.SearchExchangeAccountResultListAdapter
import com.ll.llgame.module.search.adapter.SearchHotWordAdapter
import com.ll.llgame.view.activity.BaseActivity
import contract.AccountExchangeSearchPresenter
import contract.AccountExchangeSearchView
import dialog.DialogHelper
import event.RefreshExchangeListEvent
import event.SearchKeyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import manager.AccountExchangeSortManager
import item.GameItem
import ii.KeyboardUtils
import loader.LoadDataCallback
import loader.OnLoadDataListener
import org.greenrobot.eventbus.ThreadMode
import g.PageHost
import popup.SortPopupWindow
import presenter.AccountExchangeSearchPresenterImpl
import z2.EmptyViewBuilder
import hi.AppContext
import util.DensityUtil
import util.ToastUtils

/**
 * Implements AccountExchangeSearchView so the attached presenter can push hot words, results, the
 * empty state and loading changes back into this screen.
 */
class AccountExchangeSearchMainActivity : BaseActivity(), AccountExchangeSearchView {

    private lateinit var binding: AccountExchangeSearchMainActivityBinding

    private lateinit var mPresenter: AccountExchangeSearchPresenter

    //搜索关键词热词
    private var hotWordAdapter: SearchHotWordAdapter? = null

    //搜索结果
    private var resultAdapter: SearchExchangeAccountResultListAdapter? = null

    /**
     * Callbacks captured from each adapter's onLoadData. They stay null until the adapter asks for
     * data, and each request replaces the previous one, so a response is always delivered to the
     * most recent callback.
     */
    private var hotWordLoadMore: LoadDataCallback<GameItem>? = null
    private var resultLoadMore: LoadDataCallback<GameItem>? = null

    /**
     * Per the existing comments, state 1 means loading, 3 means failure and 6 means empty.
     */
    private var hotWordStatusView: EmptyViewBuilder? = null
    private var resultStatusView: EmptyViewBuilder? = null

    private var sortPopup: SortPopupWindow? = null

    /**
     * Starts as the intent keyword and is replaced by each trimmed, non-blank search. Every result
     * page request reads it, and the search button restores it when the input is blank.
     */
    private var keyword: String? = null

    /**
     * Created on the first showLoading and reused afterwards.
     */
    private var loadingDialog2: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountExchangeSearchMainActivityBinding.inflate(layoutInflater)
        // Registered here and unregistered in onDestroy; both subscriber methods run on the main
        // thread.
        EventBus.getDefault().register(this)
        setContentView(binding.root)
        //读取意图中的搜索关键词
        readIntentKeyword()
        //初始化布局
        setupLayout()
        //初始化关键词热词列表
        setupHotWordList()
        //展示搜索结果或热词
        loadData()
        //搜索结果列表排序监听
        setupSortListener()
    }

    /**
     * 初始化布局
     */
    private fun setupLayout() {
        //设置搜索条
        setupSearchBar()
        //初始化状态布局
        setupStatusViews()
        //初始化rv
        binding.searchKeyRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        initSortPopup()
    }

    /**
     * 设置搜索条
     */
    private fun setupSearchBar() {
        binding.searchTopView.setHintWord(getString(R.string.account_exchange_search_hint_null))
        //点击搜索按钮
        binding.searchTopView.setSearchBtnOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //获取输入框中的文字
                val inputEditText = binding.searchTopView.inputEditText!!
                val keyword = inputEditText.text.toString()
                //当输入框中文字为空时,展示默认文字
                if (keyword.isBlank()) {
                    // Blank input never searches. For example, input "  " with a stored keyword
                    // "abc" puts "abc" back in the box; with no stored keyword a hint toast is
                    // shown instead.
                    if (!TextUtils.isEmpty(this@AccountExchangeSearchMainActivity.keyword)) {
                        binding.searchTopView.setOnlySearchWord(this@AccountExchangeSearchMainActivity.keyword)
                    } else {
                        ToastUtils.show(R.string.account_exchange_search_hint_null)
                    }
                    return
                }
                //隐藏热词列表
                binding.searchKeyRecyclerView.visibility = View.GONE
                //搜索结果状态设置为正在加载
                resultStatusView?.setState(1)
                binding.searchTopView.setSearchWord(keyword.trim())
                // The field is updated before the adapter is attached or refreshed, so the next
                // onLoadData requests the new term.
                this@AccountExchangeSearchMainActivity.keyword = keyword.trim()
                //如果未设置adapter,则重新设置adapter
                if (binding.exchangeAccountSearchResultItem.mAdapter == null) {
                    binding.exchangeAccountSearchResultItem.mAdapter = resultAdapter
                } else {//重置加载更多并刷新页面
                    resultAdapter!!.reset()
                    resultAdapter!!.refresh()
                }
                // Besides the page requests made through the adapter, the presenter is also told
                // about the trimmed keyword directly.
                mPresenter.onSearch(keyword.trim())
                //关闭键盘
                KeyboardUtils.hideKeyboard(this@AccountExchangeSearchMainActivity)
                // The event id is passed to the analytics tracker unchanged.
                Analytics.getInstance().getEventTracker().onEvent(2955)
            }
        })
    }

    /**
     * 设置状态布局(加载中, 错误)
     */
    private fun setupStatusViews() {
        //热词列表状态布局
        hotWordStatusView =
            EmptyViewBuilder()
        hotWordStatusView!!.setContext(this)
        // Any state change on the hot-word view requests hot words again; the mode argument is
        // ignored.
        hotWordStatusView!!.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
            override fun onStateChanged(mode: Int) {
                //请求热词
                mPresenter.requestHotWords()
            }
        })
        //搜索结果列表状态布局
        resultStatusView =
            EmptyViewBuilder()
        resultStatusView!!.setContext(this)
        resultStatusView!!.setEmptyText("暂时还没有商品哦~")
        // A state change on the result view reruns the search through the search bar, using
        // whatever text is currently in it.
        resultStatusView!!.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
            override fun onStateChanged(mode: Int) {
                //出现错误点击布局之后重新发起搜索
                binding.searchTopView.performSearch()
            }
        })
    }

    /**
     * 初始化关键词热词列表
     */
    private fun setupHotWordList() {
        //创建adapter，设置状态布局
        val adapter =
            SearchHotWordAdapter()
        hotWordAdapter = adapter
        adapter.setEmptyViewBuilder(hotWordStatusView)
        adapter.setRefreshEnabled(false)
        adapter.setLoadMoreEnabled(false)
        // Refresh and load-more are disabled, and this listener only stores the callback. Hot
        // words arrive through requestHotWords and then showHotWords.
        adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                //获得adapter加载更多请求回调
                hotWordLoadMore = callback
            }
        })
        binding.searchKeyRecyclerView.adapter = adapter
        //初始化搜索结果列表adapter
        resultAdapter =
            SearchExchangeAccountResultListAdapter()
        resultAdapter!!.setEmptyViewBuilder(resultStatusView)
        resultAdapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                // The keyword field is read when each page is requested, so a search made before
                // the page loads changes the query.
                resultLoadMore = callback
                //请求搜索结果，每页固定15条
                mPresenter.requestSearchResult(page, 15, keyword)
            }
        })
    }

    /**
     * 初始化筛选popup
     */
    private fun initSortPopup() {
        sortPopup =
            SortPopupWindow()
        sortPopup!!.setPageName("小号交易搜索页")
        sortPopup!!.initView()
        // The shared SortModeListener object only records the chosen mode in
        // AccountExchangeSortManager; it does not reload the list itself.
        sortPopup!!.setOnSortSelectedListener(SortModeListener)
    }

    /**
     * 搜索结果列表排序点击监听器
     */
    object SortModeListener : SortPopupWindow.OnSortSelectedListener {
        override fun onSortSelected(popupWindow: SortPopupWindow?, mode: Int) {
            //记录选中的排序方式
            AccountExchangeSortManager.getInstance().setSortType(mode)
        }
    }

    /**
     * 排序监听
     */
    private fun setupSortListener() {
        binding.exchangeAccountSearchResultItem.setSortTypeListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //点击后弹出排序弹框
                showSortPopup(view)
            }
        })
    }

    /**
     * 展示搜索结果或热词
     */
    private fun loadData() {
        // The presenter is created only here, so the status-view and load listeners that call
        // mPresenter must not fire before this line runs.
        mPresenter = AccountExchangeSearchPresenterImpl()
        mPresenter.attachView(this)
        //没有关键词时展示热词
        if (TextUtils.isEmpty(keyword)) {
            //请求热词
            mPresenter.requestHotWords()
        } else {//有关键词
            //搜索结果状态设置为正在加载
            resultStatusView?.setState(1)
            //在输入框中填入关键词
            binding.searchTopView.setOnlySearchWord(keyword)
            //如果未设置Adapter，则重新设置
            if (binding.exchangeAccountSearchResultItem.mAdapter == null) {
                binding.exchangeAccountSearchResultItem.mAdapter = resultAdapter
            } else { //重置加载更多并刷新页面
                resultAdapter!!.reset()
                resultAdapter!!.refresh()
            }
        }
    }

    /**
     * 从意图中获取关键词
     */
    private fun readIntentKeyword() {
        // Without this extra the keyword stays null and loadData takes the hot-word branch.
        if (intent != null && intent.hasExtra("EXCHANGE_SEARCH_KEYWORD")) {
            keyword = intent.getStringExtra("EXCHANGE_SEARCH_KEYWORD")
        }
    }

    /**
     * Returns the hot-word adapter, not the result adapter.
     */
    override fun getAdapter(): BaseQuickAdapter<*, *>? {
        return hotWordAdapter
    }

    /**
     * Null means failure and an empty list means the empty state. Otherwise the data goes to the
     * stored callback; if none has been captured yet, it is not shown.
     */
    override fun showHotWords(hotWordList: List<GameItem>?) {
        if (hotWordList == null) {
            //加载失败状态
            hotWordStatusView?.setState(3)
        } else {
            if (hotWordList.isEmpty()) {
                showEmptyState()
                return
            }
            hotWordLoadMore?.onSuccess(hotWordList)
        }
    }

    override fun showEmptyState() {
        //空数据状态
        hotWordStatusView?.setState(6)
    }

    /**
     * Reuses the same dialog after the first call.
     */
    override fun showLoading() { //展示加载框
        if (loadingDialog2 == null) {
            loadingDialog2 = DialogHelper.showLoadingDialog(this)
        } else {
            loadingDialog2?.show()
        }
    }

    override fun hideLoading() {
        loadingDialog2?.dismiss()
    }

    override fun getPresenterView(): PageHost {
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared sort mode when this screen is destroyed.
        AccountExchangeSortManager.getInstance().reset()
        mPresenter.detachView()
        //注销事件
        EventBus.getDefault().unregister(this)
    }

    /**
     * Switches from hot words to results. On failure (null) the sort header shows only if no rows
     * are loaded yet. On success it shows only when this page is empty and total is 0, so an empty
     * page 2 with total 40 hides it.
     */
    override fun showSearchResult(total: Int, searchResultList: List<GameItem>?) {
        binding.searchKeyRecyclerView.visibility = View.GONE
        binding.exchangeAccountSearchResultItem.visibility = View.VISIBLE
        if (searchResultList == null) {
            if (resultAdapter != null && resultAdapter!!.getData().isEmpty()) {
                binding.exchangeAccountSearchResultItem.setSortTitleVisible(true)
            } else {
                binding.exchangeAccountSearchResultItem.setSortTitleVisible(false)
            }
            //加载失败状态
            resultStatusView?.setState(3)
            resultLoadMore!!.onError()
        } else {
            resultLoadMore?.onSuccess(searchResultList)

            val orderTypeManager = AccountExchangeSortManager.getInstance()
            binding.exchangeAccountSearchResultItem.setSortType(orderTypeManager.getSortType())
            if (searchResultList.isEmpty() && total == 0) {
                binding.exchangeAccountSearchResultItem.setSortTitleVisible(true)
            } else {
                binding.exchangeAccountSearchResultItem.setSortTitleVisible(false)
            }
        }
    }

    /**
     * 显示排序弹框
     */
    fun showSortPopup(parent: View) {
        // Shifts the popup right by half the anchor's width minus 15.5dp and up by 9dp. For
        // example, with a width of 200px and a density of 2, that gives xOff 100-31=69 and yOff
        // -18.
        val xOff = parent.width / 2 - DensityUtil.dpToPx(AppContext.getContext(), 15.5f)
        val yOff = -DensityUtil.dpToPx(AppContext.getContext(), 9f)
        sortPopup!!.showAsDropDown(parent, xOff, yOff)
    }

    /**
     * Refreshes only when the result adapter has been attached, showing the loading dialog first.
     * The sort header is synced with the manager in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshExchangeListEvent(event: RefreshExchangeListEvent?) {
        if (event == null) {
            return
        }
        if (binding.exchangeAccountSearchResultItem.mAdapter != null) {
            showLoading()
            binding.exchangeAccountSearchResultItem.mAdapter!!.refresh()
        }

        val orderTypeManager = AccountExchangeSortManager.getInstance()
        binding.exchangeAccountSearchResultItem.setSortType(orderTypeManager.getSortType())
    }

    /**
     * Puts the event's keyword into the box and runs the same search flow as the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchKeyOnClickEvent(event: SearchKeyEvent?) {
        if (event == null) {
            return
        }
        binding.searchTopView.setSearchWord(event.keyword)
        binding.searchTopView.performSearch()
    }

    /**
     * Declared but empty.
     */
    companion object
}
