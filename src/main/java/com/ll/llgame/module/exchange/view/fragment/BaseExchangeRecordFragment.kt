/*
 * Template for paged record lists. onViewCreated hands the two header views to the subclass, then
 * calls initTopLayout, then builds the list and its adapter and calls onAdapterReady. Subclasses
 * supply the header setup, the empty text, the adapter configuration and loadData. The adapter is
 * attached to the list only at onPageLazyStart, just before loadData runs, so data loading waits
 * for the page's lazy start.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.FragmentBaseExchangeRecordBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.exchange.adapter.ExchangeRecordAdapter
import util.ApplicationUtils
import z2.EmptyViewBuilder

abstract class BaseExchangeRecordFragment : BasePageFragment() {
    protected lateinit var binding: FragmentBaseExchangeRecordBinding
    protected var adapter: ExchangeRecordAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseExchangeRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is still null during bindHeaderViews and initTopLayout, because
        // initRecyclerView creates it afterwards.
        bindHeaderViews(binding.exchangeRecordTopTip, binding.exchangeRecordTopBtn)
        initTopLayout()
        initRecyclerView()
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // The adapter is set before loadData so that loaded results have a list to appear in.
        binding.fragmentExchangeRecordRcyView.adapter = adapter
        loadData()
    }

    abstract fun loadData()

    abstract fun bindHeaderViews(topTip: TextView?, topButton: TextView?)

    abstract fun initTopLayout()

    abstract fun getEmptyText(): String

    /**
     * The JvmName rename avoids a clash with the getAdapter method Kotlin already generates for
     * the protected adapter property.
     */
    @JvmName("adapterOrNull") protected fun getAdapter(): ExchangeRecordAdapter? = adapter

    private fun initRecyclerView() {
        binding.fragmentExchangeRecordRcyView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.fragmentExchangeRecordRcyView.setBackgroundColor(ApplicationUtils.getContext().resources.getColor(R.color.common_gray_bg))
        binding.fragmentExchangeRecordRcyView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Offsets are requested only for laid-out children, which exist only after
                // onPageLazyStart attaches the adapter, so getAdapter() is set by then. The
                // spacing is 15dp above the first item, 10dp below each item and 15dp below the
                // last. A single item gets both 15dp values.
                val itemPosition = parent.getChildAdapterPosition(view)
                if (itemPosition == 0) outRect.top = util.DensityUtil.dp2px(context, 15F)
                outRect.bottom = util.DensityUtil.dp2px(context, 10F)
                if (itemPosition == getAdapter()!!.itemCount - 1) {
                    outRect.bottom = util.DensityUtil.dp2px(context, 15F)
                }
            }
        })

        adapter = ExchangeRecordAdapter()
        val emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder.setContext(context)
        // getEmptyText is called while the base class is still inside onViewCreated, so the
        // subclass must be able to answer it at that point.
        emptyViewBuilder.setEmptyText(getEmptyText())
        getAdapter()!!.setEmptyViewBuilder(emptyViewBuilder)

        // Runs after the empty view is set. It is the hook where a subclass finishes configuring
        // the adapter.
        onAdapterReady()
    }

    abstract fun onAdapterReady()

    /**
     * Takes a View visibility constant and applies it to the whole top layout.
     */
    protected fun setTopLayoutVisibility(visibility: Int) {
        binding.exchangeRecordTopLayout.visibility = visibility
    }
}
