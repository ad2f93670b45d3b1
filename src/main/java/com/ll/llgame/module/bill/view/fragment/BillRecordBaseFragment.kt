/*
 * Shared base for the bill record list pages. onViewCreated takes a presenter from the subclass
 * and builds an adapter whose page requests are forwarded to that presenter. The adapter is
 * attached to the RecyclerView only in onPageLazyStart, so it is not attached until the lazy page
 * start. Subclasses supply just the presenter and the empty-state text.
 */
package com.ll.llgame.module.bill.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.llgame.databinding.FragmentCommonListBinding
import com.ll.llgame.module.bill.view.adapter.BillAdapter
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import contract.BillRecordPresenter
import contract.BillRecordView
import z2.EmptyViewBuilder
import entity.GameItem
import loader.LoadDataCallback
import loader.OnLoadDataListener
import g.PageHost

abstract class BillRecordBaseFragment : BasePageFragment(), BillRecordView {
    private var adapter: BillAdapter? = null
    private lateinit var binding: FragmentCommonListBinding
    /**
     * Null until onViewCreated; the load listener asserts it non-null, so data must not be
     * requested before then.
     */
    private var presenter: BillRecordPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is created before the list so it already exists when the adapter first
        // asks for a page.
        initPresenter()
        initRecyclerView()
    }

    private fun initPresenter() {
        presenter = createPresenter()
    }

    private fun initRecyclerView() {
        binding.fragmentCommonList.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.VERTICAL, false)
        binding.fragmentCommonList.addItemDecoration(CommonRecyclerViewDecoration(context))

        adapter = BillAdapter()
        // The empty view shows the subclass's getEmptyText when the loaded list has no items.
        val builder = EmptyViewBuilder()
        builder.setContext(context)
        builder.setEmptyText(getEmptyText())
        adapter!!.run {
            setRefreshEnabled(false)
            setEmptyViewBuilder(builder)
            setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                    // Page number, page size and callback pass through unchanged; the presenter
                    // reports results through the callback.
                    presenter!!.loadData(page, pageSize, callback)
                }
            })
        }
    }

    abstract fun createPresenter(): BillRecordPresenter

    override fun getPageHost(): PageHost {
        return this
    }

    open fun refresh() {
        // Does nothing before onViewCreated has created the adapter.
        adapter?.refresh()
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // Attaching the adapter here instead of in initRecyclerView delays the list until the
        // page's lazy start.
        binding.fragmentCommonList.adapter = adapter
    }

    open fun getDataCount(): Int {
        // Returns 0 before the adapter exists, otherwise the count of items it currently holds.
        return if (adapter != null) adapter!!.getData().size else 0
    }

    /** Empties the list after its records were cleared on the server. */
    open fun clearData() {
        adapter?.setNewData(ArrayList())
    }
}
