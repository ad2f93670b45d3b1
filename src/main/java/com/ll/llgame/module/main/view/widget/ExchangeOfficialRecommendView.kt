/*
 * A horizontal strip of officially recommended exchange goods, with a header link to the exchange
 * page. The constructor inflates the layout and sets up the click handler, spacing and layout
 * manager once. Each call to setData then builds a new adapter from the given goods, appends one
 * trailing "more" entry, and shows or hides the whole view.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.ExchangeOfficialRecommendViewBinding
import com.ll.llgame.module.exchange.adapter.ExchangeOfficialRecommendAdapter
import f.GoodsItem
import fb.ActivityRouter
import util.DensityUtil
import analytics.Analytics
import xb.ExchangeOfficialItem

class ExchangeOfficialRecommendView : FrameLayout {
    private var binding: ExchangeOfficialRecommendViewBinding? = null

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initBinding()
    }

    fun initBinding() {
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child.
        binding = ExchangeOfficialRecommendViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    fun initViews() {
        // initBinding sets binding before calling this, so the guard matters only for direct calls
        // made before binding exists.
        if (binding == null) return
        binding!!.recommendMore.setOnClickListener {
            ActivityRouter.openExchangePage()
            Analytics.getInstance().tracker.track(2943)
        }
        binding!!.exchangeOfficialRecommendList.addItemDecoration(ExchangeItemDecoration())
        binding!!.exchangeOfficialRecommendList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setData(list: List<GoodsItem>?) {
        // Null or empty input hides the view and leaves any earlier adapter in place.
        if (list == null || list.size <= 0) {
            this.visibility = View.GONE
            return
        }

        val officialItems = mutableListOf<ExchangeOfficialItem>()
        for (item in list) {
            // holder type of an account item
            val model = ExchangeOfficialItem().setGoodsItem(item).setHolderType(11001)
            officialItems.add(model)
        }

        // Always true here, because the empty case returned earlier. So n goods give n + 1 items:
        // for example, 3 goods give 4 items, with the "more" item at index 3.
        if (officialItems.size > 0) {
            // holder type of the trailing "more" item
            val momoreIten = ExchangeOfficialItem().setHolderType(11002)
            officialItems.add(momoreIten)
        }
        // Each call replaces the previous adapter instead of updating it.
        val adapter = ExchangeOfficialRecommendAdapter(officialItems)
        binding!!.exchangeOfficialRecommendList.adapter = adapter
        this.visibility = View.VISIBLE
    }

    inner class ExchangeItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            // A view not yet bound to an adapter position reports a negative index and gets no
            // offset.
            if (adapterPosition < 0) return

            // Trace with 4 items: index 0 gets 15dp left and 10dp right, indexes 1 and 2 get 10dp
            // right, and index 3 gets 15dp right, so both ends of the strip have 15dp margins.
            // With a single item, only this first branch runs.
            if (adapterPosition == 0) {
                outRect.set(DensityUtil.dpToPx(context, 15.0f), 0, DensityUtil.dpToPx(context, 10.0f), 0)
            } else if (adapterPosition == parent.adapter!!.itemCount - 1) {
                outRect.set(0, 0, DensityUtil.dpToPx(context, 15.0f), 0)
            } else {
                outRect.set(0, 0, DensityUtil.dpToPx(context, 10.0f), 0)
            }
        }
    }
}
