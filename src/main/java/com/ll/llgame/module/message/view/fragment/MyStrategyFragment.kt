/*
 * Strategy tab: a vertical list fed by MyStrategyAdapter with StrategyData items and paged through
 * a StrategyPresenterImpl. Unlike the QA and message bases, the presenter is made once per view
 * and kept in a field. onViewCreated builds the presenter and then the list, and onPageLazyStart
 * attaches the adapter. The empty text is fixed here rather than supplied by a subclass.
 */
package com.ll.llgame.module.message.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.FragmentCommonListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.my_strategy.adapter.MyStrategyAdapter
import strategy.StrategyPresenter
import strategy.StrategyPresenterImpl
import strategy.StrategyView
import g.PageHost
import util.DensityUtil
import loader.LoadDataCallback
import loader.OnLoadDataListener
import z2.EmptyViewBuilder
import strategymodel.StrategyData

class MyStrategyFragment : BasePageFragment(), StrategyView {

    private lateinit var binding: FragmentCommonListBinding
    /**
     * Set in initPresenter and reused for every page request.
     */
    private lateinit var presenter: StrategyPresenter
    private lateinit var adapter: MyStrategyAdapter

    override fun asView(): PageHost {
        return this
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        binding.fragmentCommonList.adapter = adapter
    }

    fun initRecyclerView() {
        binding.fragmentCommonList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Spacing is 7dp above the first row, 10dp below each row, and 15dp below the last. Here
        // the last row is found from the data list size, so with four items, position 3 gets 15dp.
        binding.fragmentCommonList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildLayoutPosition(view)
                if (position == 0){
                    outRect.top = DensityUtil.dp(context, 7f)
                }
                outRect.bottom = DensityUtil.dp(context, 10f)
                if (position == adapter.getData().size - 1) {
                    outRect.bottom = DensityUtil.dp(context, 15f)
                }
            }
        })
        adapter = MyStrategyAdapter()
        val empty = EmptyViewBuilder()
        empty.setContext(context)
        empty.setEmptyText("您还没有发表攻略哦～")
        adapter.setEmptyViewBuilder(empty)

        adapter.setOnLoadDataListener(object : OnLoadDataListener<StrategyData> {
            override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<StrategyData>) {
                // presenter is lateinit, so a request made before initPresenter has run would
                // throw.
                presenter.loadPage(page, pageSize, callback)
            }
        })

    }

    fun initPresenter() {
        // Each run makes a new presenter, so a recreated view gets its own.
        presenter = StrategyPresenterImpl(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initRecyclerView()
    }
}
