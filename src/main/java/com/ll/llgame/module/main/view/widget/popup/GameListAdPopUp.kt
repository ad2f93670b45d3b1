/*
 * Shows a full-screen popup built from the shared AppInitializer.adCollectionList. onCreate
 * inflates the view binding into the base class's fullPopupContainer, then initList wraps each
 * entry in an AdItem for the RecyclerView adapter, and bindClickListeners wires the close and
 * one-press download buttons. Both steps reach views only through binding, so they must run after
 * the inflate or they silently do nothing. The download button reads the collection again at click
 * time rather than using the items built for the list.
 */
package com.ll.llgame.module.main.view.widget.popup

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.DialogGameListAdBinding
import com.ll.llgame.module.main.view.adapter.GameListAdAdapter
import com.lxj.xpopup.impl.FullScreenPopupView
import analytics.Analytics
import callback.DownloadCallback
import stat.AnalyticsEvent as AppConfig
import download.DownloadManager
import download.DownloadTask
import app.AppInitializer
import model.AdItem
import hi.AppContext
import util.DensityUtil
import util.NetworkUtils
import util.ToastUtils

/**
 * Full-screen popup that lists every collected ad; its one download button enqueues every entry.
 */
class GameListAdPopUp(context: Context) : FullScreenPopupView(context) {
    /**
     * Stays null until onCreate inflates the layout; every access uses a safe call, so touching
     * views before that is a no-op.
     */
    var binding: DialogGameListAdBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DialogGameListAdBinding.inflate(
            LayoutInflater.from(context), fullPopupContainer, true
        )
        initList()
        bindClickListeners()

        // Recorded once per onCreate, after the list and listeners are set up.
        Analytics.getInstance()
            .newBuilder()
            .track(AppConfig.SHOW_GAME_LIST_AD)
    }

    /**
     * Left empty because onCreate attaches the inflated layout to fullPopupContainer itself.
     */
    override fun addInnerContent() {}

    fun bindClickListeners() {
        binding?.btnCloseGameListAd?.setOnClickListener {
            Analytics.getInstance()
                .newBuilder()
                .track(AppConfig.CLICK_CLOSE_GAME_LIST_AD)
            dismiss()
        }

        binding?.btnOnePressDownload?.setOnClickListener {
            // Offline, the popup stays open and only a no-network toast appears. Online, it is
            // dismissed afterwards even when the collection is null or empty and nothing was
            // enqueued.
            if (NetworkUtils.isNetworkAvailable(AppContext.get())) {
                AppInitializer.adCollectionList?.let { list ->
                    if (list.isNotEmpty()) {
                        // Every listed game is downloaded, and the success toast is shown
                        // without checking what enqueue returned.
                        list.forEach { item ->
                            val task = DownloadTask.Builder(item.softInfo).callback(
                                DownloadCallback()
                            ).build()
                            // Each entry gets its own task and its own DownloadCallback instance.
                            DownloadManager.enqueue(task)
                        }

                        ToastUtils.showText("福利一键领取成功")
                        Analytics.getInstance()
                            .newBuilder()
                            .track(AppConfig.CLICK_GET_GAME_LIST_AD)
                    }
                }
                dismiss()
            } else {
                ToastUtils.showResource(R.string.gp_game_no_net)
            }
        }
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    fun initList() {
        binding?.rvGameListAd?.run {
            layoutManager = LinearLayoutManager(this@GameListAdPopUp.context)
        }

        // The adapter is attached only when the collection has entries. With null or empty data
        // the RecyclerView has no adapter, yet the spacing decoration below is still added.
        AppInitializer.adCollectionList?.let {
            if (it.isNotEmpty()) {
                val list = arrayListOf<AdItem>()
                AppInitializer.adCollectionList.forEach { item ->
                    val adItem = AdItem()
                    adItem.setData(item)
                    list.add(adItem)
                }

                binding?.rvGameListAd?.adapter = GameListAdAdapter(list)
            }
        }

        binding?.rvGameListAd?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                // With no adapter the count falls back to -1, so totalCount - 1 is -2 and no
                // position matches the last-row branch.
                val totalCount = parent.adapter?.itemCount ?: -1
                // The first row also gets 6dp of space above it; the last row gets 6dp below, the
                // other rows 8dp.
                if (position == 0) {
                    // With a single row, position 0 takes this branch first, so that row gets 8dp
                    // below it rather than the last-row 6dp.
                    outRect.top = DensityUtil.dp2px(context, 6f)
                    outRect.bottom = DensityUtil.dp2px(context, 8f)
                } else if (position == totalCount - 1) {
                    outRect.bottom = DensityUtil.dp2px(context, 6f)
                } else {
                    outRect.bottom = DensityUtil.dp2px(context, 8f)
                }
            }
        })
    }
}
