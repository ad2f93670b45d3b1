/*
 * A FrameLayout that inflates a sort title bar above a vertical RecyclerView of exchange account
 * results. The adapter comes in through mAdapter, whose setter attaches it to the list only while
 * the list has none, so a later assignment updates the field but leaves the first adapter in
 * place. The sort methods forward to the title bar, and a private item decoration adds space
 * between rows and paints into that space.
 */
package com.ll.llgame.module.search.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.SearchExchangeAccountResultItemBinding
import com.ll.llgame.module.search.adapter.SearchExchangeAccountResultListAdapter
import hi.AppContext
import util.DensityUtil

class SearchExchangeAccountResultItem constructor(context: Context, attrs: AttributeSet?) :
        FrameLayout(context, attrs) {

    private val mContext: Context = context

    private var binding: SearchExchangeAccountResultItemBinding
    var mAdapter: SearchExchangeAccountResultListAdapter? = null
        set(value) {
            field = value
            if (value != null && binding.searchResultList != null) {
                if (binding.searchResultList.adapter == null) {
                    binding.searchResultList.adapter = value
                }
            }
        }

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = SearchExchangeAccountResultItemBinding.inflate(LayoutInflater.from(context), this, true)

        binding.fragmentExchangeSortTitle.setSearchBarHidden(true)

        binding.searchResultList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.searchResultList.addItemDecoration(SpacingItemDecoration())

        if (mAdapter != null && binding.searchResultList.adapter == null) {
            binding.searchResultList.adapter = mAdapter
        }
    }

    fun setSortType(type: Int) {
        binding.fragmentExchangeSortTitle.showSortType(type)
    }

    fun setSortTypeListener(listener: View.OnClickListener) {
        binding.fragmentExchangeSortTitle.setSortTypeListener(listener)
    }

    fun setSortTitleVisible(visible: Boolean) {
        if (visible) {
            binding.fragmentExchangeSortTitle.visibility = View.VISIBLE
        } else {
            binding.fragmentExchangeSortTitle.visibility = View.GONE
        }
    }

    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        // 第一个item顶部留6dp，每个item底部留10dp
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The adapter position is negative when the view has no bound position, and then no
            // offset is set.
            val index = parent.getChildAdapterPosition(view)
            if (index < 0) {
                return
            }
            // At density 3, 6dp is 18px and 10dp is 30px, so row 0 gets an 18px top and a 30px
            // bottom, and every later row gets only the 30px bottom.
            if (index == 0) {
                outRect.set(
                        0, DensityUtil.dp2px(AppContext.getContext(), 6f),
                        0, DensityUtil.dp2px(AppContext.getContext(), 10f)
                )
            } else {
                outRect.set(
                        0, 0,
                        0, DensityUtil.dp2px(AppContext.getContext(), 10f)
                )
            }
        }

        /**
         * For each visible child, fills a rect that spans its left and right margins and runs from
         * its bottom margin edge down by the gap height.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            // 只是简单的画下面，没有处理分割线
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)

                val params = child.layoutParams as RecyclerView.LayoutParams

                var left = child.left - params.leftMargin
                val top = child.bottom + params.bottomMargin
                val right = child.right + params.rightMargin
                // i counts visible children, not adapter positions, so the 6dp height goes to
                // whichever child is first on screen.
                val bottom = top + DensityUtil.dp2px(AppContext.getContext(), (if (i == 0) 6 else 10).toFloat())

                val paint = Paint()
                paint.color = 0
                c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
            }
        }
    }
}
