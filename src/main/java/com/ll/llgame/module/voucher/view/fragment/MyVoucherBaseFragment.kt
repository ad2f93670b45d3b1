/*
 * Base screen for a paged voucher list shown in a vertical RecyclerView. onCreateView inflates the
 * binding. onViewCreated builds the VoucherAdapter with its empty view and page-load listener.
 * onPageLazyStart attaches a presenter and only then sets the adapter on the list, so setupList
 * must run before it, or the lateinit adapter throws. Subclasses supply the voucher type, the
 * presenter and the empty text. Each page request creates and attaches a new presenter. It passes
 * that presenter the type, the page, the page size and the adapter's callback.
 */
package com.ll.llgame.module.voucher.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.FragmentCommonListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.voucher.view.adapter.VoucherAdapter
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import lf.VoucherListPresenter
import lf.VoucherView
import loader.LoadDataCallback
import loader.OnLoadDataListener
import entity.GameItem
import z2.EmptyViewBuilder

abstract class MyVoucherBaseFragment : BasePageFragment(), VoucherView {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCommonListBinding
    /**
     * Built in setupList, but attached to the RecyclerView only in onPageLazyStart.
     */
    lateinit var adapter: VoucherAdapter

    abstract fun getVoucherType(): Int

    abstract fun createPresenter(): VoucherListPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // This presenter is attached but not kept. Page loads go through presenters created in the
        // load listener.
        createPresenter().attachView(this)
        // Until this line the list has no adapter, so nothing shows before the lazy page start.
        binding.fragmentCommonList.adapter = adapter
    }

    fun setupList() {
        binding.fragmentCommonList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.fragmentCommonList.addItemDecoration(CommonRecyclerViewDecoration(context))
        adapter = VoucherAdapter()

        val emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder.setContext(context)
        // getEmptyTips is the subclass's text, read once here when the list is set up.
        emptyViewBuilder.setEmptyText(getEmptyTips())
        adapter.setEmptyViewBuilder(emptyViewBuilder)

        adapter.setOnLoadDataListener(object: OnLoadDataListener<GameItem>{
            override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                // Each page request makes and attaches its own presenter. Results come back
                // through callback, which the adapter supplies.
                createPresenter().apply { attachView(this@MyVoucherBaseFragment) }.loadData(getVoucherType(), page, pageSize, callback)
            }

        })
    }

    abstract fun getEmptyTips(): String

}
