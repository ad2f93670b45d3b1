/*
 * Shows a paged list of activities for one game id with a title bar whose left icon closes the
 * screen. onCreate inflates the binding, reads the id, then builds the title bar and the list.
 * initList creates the presenter before it sets up the load listener that calls it, and each page
 * request passes true, the game id and the adapter's start and count. Unlike the exchange screen,
 * a missing id does not close this activity; gameId stays 0 and is still sent to the presenter.
 */
package com.ll.llgame.module.game_detail.view.activity

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ll.llgame.databinding.ActivityGameActivityBinding
import com.ll.llgame.module.game_detail.adapter.GameDetailWelfareAdapter
import com.ll.llgame.view.activity.BaseActivity
import contract.ActivityPresenter
import loader.LoadDataCallback
import loader.OnLoadDataListener
import entity.GameItem
import presenter.ActivityPresenterImpl
import z2.EmptyViewBuilder as StatusView
import util.DensityUtil

class GameActivityActivity : BaseActivity() {
    companion object {
    }

    private lateinit var binding: ActivityGameActivityBinding

    private lateinit var presenter: ActivityPresenter

    /**
     * Remains 0 when the intent has no game id extra.
     */
    private var gameId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameActivityBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
        readIntent()
        init()
    }

    private fun init() {
        initTitleBar()
        initList()
    }

    private fun readIntent() {
        if (intent.hasExtra("INTENT_KEY_OF_GAME_ID")) {
            gameId = intent.getLongExtra("INTENT_KEY_OF_GAME_ID", 0)
        }
    }

    private fun initList() {
        presenter = ActivityPresenterImpl()
        val adapter = GameDetailWelfareAdapter().also {
            val statusView = StatusView().apply {
                attach(binding.root, binding.gameActivityList)
                setOnStateChangedListener { state ->
                    // Reload the list only for status view states 3 and 4
                    if (state == 3 || state == 4) {
                        // Refers to the adapter from the enclosing also block, so no field is
                        // needed.
                        it.refresh()
                    }
                }
                setEmptyText("暂无游戏活动")
            }
            it.setEmptyViewBuilder(statusView)

            it.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(
                    start: Int,
                    count: Int,
                    loadDataCallback: LoadDataCallback<GameItem>
                ) {
                    presenter.loadData(true, gameId, start, count, loadDataCallback)
                }
            })
        }

        binding.gameActivityList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Spacing per row: the first row gets 10dp on top, the last row 15dp below and every other
        // row 10dp below; with a single item, position 0 gets 10dp on top and 15dp below.
        binding.gameActivityList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildLayoutPosition(view)
                if (pos == 0) {
                    outRect.top = DensityUtil.dpToPx(this@GameActivityActivity, 10f)
                }
                // itemCount is read at layout time, so the larger bottom gap follows the list as
                // pages are added.
                if (pos == adapter.itemCount - 1) {
                    outRect.bottom = DensityUtil.dpToPx(this@GameActivityActivity, 15f)
                } else {
                    outRect.bottom = DensityUtil.dpToPx(this@GameActivityActivity, 10f)
                }
            }
        })
        binding.gameActivityList.adapter = adapter
    }

    private fun initTitleBar() {
        binding.gameActivityTitleBar.midTitle.text = "游戏活动"
        binding.gameActivityTitleBar.setLeftImgOnClickListener(View.OnClickListener { this.finish() })
    }
}
