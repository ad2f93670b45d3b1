/*
 * Shows like notifications in a vertical list whose paging is handed to a LikePresenter. init
 * creates the presenter before the list is set up, because the adapter's load listener forwards
 * each page, count and callback to it. A status view is attached around the list; it shows an
 * empty text and triggers an adapter refresh on certain state changes.
 */
package com.ll.llgame.module.message.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.llgame.databinding.ActivityMyLikeBinding
import com.ll.llgame.module.message.view.adapter.MessageAdapter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import g.PageHost
import contract.MessagePresenter
import contract.MessageView
import impl.LikePresenter
import z2.EmptyViewBuilder as StatusView

class MyLikeMsgActivity : BaseActivity(), MessageView {

    private lateinit var binding: ActivityMyLikeBinding
    private lateinit var presenter: MessagePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyLikeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        // Runs first so the lateinit presenter is assigned before the adapter's load listener can
        // read it.
        createPresenter()
        setupTitleBar()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        val adapter = MessageAdapter()
        adapter.setOnLoadDataListener { page, count, callback ->
            presenter.loadData(page, count, callback)
        }

        val statusView = StatusView()
        statusView.attach(binding.root, binding.list)
        statusView.setEmptyText("暂无点赞消息")
        // Only status 3 or 4 triggers adapter.refresh(); every other status is ignored.
        statusView.setOnStateChangedListener { status ->
            if (status == 3 || status == 4) {
                adapter.refresh()
            }
        }

        // The same status view is handed to the adapter, so the adapter and the listener above act
        // on one instance.
        adapter.setEmptyViewBuilder(statusView)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(CommonRecyclerViewDecoration(this))
    }

    private fun createPresenter() {
        presenter = LikePresenter(this)
    }

    private fun setupTitleBar() {
        binding.titleBar.midTitle.text = "赞"
        binding.titleBar.setLeftImgOnClickListener {
            finish()
        }
    }

    /**
     * The activity itself serves as the PageHost that the presenter receives through MessageView.
     */
    override fun asView(): PageHost {
        return this
    }

    override fun showLoading() {

    }

    override fun showErrorView() {
    }

    override fun notifyLoadFinished() {
    }

    override fun onLoadExtraViews() {
    }

}
