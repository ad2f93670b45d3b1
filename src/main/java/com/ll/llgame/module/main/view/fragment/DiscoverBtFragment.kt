/*
 * Shows one list of game items in a RecyclerView, filled through a DiscoverBtPresenter that is
 * attached when the view is created and released when it is destroyed. When the adapter asks for
 * data, its listener stores the callback and passes it to the presenter. A retry or a
 * NewUserGiftEvent (imported here as GameUtils) reuses that stored callback to reload the same
 * list. The login listener and the EventBus subscription are added in onCreateView and removed in
 * onDestroyView, so each view lifecycle registers once.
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
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.FragmentDiscoverBtBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.main.view.adapter.DiscoverBtAdapter
import fd.DiscoverBtPresenter
import fd.DiscoverBtView
import login.LoginManager
import login.LoginStateListener
import hi.AppContext
import util.DensityUtil
import kd.DiscoverBtPresenterImpl
import org.greenrobot.eventbus.ThreadMode
import event.NewUserGiftEvent as GameUtils
import loader.LoadDataCallback
import loader.OnLoadDataListener
import y2.GameItem
import z2.EmptyViewBuilder

class DiscoverBtFragment : BasePageFragment(), DiscoverBtView, LoginStateListener {

    private lateinit var binding: FragmentDiscoverBtBinding

    private var adapter: DiscoverBtAdapter? = null

    private var presenter: DiscoverBtPresenter? = null

    /**
     * Holds the callback from the adapter's latest load request; it stays null until the first
     * request, so retries and gift events before then do nothing.
     */
    private var loadCallback: LoadDataCallback<GameItem>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDiscoverBtBinding.inflate(inflater, container, false)
        LoginManager.getInstance().addListener(this)
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released before the listeners are removed, and a new one is created and
        // attached in onViewCreated.
        presenter?.release()
        EventBus.getDefault().unregister(this)
        LoginManager.getInstance().removeListener(this)
    }

    override fun onRetry(type: Int) {
        // Reloading through the stored callback delivers the results to the same adapter that
        // first asked for them.
        loadCallback?.let {
            presenter?.loadData(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetNewUserGiftEventHandle(event: GameUtils) {
        // Runs on the main thread; it reloads the list the same way a retry does.
        loadCallback?.let {
            presenter?.loadData(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = DiscoverBtPresenterImpl().also {
            it.attach(this)
        }

        adapter = DiscoverBtAdapter().also {
            it.setLoadMoreEnabled(false)
            // The layout manager is set here, before the adapter is attached at the end of
            // onViewCreated.
            binding.fragmentBtPage.layoutManager = LinearLayoutManager(context)

            it.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>?) {
                    loadCallback = callback
                    // The adapter must pass a non-null callback, because `!!` throws if it is
                    // null.
                    presenter?.loadData(callback!!)
                }
            })

            val emptyView = EmptyViewBuilder()

            emptyView.setContext(context)
            emptyView.setEmptyText(R.string.state_common_no_data)
            it.setEmptyViewBuilder(emptyView)
        }

        binding.fragmentBtPage.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the item at layout position 0 gets a 10dp top offset, and every other item
                // keeps zero offsets.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtil.dp2px(AppContext.get(), 10f)
                }
            }
        })
        // The adapter is attached last, after its load listener and the item decoration are in
        // place.
        binding.fragmentBtPage.adapter = adapter
    }
}
