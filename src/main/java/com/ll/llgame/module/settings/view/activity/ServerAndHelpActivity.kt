/*
 * Shows the help screen: a title bar, feedback and customer-service entries, and an expandable
 * list of help entries loaded from the network. onCreate inflates the binding and wires the views,
 * then sends a HelpRequest. The status view is driven into different states while loading and on
 * failure, and its state-change listener calls loadHelpData again. The callback fills helpTitles
 * and helpItems and refreshes the adapter on the UI thread. The group listeners report analytics
 * on expand and collapse.
 */
package com.ll.llgame.module.settings.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.ActivityServerAndHelpBinding
import com.ll.llgame.view.activity.BaseActivity
import f.HelpResponse
import router.ActivityRouter
import g.HelpRequest
import g.NetCallback
import net.NetResult
import pf.NetworkHelper
import java.util.Arrays as ArrayUtils
import analytics.Analytics
import yf.ExpandableListAdapter
import z2.EmptyViewBuilder
import z2.EmptyViewBuilder as StatusView

class ServerAndHelpActivity : BaseActivity(), View.OnClickListener {

    // 使用view binding
    private lateinit var binding: ActivityServerAndHelpBinding

    private lateinit var adapter: ExpandableListAdapter
    private lateinit var statusView: StatusView

    /**
     * These lists are handed to the adapter in initExpandableList, and the callback appends to
     * them before notifying it. Index i of each list describes the same group.
     */
    private val helpTitles: ArrayList<String> = ArrayList()
    private val helpItems: ArrayList<List<String>> = ArrayList()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.left_img -> finish()
            R.id.server_and_help_feedback -> {
                Analytics.getInstance().tracker.addParam("page", "设置页").report(2126)
                ActivityRouter.openFeedback(this)
            }
            R.id.server_and_help_custom_server ->{
                ActivityRouter.openServer()
                Analytics.getInstance().tracker.addParam("page", "设置页").report(2127)
            }
            else -> {}
        }
    }

    /**
     * Expand and collapse report the same analytics event.
     */
    object GroupExpandListener: ExpandableListView.OnGroupExpandListener {
        override fun onGroupExpand(groupPosition: Int) {
            Analytics.getInstance().tracker.report(2128)
        }
    }

    object GroupCollapseListener: ExpandableListView.OnGroupCollapseListener {
        override fun onGroupCollapse(groupPosition: Int) {
            Analytics.getInstance().tracker.report(2128)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityServerAndHelpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        initViews()

        loadHelpData()
    }

    private fun loadHelpData() {
        // State 1 is set before sending. State 3 follows when request returns false, and state 4
        // follows callback failures or a nonzero response code.
        statusView.setState(1)

        val isSucc = NetworkHelper.request(HelpRequest(object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val response = result.data as HelpResponse
                if (response.code == 0) {
                    val res = response.res
                    // A successful response with no entries is handled through onFailure.
                    if (res.helpListCount > 0) {
                        var mTitleIndex = 0
                        for (data in res.helpListList) {
                            // Titles are numbered from 1, so the second entry becomes "2、"
                            // followed by its title. The entry's content, passed to asList,
                            // becomes that group's child list.
                            helpTitles.add("${++mTitleIndex}、${data.title}")
                            helpItems.add(ArrayUtils.asList(data.content))
                        }
                        notifyAdapterOnUiThread()
                    } else {
                        onFailure(result)
                    }
                    statusView.hide()
                } else {
                    onFailure(result)
                }
            }

            override fun onProgress(
                progress: Int,
                total: Int
            ) {
            }

            override fun onFailure(result: NetResult) {
                statusView.setState(4)
            }
        }, this))

        if (!isSucc) {
            statusView.setState(3)
        }
    }

    // 刷新列表
    private fun notifyAdapterOnUiThread() {

        // The callback thread is not assumed to be the UI thread, so the adapter refresh is posted
        // there.
        runOnUiThread(object : Runnable {
            override fun run() {
                adapter.notifyDataSetChanged()
            }
        })
    }

    private fun initExpandableList() {

        adapter = ExpandableListAdapter(this, helpTitles, helpItems)

        binding.expandableListView.apply {
            setGroupIndicator(null)
            // Returning true consumes the click, so groups with an empty child list do not expand.
            setOnGroupClickListener { _, _, groupPosition, _ ->
                helpItems[groupPosition].isEmpty()
            }
            setAdapter(this@ServerAndHelpActivity.adapter)
            setOnGroupExpandListener(GroupExpandListener)
            setOnGroupCollapseListener(GroupCollapseListener)
        }
    }

    // 出错或无数据时重新加载
    private class StatusRetryListener(
        private val statusView: StatusView,
        private val activity: ServerAndHelpActivity
    ) : EmptyViewBuilder.OnStateChangedListener {

        override fun onStateChanged(state: Int) {
            // These are the two states loadHelpData sets on failure, so a change into either one
            // sends the request again.
            if (state == 3
                || state == 4
            ) {
                activity.loadHelpData()
            }
        }
    }

    private fun initStatusView() {
        statusView = StatusView().apply {
            // The status view is attached to the binding's wrapper and content layouts. The
            // listener keeps the activity so it can call loadHelpData.
            attach(binding.wrapperLayout, binding.contentLayout)
            setOnStateChangedListener(StatusRetryListener(this, this@ServerAndHelpActivity))
        }
    }

    private fun initTitleBar() {
        binding.titleBar.apply {
            midTitle.text = getString(R.string.setting_service_and_help)
            // The activity is the click listener, and onClick finishes it for the left_img id.
            setLeftImgOnClickListener(this@ServerAndHelpActivity)
        }
    }

    private fun initViews() {
        initTitleBar()
        // The status view must exist before onCreate calls loadHelpData, which reads it right
        // away.
        initStatusView()
        initExpandableList()

        binding.feedbackText.setOnClickListener(this)
        binding.customServerText.setOnClickListener(this)
    }
}
