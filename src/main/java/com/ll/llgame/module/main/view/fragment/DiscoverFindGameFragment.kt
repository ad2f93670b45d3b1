/*
 * Drives a two-list screen: a category list (categoryTab) and a game list (listPage) for one
 * category, both filled through a DiscoverFindGamePresenter. In onViewCreated, the category
 * adapter's load listener stores its callback and asks the presenter for categories. The presenter
 * then calls showCategories, which keeps a copy of the categories, builds a game-list adapter that
 * loads the first category, and hides the status view. Later, a DiscoverJumpEvent or a call to
 * jumpToCategory swaps the game adapter's load listener to the chosen category's type and id and
 * refreshes it. While categories are loading, setState and pageView's state listener drive the
 * status view, and a retry reuses the stored callback.
 */
package com.ll.llgame.module.main.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.llgame.databinding.FragmentDiscoverFindGameBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.DiscoverFindGameCategoryAdapter
import com.ll.llgame.module.main.view.adapter.DiscoverFindGameListAdapter
import proto.CategoryInfo
import fd.DiscoverFindGamePresenter
import fd.DiscoverFindGameView
import g.PageHost
import util.DensityUtil
import java.util.concurrent.atomic.AtomicInteger
import kd.DiscoverFindGamePresenterImpl
import org.greenrobot.eventbus.ThreadMode
import qb.DiscoverJumpEvent
import analytics.Analytics
import loader.LoadDataCallback
import loader.OnLoadDataListener
import y2.GameItem
import z2.EmptyViewBuilder

class DiscoverFindGameFragment : BasePageFragment(), DiscoverFindGameView {

    private var binding: FragmentDiscoverFindGameBinding? = null

    private var categoryAdapter: DiscoverFindGameCategoryAdapter? = null

    private var listAdapter: DiscoverFindGameListAdapter? = null

    private var presenter: DiscoverFindGamePresenter? = null

    /**
     * The callback from the category adapter's load request, kept so that status-view state
     * changes can request categories again.
     */
    private var loadCallback: LoadDataCallback<GameItem>? = null

    /**
     * Holds the categories from the latest showCategories call and is null before the first one;
     * both jump paths return early while it is null or empty.
     */
    private var categoryList: ArrayList<CategoryInfo>? = null

    /**
     * The status view shown inside statusView until categories arrive.
     */
    private val pageView: EmptyViewBuilder = EmptyViewBuilder()

    /**
     * Because findIndex lives in the companion object, every instance of this fragment shares it
     * and it survives view re-creation; here only the DiscoverJumpEvent handler writes it.
     */
    companion object {
        // Index of the currently selected category
        val findIndex = AtomicInteger(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiscoverFindGameBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.release()
        // This pairs with the register call at the end of onViewCreated.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJumpToMainDiscoverFindGameTab(event: DiscoverJumpEvent) {
        val categoryId = event.categoryId

        if (categoryList.isNullOrEmpty()) {
            // An event that arrives before any categories are loaded is dropped, not queued.
            return
        }

        // Defaults to 0, so an unmatched id selects the first category; for ids [5, 9, 12], id 9
        // gives index 1 and id 7 gives index 0.
        var index = 0
        // Stop at the first category with a matching id
        run loop@{
            categoryList?.forEachIndexed { i, categoryInfo ->
                if (categoryId == categoryInfo.id) {
                    index = i
                    // Leaving the run block ends forEachIndexed at the first match, so if ids
                    // repeat, the lowest index wins.
                    return@loop
                }
            }
        }

        // The returned previous value is ignored, so this acts as a plain set.
        findIndex.getAndSet(index)

        // Redraws every category row after the selected index changes.
        categoryAdapter?.notifyDataSetChanged()

        if (event.needScroll) {
            val linearLayoutManager = binding?.categoryTab?.layoutManager as LinearLayoutManager
            // An offset of 0 puts the chosen category's row at the top of the tab list.
            linearLayoutManager.scrollToPositionWithOffset(index, 0)
        }

        // The captured index makes every later page request, at any page number, load the chosen
        // category.
        listAdapter?.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(
                page: Int,
                pageSize: Int,
                callback: LoadDataCallback<GameItem>?
            ) {
                presenter?.loadList(
                    categoryList!![index].type, categoryList!![index].id,
                    page, pageSize, callback!!
                )
            }
        })

        // Refreshing makes the adapter load again through the listener that was just installed.
        listAdapter?.refresh()

