/*
 * Shows the test-reservation screen: a title bar with a rules link, a status overlay on the
 * content root, a module view of test items, and a paged game list inside a NestedScrollView.
 * onCreate creates the presenter, and initList wires the screen and attaches the activity as its
 * view. After that, presenter.start begins loading. The presenter then drives the screen through
 * the TestReservationView callbacks, and the list's page loads go back to the same presenter.
 */
package com.ll.llgame.module.reservation.view.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import contract.TestReservationPresenter
import contract.TestReservationView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityTestReservationGameListBinding
import com.ll.llgame.module.reservation.adapter.ReservationTestGameListAdapter
import com.ll.llgame.module.reservation.view.widget.ReservationTestModuleView
import com.ll.llgame.view.activity.BaseActivity
import presenters.TestReservationPresenterImpl
import protocol.ReservationTestItem
import router.ActivityRouter
import g.PageHost
import ji.LoginStore
import config.AppConstants
import analytics.Analytics
import loader.LoadDataCallback
import loader.OnLoadDataListener
import entity.GameItem
import z2.EmptyViewBuilder
import z2.EmptyViewBuilder as StatusView

class TestAndReservationGameList : BaseActivity(), View.OnClickListener, TestReservationView {

    private lateinit var binding: ActivityTestReservationGameListBinding

    private lateinit var presenter: TestReservationPresenter
    private lateinit var adapter: ReservationTestGameListAdapter
    private lateinit var statusView: StatusView
    /**
     * Holds the last list passed to showItems, exactly as given, including null.
     */
    private var items: List<ReservationTestItem>? = null

    override fun getProvider(): PageHost {
        return this
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.left_img -> finish()
            else -> {
            }
        }
    }

    /**
     * A tip beside the rules text shows until the rules are opened once. Opening them saves the
     * KEY_RESERVATION_TEST_RULE flag in LoginStore and hides the tip, so later launches leave it
     * hidden.
     */
    fun initTitleBar() {
        binding.titleBar.setTitle("预约内测")
        binding.titleBar.setLeftImgOnClickListener(this)

        binding.titleBar.setRightText("规则")
        binding.titleBar.setRightTextOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ActivityRouter.startWebActivity(this@TestAndReservationGameList, "", AppConstants.URL_RESERVATION_TEST_RULE)
                LoginStore.saveFlag("KEY_RESERVATION_TEST_RULE", true)
                binding.titleBarRightTip.visibility = View.GONE
                Analytics.getInstance().getReporter().report(1591)
            }
        })
        if (!LoginStore.getFlag("KEY_RESERVATION_TEST_RULE")) {
            binding.titleBarRightTip.visibility = View.VISIBLE
        }
    }

    override fun showError() {
        statusView.setState(3)
    }

    override fun showEmpty() {
        statusView.setState(2)
    }

    /**
     * Old views are removed first so repeated calls don't stack module views, and a null list
     * leaves the area empty. The game list gets its adapter only here, so it has none until items
     * arrive.
     */
    override fun showItems(items: List<ReservationTestItem>?) {
        this.items = items
        binding.testGameListContentLayout.removeAllViews()
        if (items != null) {
            val view = ReservationTestModuleView(this)
            view.setData(items)
            binding.testGameListContentLayout.addView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        binding.reservationGameListContent.adapter = adapter
    }

    override fun showContent() {
        binding.reservationGameListContent.visibility = View.VISIBLE
    }

    override fun hideContent() {
        binding.reservationGameListContent.visibility = View.GONE
    }

    override fun hideLoading2() {
        statusView.hide()
    }

    fun initList() {
        initTitleBar()
        // The overlay starts in state 1. Whenever it changes to state 3, which showError sets, the
        // listener returns it to 1 and calls presenter.start again.
        statusView = StatusView()
        statusView.attach(binding.contentRoot, binding.contentRoot)
        statusView.setState(1)
        statusView.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
            override fun onStateChanged(state: Int) {
                if (state == 3) {
                    statusView.setState(1)
                    presenter.start()
                }
            }
        })
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.isAutoMeasureEnabled = true
        binding.reservationGameListContent.layoutManager = layoutManager

        // presenter must already exist here, which is why onCreate assigns it before calling
        // initList.
        presenter.attachView(this)
        adapter = ReservationTestGameListAdapter(binding.scrollView)
        adapter.setLoadMoreEnabled(true)
        adapter.setRefreshEnabled(false)
        adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(
                page: Int, pageSize: Int,
                onLoadDataCompleteCallback: LoadDataCallback<GameItem>
            ) {
                presenter.loadData(page, pageSize, onLoadDataCompleteCallback)
            }
        })

        // With nested scrolling off, the list moves with the enclosing scroll view instead of
        // scrolling on its own.
        binding.reservationGameListContent.isNestedScrollingEnabled = false
        binding.reservationGameListContent.isFocusable = false
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTestReservationGameListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = TestReservationPresenterImpl(this)
        initList()
        presenter.start()
    }

    public override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
