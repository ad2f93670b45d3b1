/*
 * Turns a RecyclerView into a horizontal tab strip that drives a ViewPager. setData gathers each
 * IndicatorData's fragment and wires a click listener that switches the page. It then binds the
 * ViewPager and registers this view as its page listener, starts background icon loads, installs
 * SimpleIndicatorAdapter and resets the selection to page 0. Tab clicks and page swipes both end
 * in updateSelection, which restyles every item. selectedIndex holds the last selected position so
 * that repeat requests are skipped.
 */
package com.ll.llgame.module.common.view.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.ll.jiaoyi.R
import com.ll.llgame.module.common.adapter.SimpleIndicatorAdapter
import com.ll.llgame.module.common.adapter.SimpleIndicatorFragmentAdapter
import util.DensityUtil
import indicator.IconIndicatorData
import indicator.IndicatorData
import java.util.concurrent.atomic.AtomicInteger

// 继承recyclerview 简单实现指示器效果
class SimpleIndicator(
    context: Context,
    set: AttributeSet?
) : RecyclerView(context, set), ViewPager.OnPageChangeListener {
    /**
     * -1 means nothing is selected yet. updateSelection and setCurrentPage both compare against
     * this value to skip repeats, so callers update it only after calling them.
     */
    private var selectedIndex: AtomicInteger = AtomicInteger(-1)
    private var viewPager: ViewPager? = null
    /**
     * Gap in dp placed left of every item except the first; it is read when item offsets are
     * computed, so a change takes effect on the next layout.
     */
    var childSpacing = 21f

    init {
        initLayout()
    }

    /**
     * Marks the item at index with state 2 and all others with state 1, so index 2 of four items
     * gives states 1, 1, 2, 1. An out-of-range index sets every item to 1 and skips the scroll.
     * This does nothing until an adapter is set.
     */
    private fun updateSelection(index: Int) {
        if (selectedIndex.get() == index) {
            return
        }
        if (adapter != null) {
            val indicatorAdapter = adapter as SimpleIndicatorAdapter
            var idx = 0
            for (item in indicatorAdapter.indicators) {
                if (idx == index) {
                    item.state = 2
                } else {
                    item.state = 1
                }
                idx++
            }

            // 滚动到可视区域内
            if (index in 0 until indicatorAdapter.itemCount) {
                scrollToPosition(index)
            }
            // A full rebind is used because any item's state may have changed.
            indicatorAdapter.notifyDataSetChanged()
        }
    }

    private fun initLayout() {
        layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)

        addSpacingDecoration()
    }

    /**
     * With a null fragmentManager this returns early, leaving viewPager and its listeners
     * unchanged.
     */
    fun bindViewPager(fragments: ArrayList<Fragment>, uViewPager: ViewPager?, fragmentManager: FragmentManager?) {
        if (fragmentManager == null) {
            return
        }
        viewPager = uViewPager
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page's fragment; the
        // other fragments stay at most STARTED.
        val pageAdapter = SimpleIndicatorFragmentAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments)
        uViewPager!!.adapter = pageAdapter
        // Removing before adding keeps this view registered only once when bindViewPager is called
        // again.
        viewPager!!.removeOnPageChangeListener(this)
        viewPager!!.addOnPageChangeListener(this)
    }

    private fun addSpacingDecoration() {
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item gets a 15dp left margin, middle items get childSpacing on the
                // left, and the last item gets childSpacing on the left plus 15dp on the right.
                // With three items and the default 21, the margins read 15, 21, and 21 with 15 on
                // the right. A single item matches position 0 first, so it gets no right margin.
                if (adapter == null) {
                    return
                }
                val position = parent.getChildAdapterPosition(view)
                when (position) {
                    0 -> {
                        // 第一个
                        outRect.left = DensityUtil.dpToPx(context, 15f)
                    }
                    adapter!!.itemCount - 1 -> {
                        // 最后一个
                        outRect.left = DensityUtil.dpToPx(context, childSpacing)
                        outRect.right = DensityUtil.dpToPx(context, 15f)
                    }
                    else -> {
                        // 其他
                        outRect.left = DensityUtil.dpToPx(context, childSpacing)
                    }
                }
            }
        })
    }

    /**
     * The work runs on a new thread because submit().get() blocks until Glide finishes loading.
     * Any failure falls back to a bundled default drawable, so every qualifying item still
     * receives an icon. Both sizes are set before iconDrawable, and the rebind is posted to the UI
     * thread.
     */
    private fun loadIconAsync(icon: IndicatorData) {
        if (icon !is IconIndicatorData) {
            return
        }
        if (TextUtils.isEmpty(icon.iconUrl)) {
            return
        }

        Thread {
            val submit: FutureTarget<Drawable> = Glide.with(context)
                .asDrawable()
                .load(icon.iconUrl)
                .submit()
            try {
                val drawable: Drawable = submit.get()
                fitIconHeight(icon, drawable.intrinsicWidth, drawable.intrinsicHeight)
                fitIconWidth(icon, drawable.intrinsicWidth, drawable.intrinsicHeight)
                icon.iconDrawable = drawable
            } catch (e: Exception) {
                val drawable: Drawable = context.resources.getDrawable(R.drawable.ic_main_discover_default_tab)
                fitIconHeight(icon, drawable.intrinsicWidth, drawable.intrinsicHeight)
                fitIconWidth(icon, drawable.intrinsicWidth, drawable.intrinsicHeight)
                icon.iconDrawable = drawable
                e.printStackTrace()
            }
            post { adapter?.notifyDataSetChanged() }
        }.start()
    }

    /**
     * Scales the icon to a 15dp height while keeping its aspect ratio. If 15dp is 45px, a 60x30
     * drawable gets width 45 / 30 * 60 = 90. A zero width or height leaves the earlier sizes
     * untouched.
     */
    private fun fitIconHeight(icon: IconIndicatorData, width: Int, height: Int) {
        if (height == 0 || width == 0) {
            return
        }

        // 高度归一化到 标准高(15dp)
        icon.iconHeight = DensityUtil.dpToPx(context, 15f)
        icon.iconWidth = (icon.iconHeight / height.toFloat() * width).toInt()
    }

    /**
     * Same aspect-preserving scaling as fitIconHeight, but to a 20dp height for the large icon
     * fields.
     */
    private fun fitIconWidth(icon: IconIndicatorData, width: Int, height: Int) {
        if (height == 0 || width == 0) {
            return
        }

        icon.largeIconHeight = DensityUtil.dpToPx(context, 20f)
        icon.largeIconWidth = (icon.largeIconHeight / height.toFloat() * width).toInt()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * updateSelection must run before selectedIndex is stored, because it returns early when the
     * index already equals selectedIndex.
     */
    override fun onPageSelected(position: Int) {
        invalidate()
        updateSelection(position)
        selectedIndex.getAndSet(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    fun setData(indicatorDataList: List<IndicatorData>, viewPager: ViewPager, fragmentManager: FragmentManager?) {
        val fragmentList = ArrayList<Fragment>()
        var pos = 0
        for (item in indicatorDataList) {
            fragmentList.add(item.fragment)
            // Each listener captures its own copy of the position, not the shared counter.
            val index = pos
            // If the ViewPager reports the page change through onPageSelected, that already
            // updates the selection, and the updateSelection call here then returns early.
            item.onClickListener = OnClickListener {
                setCurrentPage(index)
                updateSelection(index)
                selectedIndex.getAndSet(index)
            }
            ++pos
        }

        bindViewPager(fragmentList, viewPager, fragmentManager)
        // 逐个找到 icon indicator data 异步加载icon
        for (item in indicatorDataList) {
            // Only items of type 1001 are passed on; loadIconAsync further requires
            // IconIndicatorData with a non-empty iconUrl.
            if (item.indicatorType == 1001) {
                loadIconAsync(item)
            }
        }

        // The adapter must be set before resetSelection, since updateSelection ignores calls while
        // no adapter exists.
        adapter = SimpleIndicatorAdapter(indicatorDataList)
        resetSelection()
    }

    /**
     * Clearing to -1 first forces both calls to act even when page 0 was already selected.
     * Otherwise, after setData, the new items would keep their initial states.
     */
    fun resetSelection() {
        selectedIndex.getAndSet(-1)
        setCurrentPage(0)
        updateSelection(0)
    }

    /**
     * This skips the change when position is already recorded, and does nothing when no ViewPager
     * is bound.
     */
    private fun setCurrentPage(position: Int) {
        if (position == selectedIndex.get()) {
            return
        }
        viewPager?.currentItem = position
    }
}
