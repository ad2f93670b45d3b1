/*
 * Shows a paged list of exchange items for one soft id and offers a title-bar action that opens
 * the sell screen for that same id. onCreate inflates the binding, reads the id from the intent,
 * creates the presenter and then wires the view. The adapter asks for each page through its load
 * listener, and the presenter answers through the supplied callback. A RefreshExchangeListEvent
 * delivered on the main thread reloads the list, and the subscription lasts from onCreate until
 * onDestroy.
 */
package com.ll.llgame.module.game_detail.view.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.llgame.databinding.ActivityGameAccountExchangeBinding
import com.ll.llgame.module.game_detail.adapter.GameDetailSubExchangeAdapter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.recycler.LinearDecoration
import gameexchange.ExchangePresenter
import gameexchange.ExchangeView
import event.RefreshExchangeListEvent
import loader.LoadDataCallback
import loader.OnLoadDataListener
import entity.GameItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import g.PageHost
import gameexchange.ExchangePresenterImpl
import router.ActivityRouter
import z2.EmptyViewBuilder as StatusView

class GameAccountExchangeActivity : BaseActivity(), ExchangeView {

    companion object {

    }

    private lateinit var binding: ActivityGameAccountExchangeBinding
    /**
     * Stays 0 unless the intent carries the extra; the same value drives both page loading and the
     * sell screen.
     */
    private var softId: Long = 0L
    private var adapter: GameDetailSubExchangeAdapter? = null
    private var presenter: ExchangePresenter? = null

    private fun initPresenter() {
        presenter = ExchangePresenterImpl(this)
    }

    private fun readIntent() {
        // An exception while reading extras is only printed, which leaves softId at 0 so the check
        // below closes the screen.
        try {
            if (intent.hasExtra("INTENT_KEY_OF_SOFT")) {
                softId = intent.getLongExtra("INTENT_KEY_OF_SOFT", 0L)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Zero or negative, including a missing extra, closes the activity; finish() does not
        // return early, so onCreate still goes on to build the presenter and view.
        if (softId <= 0) {
            finish()
        }
    }

    private fun initView() {
        binding.gameAccountTitleBar.midTitle.text = "交易"
        binding.gameAccountTitleBar.setLeftImgOnClickListener {
            finish()
        }

        val keyListener = View.OnClickListener {
            ActivityRouter.openAccountSell(softId)
        }
        binding.gameAccountTitleBar.setRightTextWithListener("卖号", keyListener)

        binding.gameAccountList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val a = GameDetailSubExchangeAdapter().apply {
            val statusView = StatusView().apply {
                attach(binding.root, binding.gameAccountList)
                setEmptyText("暂时还没有商品哦~")
                // Every state change reloads, whatever the state value; the lambda reads the
                // adapter field, which is assigned after this apply block, so it must run later
                // than setup.
                setOnStateChangedListener { i ->
                    run { adapter?.refresh() }
                }
            }
            setEmptyViewBuilder(statusView)
            setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
                override fun onLoadData(
                    start: Int,
                    count: Int,
                    loadDataCallback: LoadDataCallback<GameItem>
                ) {
                    // start and count come from the adapter for each page; while presenter is null
                    // nothing is requested.
                    presenter?.loadData(softId, start, count, loadDataCallback)
                }
            })
        }
        adapter = a
        binding.gameAccountList.adapter = a
        binding.gameAccountList.addItemDecoration(
            LinearDecoration.Builder(this)
                .setSpace(10f)
                .setPosition(LinearDecoration.Position.BOTTOM)
                .setColor(0)
                .build())
    }

    /**
     * The presenter was built with this activity, and this returns the same activity as its
     * PageHost.
     */
    override fun getView(): PageHost {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameAccountExchangeBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        readIntent()
        // Created before initView so the presenter exists before the adapter can ask for a page.
        initPresenter()
        initView()
        // Registered last so an incoming refresh event already finds the adapter set.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshExchangeListEvent(event: RefreshExchangeListEvent?) {
        // A null event is ignored rather than triggering a reload.
        event ?: return
        adapter?.refresh()
    }
}
