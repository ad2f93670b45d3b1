/*
 * Shared base for the question, answer and post fragments: a vertical list fed by
 * MyQuestionAndAnswerAdapter, paged through whichever QAPresenter the subclass builds, with the
 * subclass's empty text. onCreateView inflates the binding, onViewCreated builds the list and
 * adapter, and onPageLazyStart attaches the adapter, so the page has to start after the view is
 * created. Unlike the message base, it has no item clicks and no extra header views.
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
import com.ll.llgame.module.message.view.adapter.MyQuestionAndAnswerAdapter
import contract.QAPresenter
import contract.QAView
import z2.EmptyViewBuilder
import entity.GameItem
import g.PageHost
import loader.LoadDataCallback
import loader.OnLoadDataListener
import util.DensityUtil

abstract class MyQAFragment : BasePageFragment(), QAView {

    private lateinit var binding: FragmentCommonListBinding
    private lateinit var adapter: MyQuestionAndAnswerAdapter

    abstract fun createPresenter(): QAPresenter
    abstract fun getEmptyText(): String

    override fun asView(): PageHost {
        return this
    }


    override fun onPageLazyStart() {
        super.onPageLazyStart()
        binding.fragmentCommonList.adapter = adapter
    }

    fun initRecyclerView() {
        binding.fragmentCommonList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Every row gets 10dp below it, the first row also gets 7dp above, and the last row gets
        // 15dp below instead. With three rows that gives top/bottom of 7/10, 0/10 and 0/15 dp; a
        // single row gets 7 and 15.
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
                // adapter is only read when offsets are requested, which happens after it is
                // assigned below and attached in onPageLazyStart. The last position is judged by
                // itemCount.
                if (position == adapter.itemCount - 1) {
                    outRect.bottom = DensityUtil.dp(context, 15f)
                }
            }
        })
        adapter = MyQuestionAndAnswerAdapter()
        val empty = EmptyViewBuilder()
        empty.setContext(context)
        empty.setEmptyText(getEmptyText())
        adapter.setEmptyViewBuilder(empty)

        adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                // A fresh presenter is built by the subclass for each page request.
                val presenter = createPresenter()
                presenter.loadPage(page, pageSize, callback)
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }
}