        // Records the name of the chosen category with the event code used here.
        Analytics.getInstance().builder()
            .put("categoryName", categoryList!![index].name)
            .send(1589)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = DiscoverFindGamePresenterImpl().also {
            it.attach(this)
        }
        pageView.setContext(context)
        pageView.setOnStateChangedListener {
            // Only states 4 and 3 ask for categories again, using the stored callback; other
            // states are ignored.
            when(it) {
                4, 3 -> {
                    loadCallback?.let {cb ->
                        presenter?.loadCategories(cb)
                    }
                }
            }
        }
        binding?.statusView?.addView(pageView.build())
        // The status view starts in state 1 and is shown until showCategories hides it.
        pageView.setState(1)
        categoryAdapter = DiscoverFindGameCategoryAdapter().also {
            it.setRefreshEnabled(false)
            it.setLoadMoreEnabled(false)
            it.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(
                    page: Int,
                    pageSize: Int,
                    callback: LoadDataCallback<GameItem>?
                ) {
                    // The callback is stored so the status view's state listener can retry with
                    // it.
                    loadCallback = callback
                    presenter?.loadCategories(callback!!)
                }
            })
        }

        binding?.categoryTab?.adapter = categoryAdapter
        binding?.categoryTab?.layoutManager = LinearLayoutManager(context)

        // Registration comes after both adapters are set up, and events before showCategories
        // still return early because categoryList is null.
        EventBus.getDefault().register(this)
    }

    /**
     * The same list instance is kept, and its contents are replaced on each call.
     */
    override fun showCategories(categories: MutableList<CategoryInfo>) {
        if (null == categoryList) {
            categoryList = ArrayList()
        }
        categoryList!!.clear()
        categoryList!!.addAll(categories)

        val emptyView = EmptyViewBuilder()
        emptyView.setContext(context)
        // A new game adapter is built on each call, which drops any listener set by an earlier
        // jump, so the first list always shows categories[0] whatever findIndex holds.
        listAdapter = DiscoverFindGameListAdapter().also {
            it.setEmptyViewBuilder(emptyView)
            it.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(
                    page: Int,
                    pageSize: Int,
                    callback: LoadDataCallback<GameItem>?
                ) {

                    // This checks the categories parameter rather than categoryList; if it is
                    // empty, no load is requested and the callback is never called.
                    if(!categories.isNullOrEmpty()) {
                        presenter?.loadList(
                            categories[0].type, categories[0].id,
                            page, pageSize, callback!!
                        )
                    }
                }
            })
        }

        binding?.listPage?.adapter = listAdapter
        binding?.listPage?.layoutManager = LinearLayoutManager(context)
        // Existing decorations are removed first; without this, a second call would stack a second
        // set of offsets, giving 16dp bottom gaps.
        binding?.listPage?.let { while (it.itemDecorationCount > 0) it.removeItemDecorationAt(0) }
        binding?.listPage?.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // The first item gets 8dp above it, and every item gets 8dp below it, so
                // consecutive games are 8dp apart.
                if (position == 0) {
                    outRect.top = DensityUtil.dp2px(context, 8f)
                }

                outRect.bottom = DensityUtil.dp2px(context, 8f)
            }
        })
        // Hides the status view once the game list is bound.
        binding?.statusView?.visibility = View.GONE
    }

    override fun setState(state: Int) {
        // Only states 2, 3 and 4 are passed on to the status view; any other value is ignored.
        when (state) {
            2 -> {
                pageView.setState(2)
            }
            3 -> {
                pageView.setState(3)
            }
            4 -> {
                pageView.setState(4)
            }
        }
    }

    override fun getPageHost(): PageHost {
        // The fragment itself serves as the page host.
        return this
    }

    override fun onPageReset() {
        // Only the game list scrolls back to the top, and the category list keeps its position.
        binding?.listPage?.scrollToPosition(0)
    }

    /**
     * Uses the same first-match search as the event handler, defaulting to 0, but it leaves
     * findIndex, the category rows, the scroll position and analytics unchanged.
     */
    override fun jumpToCategory(categoryId: Long) {

        if (categoryList.isNullOrEmpty()) {
            return
        }

        var index = 0
        // Stop at the first category with a matching id
        run loop@{
            categoryList?.forEachIndexed { i, categoryInfo ->
                if (categoryId == categoryInfo.id) {
                    index = i
                    return@loop
                }
            }
        }

        // The adapter is reset before its listener is swapped, so the refresh starts again from
        // the new category.
        listAdapter?.reset()
        listAdapter?.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(
                page: Int,
                pageSize: Int,
                callback: LoadDataCallback<GameItem>?
            ) {
                presenter?.loadList(
                    categoryList!![index].type, categoryList!![index].id, page, pageSize, callback!!
                )
            }
        })

        listAdapter?.refresh()
    }
}
