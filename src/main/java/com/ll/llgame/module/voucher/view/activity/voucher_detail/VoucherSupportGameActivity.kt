/*
 * Lists the games a given voucher can be used on, as a paged vertical list. onCreate reads the
 * entry page and voucher id from the intent extras, then sets up the title bar, presenter and list
 * in that order. For each page, the list's load listener asks the presenter for data, passing
 * fromPage and voucherId along with the adapter's page index and size, and the presenter answers
 * through the supplied callback. The presenter is attached to this view in onCreate and detached
 * in onDestroy.
 */
package com.ll.llgame.module.voucher.view.activity.voucher_detail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityVoucherSupportGameBinding
import com.ll.llgame.module.voucher.view.adapter.VoucherSupportGameAdapter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.GPGameTitleBar
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import contract.VoucherSupportPresenter
import contract.VoucherSupportView
import g.PageHost
import presenter.VoucherSupportPresenterImpl
import loader.LoadDataCallback
import loader.OnLoadDataListener
import entity.GameItem
import z2.EmptyViewBuilder

/**
 * 代金券适用游戏
 */
class VoucherSupportGameActivity : BaseActivity(), VoucherSupportView {

    // View相关
    private lateinit var binding: ActivityVoucherSupportGameBinding
    private lateinit var mTitleBar: GPGameTitleBar

    // 适配器
    private lateinit var mAdapter: VoucherSupportGameAdapter

    // Presenter
    private lateinit var mPresenter: VoucherSupportPresenter

    // 入口页面
    private var fromPage = 0

    // 代金券id
    private var voucherId = 0L

    // 初始化列表
    private fun initRecyclerView() {
        // 初始化适配器
        mAdapter = VoucherSupportGameAdapter()
        binding.fragmentCommonList.layoutManager =
            LinearLayoutManager(
                this, RecyclerView.VERTICAL, false
            )
        binding.fragmentCommonList.addItemDecoration(
            CommonRecyclerViewDecoration(this)
        )
        val emptyViewBuilder =
            EmptyViewBuilder().apply {
                setContext(this@VoucherSupportGameActivity)
                setEmptyText("暂无数据")
            }
        // This empty view shows "暂无数据" when the loaded list has no items.
        mAdapter.setEmptyViewBuilder(emptyViewBuilder)
        mAdapter.setRefreshEnabled(true)
        // Every page request from the adapter is forwarded here. The callback is handed to the
        // presenter, which must complete it so the adapter can show or append the page.
        mAdapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(pageIndex: Int, pageSize: Int, onLoadDataCompleteCallback: LoadDataCallback<GameItem>) {
                mPresenter.loadSupportGames(fromPage, voucherId, pageIndex, pageSize, onLoadDataCompleteCallback)
            }
        })
        binding.fragmentCommonList.adapter = mAdapter
    }

    // 初始化Presenter
    private fun initPresenter() {
        mPresenter = VoucherSupportPresenterImpl()
        mPresenter.attachView(this)
    }

    // 初始化标题栏
    private fun initTitleBar() {
        // The !! throws if the inflated layout has no view with this id.
        mTitleBar = findViewById(R.id.activity_common_title_bar)!!
        mTitleBar.setLeftImg(R.drawable.icon_black_back) {
            onBackPressed()
        }
        mTitleBar.setTitle("代金券适用游戏")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVoucherSupportGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 获取intent数据
        if (intent.extras != null) {
            // Bundle.getInt and getLong return 0 when their key is missing, so an absent key
            // leaves the defaults in place.
            fromPage = intent.extras!!.getInt("INTENT_KEY_OF_VOUCHER_DETAIL_PAGE_FROM_DATA")
            voucherId = intent.extras!!.getLong("INTENT_KEY_OF_VOUCHER_VOUCHER_ID_DATA")
        }

        // 初始化View
        initTitleBar()
        // initPresenter must run before initRecyclerView. The load listener calls mPresenter, and
        // an uninitialised lateinit would throw.
        initPresenter()
        initRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with attachView in initPresenter.
        mPresenter.detachView()
    }

    /**
     * The activity itself serves as the page host.
     */
    override fun getPageHost(): PageHost = this
}
