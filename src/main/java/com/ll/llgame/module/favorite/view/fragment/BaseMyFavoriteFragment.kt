/*
 * Shows one kind of favorite as a paged vertical list. Subclasses supply a type code, an
 * empty-list text and a loader. onCreateView inflates the binding, and onViewCreated then builds
 * the adapter, the spacing and the paging hook. onPageLazyStart later attaches the adapter and
 * registers for favorite change events. Each page request from the adapter goes to a fresh loader
 * from createDataLoader, and a change event whose type equals getFavoriteType makes the adapter
 * refresh.
 */
package com.ll.llgame.module.favorite.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import favoritecontract.PageDataLoader
import favoritecontract.PageDataProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.ll.llgame.databinding.FragmentCommonListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.favorite.adapter.MyFavoriteAdapter
import g.PageHost
import util.DensityUtil
import org.greenrobot.eventbus.ThreadMode
import event.FavoriteChangeEvent
import loader.LoadDataCallback
import loader.OnLoadDataListener
import entity.GameItem
import z2.EmptyViewBuilder

abstract class BaseMyFavoriteFragment : BasePageFragment(), PageDataProvider {
    private lateinit var binding: FragmentCommonListBinding
    private lateinit var adapter: MyFavoriteAdapter

    abstract fun getFavoriteType(): Int
    abstract fun getEmptyText(): String
    abstract fun createDataLoader(): PageDataLoader

    override fun asPageHost(): PageHost {
        return this
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // Registration and attaching the adapter happen only on the lazy start, so binding and
        // adapter must already exist from onCreateView and onViewCreated.
        EventBus.getDefault().register(this)
        binding.fragmentCommonList.adapter = adapter
        binding.fragmentCommonList.setPadding(
            DensityUtil.dp(context, 15f),
            0,
            DensityUtil.dp(context, 15f),
            0
        )
    }

    fun initRecyclerView() {
        // 设置recyclerView
        binding.fragmentCommonList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.fragmentCommonList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Position 0 gets 7dp above, and every item gets 10dp below, raised to 15dp for
                // the last one, so a single-item list has 7dp on top and 15dp below. The adapter
                // is read only when offsets are computed, by which time it has been assigned
                // below.
                val position = parent.getChildLayoutPosition(view)
                if (position == 0) {
                    outRect.top = DensityUtil.dp(context, 7f)
                }
                outRect.bottom = DensityUtil.dp(context, 10f)
                if (position == adapter.getData().size - 1) {
                    outRect.bottom = DensityUtil.dp(context, 15f)
                }
            }
        })
        adapter = MyFavoriteAdapter()
        val builder = EmptyViewBuilder()
        builder.setContext(context)
        builder.setEmptyText(getEmptyText())

        adapter.setEmptyViewBuilder(builder)

        adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(
                start: Int,
                total: Int,
                callback: LoadDataCallback<GameItem>
            ) {
                // A new loader is created for every request; it receives start and total and
                // reports through the adapter's callback.
                val dataLoader = createDataLoader()
                dataLoader.loadData(start, total, callback)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteChangeEvent(event: FavoriteChangeEvent?) {
        // Null events and events for other favorite types are ignored, so only the list whose type
        // code matches reloads.
        if (event != null && getFavoriteType() == event.type) {
            adapter.refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the binding is ready when the list is set up.
        initRecyclerView()
    }

}
