/*
 * Shows a paged, vertical list of income-related records and leaves the presenter and the
 * empty-list text to subclasses. onCreateView inflates the binding. onViewCreated starts a
 * presenter and then builds the list, the adapter and the empty view. onPageLazyStart attaches the
 * adapter to the list. Page requests go from the adapter's load listener into the presenter's
 * loadData, which also gets the callback for the results, and onDestroy stops the presenter.
 */
package com.ll.llgame.module.my_income.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.llgame.databinding.FragmentCommonListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.my_income.adapter.IncomeRecordAdapter
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import contract.IncomePresenter
import contract.IncomeView
import z2.EmptyViewBuilder
import item.GameItem
import loader.LoadDataCallback
import loader.OnLoadDataListener
import g.PageHost

abstract class MyIncomeBaseFragment : BasePageFragment(), IncomeView {

  private lateinit var mBinding: FragmentCommonListBinding
  private lateinit var mAdapter: IncomeRecordAdapter
  private lateinit var mPresenter: IncomePresenter

  override fun getPageContext(): PageHost = this

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?): View {
    mBinding = FragmentCommonListBinding.inflate(inflater, container, false)
    return mBinding.root
  }

  override fun onDestroy() {
    super.onDestroy()

    mPresenter.stop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The presenter is started before the adapter is built, and the adapter's load listener reads
    // mPresenter only when a page is requested.
    initPresenter()
    setupRecyclerView()
  }

  override fun onPageLazyStart() {
    super.onPageLazyStart()

    // The adapter is attached only at this lazy start, so onViewCreated must already have run for
    // mAdapter to be initialized.
    mBinding.fragmentCommonList.adapter = mAdapter
  }

  private fun initPresenter() {
    // onViewCreated can run again for the same fragment instance, so any earlier presenter is
    // stopped before it is replaced.
    if (::mPresenter.isInitialized) {
      mPresenter.stop()
    }
    mPresenter = createPresenter()
    mPresenter.start(this)
  }

  private fun setupRecyclerView() {
    mBinding.fragmentCommonList.layoutManager = LinearLayoutManager(context,
        LinearLayoutManager.VERTICAL, false)

    mBinding.fragmentCommonList
        .addItemDecoration(CommonRecyclerViewDecoration(context))

    val emptyViewBuilder = EmptyViewBuilder()
    emptyViewBuilder.setContext(context)
    emptyViewBuilder.setEmptyText(getEmptyTip())
    emptyViewBuilder.setOnStateChangedListener(object : EmptyViewBuilder.OnStateChangedListener {
      override fun onStateChanged(state: Int) {
        when (state) {
          // Only states 4 and 3 reload the list, and every other state is ignored.
          4, 3 -> {
            mAdapter.refresh()
          }
          else -> {}
        }
      }
    })
    mAdapter = IncomeRecordAdapter()
    mAdapter.setEmptyViewBuilder(emptyViewBuilder)
    mAdapter.setRefreshEnabled(false)
    mAdapter.setOnLoadDataListener(object: OnLoadDataListener<GameItem> {
      override fun onLoadData(start: Int, num: Int, loadCb: LoadDataCallback<GameItem>?) {
        mPresenter.loadData(start, num, loadCb!!)
      }
    })
  }

  abstract fun createPresenter(): IncomePresenter

  abstract fun getEmptyTip(): String

  fun reloadData() {
    mAdapter.refresh()
  }
}
