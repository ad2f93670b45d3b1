/*
 * Shows a paged list of recyclable items and refreshes it after recycle results or login changes.
 * onCreateView inflates the layout and registers with LoginManager and EventBus. onViewCreated
 * then builds the presenter and the adapter, in that order. The adapter's page loads go to
 * presenter.loadData, and the adapter is attached to the RecyclerView only at onPageLazyStart. The
 * adapter is the state shared by the event handler, the login listener and the item decoration,
 * and each of them does nothing useful before initRecyclerView has created it.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.llgame.databinding.FragmentAccountRecycleBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.exchange.adapter.AccountRecycleListAdapter
import fb.ActivityRouter
import g.PageHost
import login.LoginManager
import login.LoginStateListener
import org.greenrobot.eventbus.ThreadMode
import qb.RecycleResultEvent
import config.AppConstants
import analytics.Analytics
import loader.LoadDataCallback
import loader.OnLoadDataListener
import vb.AccountRecyclePresenter
import vb.AccountRecycleView
import y2.GameItem
import yb.AccountRecyclePresenterImpl
import z2.EmptyViewBuilder

class AccountRecycleFragment : BasePageFragment(), AccountRecycleView, LoginStateListener {
    private lateinit var binding: FragmentAccountRecycleBinding
    private var presenter: AccountRecyclePresenter? = null
    private var adapter: AccountRecycleListAdapter? = null

    /**
     * Holds no state, so this one object serves as the click handler for any view. It opens the
     * recycle help screen and reports analytics event 2960.
     */
    private object RecycleHelpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActivityRouter.openRecycleHelp()
            Analytics.getInstance().getEventReporter().report(2960)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccountRecycleBinding.inflate(layoutInflater, container, false)
        // Both registrations here are removed together in onDestroyView.
        LoginManager.getInstance().addListener(this)
        EventBus.getDefault().register(this)
        return binding.root
    }

    /**
     * Unregistering here matches the registration in onCreateView, so each view lifetime registers
     * exactly once. EventBus throws if an object that is already registered registers again when
     * the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LoginManager.getInstance().removeListener(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * The presenter lives with the fragment, not the view, so it is destroyed only here or when
     * initPresenter replaces it.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

    /**
     * Delivered on the main thread because refreshing touches the adapter. Failed results are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecycleResultHandle(event: RecycleResultEvent) {
        if (event.isSuccess) {
            refreshEmptyState()
        }
    }

    private fun initialize() {
        initPresenter()
        initRecyclerView()
    }

    private fun initPresenter() {
        // onViewCreated runs again when the view is recreated, so the previous presenter is
        // destroyed before it is replaced and only one stays attached.
        presenter?.destroy()
        presenter = AccountRecyclePresenterImpl()
        // attach gives the presenter this fragment as its AccountRecycleView.
        presenter!!.attach(this)
    }

    private fun initRecyclerView() {
        // A new adapter is made for each view. It is not set on the list until onPageLazyStart.
        adapter = AccountRecycleListAdapter()
        val emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder.setContext(context)
        emptyViewBuilder.setEmptyText("暂无可回收小号")
        adapter!!.setEmptyViewBuilder(emptyViewBuilder)
        adapter!!.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(pageIndex: Int, pageCount: Int, listener: LoadDataCallback<GameItem>) {
                // presenter!! relies on initialize calling initPresenter before initRecyclerView.
                // Each page request is passed on unchanged with its index, size and callback.
                presenter!!.loadData(pageIndex, pageCount, listener)
            }
        })

        binding.recycleGameList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recycleGameList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item gets a 15dp top, every item gets a 10dp bottom, and the last
                // item's bottom is raised to 15dp. For three items, positions 0, 1 and 2 get
                // bottoms of 10, 10 and 15. A single item gets both 15dp top and 15dp bottom.
                val itemPosition = parent.getChildLayoutPosition(view)
                if (itemPosition == 0) outRect.top = util.DensityUtil.dp2px(context, 15F)
                outRect.bottom = util.DensityUtil.dp2px(context, 10F)
                if (itemPosition == adapter!!.itemCount - 1) outRect.bottom = util.DensityUtil.dp2px(context, 15F)
            }
        })

        // The record entrance reuses the shared help listener. The description entrance opens
        // RECYCLE_HELP_URL as a web page and reports event 2961.
        binding.entranceOfRecord.setOnClickListener(RecycleHelpClickListener)
        binding.entranceOfDesc.setOnClickListener {
            ActivityRouter.openWebPage(context, "", AppConstants.RECYCLE_HELP_URL)
            Analytics.getInstance().getEventReporter().report(2961)
        }
    }

    override fun pageHost(): PageHost {
        return this
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // Until this lazy start the list has no adapter, so nothing is shown or laid out.
        binding.recycleGameList.adapter = adapter
    }

    private fun refreshEmptyState() {
        adapter?.let {
            // The check skips adapters whose load listener has not been set yet. Before the view
            // exists, adapter is null and nothing happens.
            if (it.getOnLoadDataListener() != null) {
                it.refresh()
            }
        }
    }

    override fun onLoginStateChanged(state: Int) {
        when (state) {
            // States 1 and 2 clear the adapter and reload it. Every other state is ignored.
            1, 2 -> {
                adapter?.reset()
                refreshEmptyState()
            }
        }
    }

}
