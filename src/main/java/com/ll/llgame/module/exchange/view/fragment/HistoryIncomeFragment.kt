/*
 * Shows a paged history of income records. onViewCreated attaches at once an adapter with
 * load-more enabled. Each page the adapter asks for goes through requestHistory to
 * ExchangeApi.query, wrapped in a HelpRequest around IncomeHistoryCallback. The callback turns
 * each history log in the response into a HolderExchangeIncomeHistory item and passes the list to
 * the adapter's LoadDataCallback, or reports an error, or shows a login dialog.
 */
package com.ll.llgame.module.exchange.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.FragmentExchangeIncomeHistoryBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.exchange.adapter.ExchangeIncomeHistoryAdapter
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import f.AccountExchangeProto
import fb.ActivityTracker
import g.HelpRequest
import g.NetCallback
import net.NetResult
import log.Logger
import loader.LoadDataCallback
import loader.OnLoadDataListener
import xb.HolderExchangeIncomeHistory
import y2.GameItem
import z2.EmptyViewBuilder
import zb.ExchangeApi
import dialog.DialogHelper

class HistoryIncomeFragment : BasePageFragment() {
    private lateinit var binding: FragmentExchangeIncomeHistoryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExchangeIncomeHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fragmentExchangeIncomeHistoryRcyView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.fragmentExchangeIncomeHistoryRcyView.addItemDecoration(CommonRecyclerViewDecoration(activity))
        val emptyViewFactory = EmptyViewBuilder()
        emptyViewFactory.setContext(context)
        emptyViewFactory.setEmptyText(getString(R.string.exchange_income_history_no_data))
        val adapter = ExchangeIncomeHistoryAdapter()
        adapter.setEmptyViewBuilder(emptyViewFactory)
        // With load-more on, the adapter asks the listener below for further pages as well as the
        // first.
        adapter.setLoadMoreEnabled(true)
        adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(pageIndex: Int, pageCount: Int, listener: LoadDataCallback<GameItem>) {
                requestHistory(pageIndex, pageCount, listener)
            }
        })
        binding.fragmentExchangeIncomeHistoryRcyView.adapter = adapter
    }

    private fun requestHistory(pageIndex: Int, pageCount: Int, listener: LoadDataCallback<GameItem>) {
        // A false return from query counts as a failed page and is reported through
        // listener.onError at once. Otherwise the outcome arrives later through
        // IncomeHistoryCallback.
        val ret = ExchangeApi.query(pageIndex, pageCount, HelpRequest(IncomeHistoryCallback(listener), this))
        if (!ret) {
            listener.onError()
        }
    }

    /**
     * A nested, not inner, class: it holds only the page's callback and no reference to the
     * fragment.
     */
    private class IncomeHistoryCallback(private val listener: LoadDataCallback<GameItem>) : NetCallback {

        override fun handleError(result: NetResult) {
            // For code 1001 only the login dialog is shown, on whichever activity is current, and
            // the listener is not called in that branch.
            if (result.getCode() == 1001) {
                DialogHelper.showLoginDialog(ActivityTracker.getCurrentActivity())
            } else {
                listener.onError()
            }
        }

        override fun onProgress(progress: Int, max: Int) {}

        override fun onSuccess(result: NetResult) {
            // Missing data goes to handleError, which decides by the result code alone.
            if (result.data == null) {
                handleError(result)
                return
            }
            val protoData = result.data as AccountExchangeProto

            // Success needs both result code 1000 and proto code 0. For example, code 1000 with
            // proto code 5 goes to handleError, which is not 1001, so onError is called.
            if (result.getCode() == 1000 && protoData.code == 0) {
                val list = ArrayList<GameItem>()
                // Logs are wrapped in their response order. An empty log list still calls
                // onSuccess with an empty list.
                for (log in protoData.res.historyLogList) {
                    val holder = HolderExchangeIncomeHistory().setHistoryLog(log)
                    list.add(holder)
                }

                listener.onSuccess(list)
                Logger.debug("HistoryIncomeFragment", "" + list.size.toString())
            } else {
                handleError(result)
            }
        }

    }
}
