/*
 * A screen listing the user's strategy posts: onCreate inflates the binding, then init builds the
 * presenter, the title bar and the list in that order. The adapter asks for each page through its
 * load listener, which passes the page number, page size and callback on to the presenter, so
 * loaded data returns to the adapter through that callback. The activity acts both as the
 * StrategyView given to the presenter and as the PageHost returned by getView.
 */
package com.ll.llgame.module.my_strategy.view.activity

import ae.StrategyPresenter
import ae.StrategyPresenterImpl
import ae.StrategyView
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.ActivityMyStrategyBinding
import com.ll.llgame.module.my_strategy.adapter.MyStrategyAdapter
import com.ll.llgame.view.activity.BaseActivity
import fb.ActivityRouter
import g.PageHost
import util.DensityUtil
import config.AppConstants
import analytics.Analytics
import loader.LoadDataCallback
import loader.OnLoadDataListener
import z2.EmptyViewBuilder as StatusView
import zd.StrategyData

class MyStrategyActivity : BaseActivity(), StrategyView {
    private lateinit var presenter: StrategyPresenter
    private lateinit var adapter: MyStrategyAdapter
    private lateinit var binding: ActivityMyStrategyBinding

    /**
     * This runs only after binding is set in onCreate, and the lateinit presenter is created
     * before the list so the load listener never reads it uninitialized.
     */
    private fun init() {
        initPresenter()
        initTitleBar()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = MyStrategyAdapter()
        // The empty view is attached to the root and the list views and given its empty-state
        // text.
        adapter.setEmptyViewBuilder(StatusView().apply {
            attach(binding.root, binding.strategyList)
            setEmptyText("暂无内容")
        })
        adapter.setOnLoadDataListener(object : OnLoadDataListener<StrategyData> {
            override fun onLoadData(
                requestPage: Int,
                pageSize: Int,
                callBack: LoadDataCallback<StrategyData>
            ) {
                presenter.loadData(requestPage, pageSize, callBack)
            }
        })
        binding.strategyList.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.strategyList.adapter = adapter
        // Only the first row gets a 15dp top gap, while every row gets a 10dp bottom gap, so rows
        // are spaced 10dp apart.
        binding.strategyList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtil.dp2px(this@MyStrategyActivity, 15f)
                }
                outRect.bottom = DensityUtil.dp2px(this@MyStrategyActivity, 10f)
            }
        })
    }

    private fun initPresenter() {
        presenter = StrategyPresenterImpl(this)
    }

    private fun initTitleBar() {
        binding.titleBar.apply {
            midTitle.text = "我的攻略"
            // The right-hand text opens the notice URL through the router, with an empty string as
            // its second argument, and then reports event 2187.
            setRightTextWithListener("攻略须知", object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    ActivityRouter.openWebPage(
                        this@MyStrategyActivity,
                        "",
                        AppConstants.STRATEGY_NOTICE_URL
                    )
                    Analytics.getInstance().getEventReporter().report(2187)
                }
            })
            // The left image closes the screen.
            setLeftImgOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    finish()
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyStrategyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Satisfies StrategyView by returning this activity as its PageHost.
     */
    override fun getView(): PageHost {
        return this
    }

}
