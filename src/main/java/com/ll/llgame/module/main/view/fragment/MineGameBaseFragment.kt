/*
 * Shows a paged, vertically scrolling list of the user's games, with the data supplied by a
 * presenter that each subclass chooses. The call order matters: onViewCreated first runs
 * initPresenter so the presenter exists, then initView builds the adapter and wires its load
 * callback to that presenter, and only after that registers for login changes and EventBus events.
 * Login state changes and RefreshMineGameEvent both just ask the adapter to refresh, which reloads
 * through that same callback. onDestroyView undoes both registrations. Subclasses also decide
 * whether the lottery reward banner is shown.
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
import com.ll.llgame.databinding.FragmentMineGameListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.MineGameSubAdapter
import fb.ActivityRouter
import fd.MineGamePresenter
import login.LoginManager
import login.LoginStateListener
import util.DensityUtil
import org.greenrobot.eventbus.ThreadMode
import qb.RefreshMineGameEvent
import analytics.Analytics
import loader.OnLoadDataListener
import z2.EmptyViewBuilder

abstract class MineGameBaseFragment : BasePageFragment(), LoginStateListener {
    /**
     * Created in initView and null until then, so callers of getAdapter must handle null.
     */
    private var adapter: MineGameSubAdapter? = null
    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: FragmentMineGameListBinding
    private var presenter: MineGamePresenter? = null

    fun getAdapter(): MineGameSubAdapter? {
        return this.adapter
    }

    /**
     * Should call setPresenter, because the load callback reads the presenter field; if it stays
     * null, the safe call makes every adapter load request do nothing.
     */
    abstract fun initPresenter()

    fun getPresenter(): MineGamePresenter? {
        return this.presenter
    }

    override fun onLoginStateChanged(state: Int) {
        adapter?.refresh()
    }

    /**
     * Open so subclasses can add listeners; initView calls it after the adapter exists but before
     * the adapter is attached to the RecyclerView. The presenter is read at each load rather than
     * captured here, so whatever presenter is current at that moment is used.
     */
    open fun initLoadDataCallback() {
        adapter?.setOnLoadDataListener(OnLoadDataListener { pageIndex, pageSize, callback ->
            presenter?.loadData(pageIndex, pageSize, callback)
        })
    }

    fun initView() {
        adapter = MineGameSubAdapter()
        adapter!!.setLoadMoreEnabled(true)
        initLoadDataCallback()
        val emptyViewBuilder = EmptyViewBuilder()
        emptyViewBuilder.setContext(context)
        adapter!!.setEmptyViewBuilder(emptyViewBuilder)
        binding.mineGameSubBaseRecyclerView.adapter = adapter
        binding.mineGameSubBaseRecyclerView.layoutManager =
            (LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        binding.mineGameSubBaseRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every row gets 10dp below it, but the last row gets 20dp instead; with 5 items,
                // positions 0 to 3 get 10dp and position 4 gets 20dp.
                val position = parent.getChildLayoutPosition(view)
                outRect.bottom = DensityUtil.dpToPx(context, 10.0f)
                if (position == adapter!!.itemCount - 1) {
                    outRect.bottom = DensityUtil.dpToPx(context, 20.0f)
                }
            }
        })
        if (isLotteryRewardShown()) {
            binding.mineLotteryRewardRoot.visibility = View.VISIBLE
            binding.mineLotteryRewardRoot.setOnClickListener {
                ActivityRouter.openLotteryRewardPage()
                Analytics.getInstance().tracker.track(2224)
            }
        } else {
            binding.mineLotteryRewardRoot.visibility = View.GONE
        }
    }

    abstract fun isLotteryRewardShown(): Boolean

    fun setPresenter(presenter: MineGamePresenter?) {
        this.presenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMineGameListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registrations in onViewCreated; without this, the fragment would keep
        // getting login and refresh callbacks after its view is gone.
        LoginManager.getInstance().removeListener(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the adapter refresh runs on the UI thread whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMineGame(event: RefreshMineGameEvent) {
        adapter?.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initPresenter()
        initView()
        LoginManager.getInstance().addListener(this)
        EventBus.getDefault().register(this)
    }
}
