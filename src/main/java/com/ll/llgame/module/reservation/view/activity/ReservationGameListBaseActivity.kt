/*
 * Shared screen for the reservation lists. onCreate inflates the binding, then init wires the
 * title bar, a vertical RecyclerView with the subclass's decoration, and a
 * ReservationGameListAdapter whose page loads are forwarded to a presenter. Subclasses supply only
 * texts, a presenter and spacing, through the four abstract methods.
 */
package com.ll.llgame.module.reservation.view.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import contract.ReservationListPresenter
import contract.ReservationListView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityReservationBaseGameListBinding
import com.ll.llgame.module.reservation.adapter.ReservationGameListAdapter
import com.ll.llgame.view.activity.BaseActivity
import g.PageHost
import loader.LoadDataCallback
import loader.OnLoadDataListener
import entity.GameItem
import z2.EmptyViewBuilder

abstract class ReservationGameListBaseActivity : BaseActivity(), View.OnClickListener, ReservationListView {

    /**
     * Set in init. Subclass decorations read it, which works because the RecyclerView lays out no
     * rows until init assigns this adapter at its end.
     */
    lateinit var adapter: ReservationGameListAdapter

    lateinit var binding: ActivityReservationBaseGameListBinding

    abstract fun getEmptyText(): String

    abstract fun createPresenter(): ReservationListPresenter

    abstract fun getTitleText(): String

    abstract fun createItemDecoration(): RecyclerView.ItemDecoration

    /**
     * Open so subclasses can add title-bar actions. It runs first in init, after onCreate has
     * inflated binding.
     */
    open fun setupTitleBar() {
        binding.titleBar.setTitle(getTitleText())
        binding.titleBar.setLeftImgOnClickListener(this)
    }

    fun init() {
        setupTitleBar()

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.reservationBaseGameListRecyclerView.layoutManager = layoutManager
        binding.reservationBaseGameListRecyclerView.addItemDecoration(createItemDecoration())

        createPresenter().attachView(this)

        adapter = ReservationGameListAdapter()
        val builder = EmptyViewBuilder()
        builder.setContext(this)
        // The text is passed on only when it is non-empty, so an empty string keeps the builder's
        // own text.
        if (!TextUtils.isEmpty(getEmptyText())) builder.setEmptyText(getEmptyText())
        adapter.setEmptyViewBuilder(builder)
        adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(
                page: Int, pageSize: Int,
                onLoadDataCompleteCallback: LoadDataCallback<GameItem>
            ) {
                // Page requests go to the presenter from createPresenter, along with the callback
                // that delivers the loaded page back to the adapter.
                createPresenter().loadData(page, pageSize, onLoadDataCompleteCallback)
            }
        })

        binding.reservationBaseGameListRecyclerView.adapter = adapter
    }

    override fun onClick(v: View) {
        if (v.id == R.id.left_img) {
            finish()
        }
    }

    override fun getProvider(): PageHost {
        return this
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before init, since every step of init goes through it.
        binding = ActivityReservationBaseGameListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        createPresenter().detachView()
    }

    companion object {
    }
}
