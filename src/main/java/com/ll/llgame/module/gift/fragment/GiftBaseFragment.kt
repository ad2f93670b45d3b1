/*
 * Hosts a vertical gift list that subclasses fill with data. onCreateView inflates the view, and
 * onViewCreated then builds the adapter with an empty view and row spacing before the subclass's
 * loadData installs the paging listener. Only the lazy page start attaches the adapter to the
 * RecyclerView and registers for login changes, and onDestroy unregisters. Login state types 1 and
 * 2 reload the list.
 */
package com.ll.llgame.module.gift.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.FragmentCommonListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.gift.adapter.GiftAdapter
import contract.StatTracker
import z2.EmptyViewBuilder
import login.LoginManager
import login.LoginStateListener
import util.DensityUtil

abstract class GiftBaseFragment : BasePageFragment(), StatTracker, LoginStateListener {
    companion object {}

    private lateinit var adapter: GiftAdapter
    private lateinit var binding: FragmentCommonListBinding
    private var needRefresh = false

    /**
     * This relies on initList having already run from onViewCreated, because adapter is lateinit
     * and reading it earlier throws.
     */
    override fun onPageLazyStart() {
        super.onPageLazyStart()
        LoginManager.getInstance().addListener(this)
        binding.run {
            fragmentCommonList.adapter = adapter
        }
    }

    abstract fun loadData()

    /**
     * The refresh is skipped until loadData has set a load listener on the adapter.
     */
    override fun onStateChanged(type: Int) {
        if (2 == type || 1 == type) {
            if (adapter.getOnLoadDataListener() != null) {
                adapter.refresh()
            }
        }

        if (1 == type) {
            needRefresh = true
        }
    }

    fun getAdapter(): GiftAdapter = adapter
    open fun getDataCount(): Int = adapter.getData().size

    fun initList() {
        binding.run {
            fragmentCommonList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            fragmentCommonList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                //在view的周围添加offset偏移量,top,left,right,bottom
                override fun getItemOffsets(outRect: Rect,
                                            view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State) {
                    // Example with three rows: row 0 gets 5dp on top, and rows 1 and 2 get 10dp.
                    // Row 2, being last, also gets 15dp below.
                    val pos = parent.getChildLayoutPosition(view)
                    if (pos == 0) {
                        outRect.top = DensityUtil.dip2px(context, 5f)
                    } else {
                        outRect.top = DensityUtil.dip2px(context, 10f)
                    }

                    // itemCount is read on each layout pass, so the bottom gap follows whichever
                    // row is last at that moment.
                    if (pos == parent.adapter!!.itemCount - 1) {
                        outRect.bottom = DensityUtil.dip2px(context, 15f)
                    }
                }
            })
        }

        // The adapter must exist before loadData runs, because subclasses reach it through
        // getAdapter inside loadData.
        adapter = GiftAdapter().apply {
            val emptyViewBuilder = EmptyViewBuilder()
            emptyViewBuilder.setContext(this@GiftBaseFragment.context)
            emptyViewBuilder.setEmptyText(getEmptyText())
            this.setEmptyViewBuilder(emptyViewBuilder)
        }


        loadData()
    }

    abstract fun getEmptyText(): String

    /**
     * This pairs with the addListener call in onPageLazyStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        LoginManager.getInstance().removeListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initList()
    }

    open fun refreshList() {
        adapter.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding= FragmentCommonListBinding.inflate(inflater, container, false);
        return binding.root
    }
}
