/*
 * Shared base for the message tabs: a vertical list backed by MessageAdapter, with the presenter
 * and the empty text supplied by each subclass. onCreateView makes the binding, onViewCreated
 * builds the adapter and listeners, and onPageLazyStart attaches the adapter, so the page must
 * start after the view exists. Every page request builds a new presenter through createPresenter.
 * Tapping a child view of a row marks that message read, both in the list and through the
 * presenter, then opens it and sends an analytics event.
 */
package com.ll.llgame.module.message.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ll.jiaoyi.R
import com.ll.llgame.databinding.FragmentCommonListBinding
import com.ll.llgame.module.common.view.fragment.BasePageFragment
import com.ll.llgame.module.message.view.adapter.MessageAdapter
import com.ll.llgame.view.activity.BaseActivity
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import contract.MessagePresenter
import contract.MessageView
import z2.EmptyViewBuilder
import entity.GameItem
import g.PageHost
import launcher.ActionLauncher
import loader.LoadDataCallback
import loader.OnLoadDataListener
import manager.GameUtils
import model.BaseMessageData
import proto.BannerItem
import analytics.Analytics

abstract class MyMessageBaseFragment : BasePageFragment(), MessageView {

    /**
     * Both fields are lateinit and are set in onCreateView and onViewCreated; reading either
     * before then throws.
     */
    private lateinit var binding: FragmentCommonListBinding
    private lateinit var adapter: MessageAdapter

    abstract fun createPresenter(): MessagePresenter
    abstract fun getEmptyText(): String

    override fun asView(): PageHost {
        return this
    }

    override fun onPageLazyStart() {
        super.onPageLazyStart()
        // Relies on initRecyclerView having already assigned adapter.
        binding.fragmentCommonList.adapter = adapter
    }

    fun getBinding() = binding

    /** Called with each first page: the extra views are laid anew, so that what they show is the answer's. */
    override fun onLoadExtraViews() {
        // Keeps child 0 and removes every later child. Each removal shifts the next child down
        // into index 1, so a frame with three children is left with one after two passes.
        while (binding.frame.childCount > 1) binding.frame.removeViewAt(1)
    }

    fun initRecyclerView() {
        binding.fragmentCommonList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.fragmentCommonList.addItemDecoration(CommonRecyclerViewDecoration(context))
        adapter = MessageAdapter()
        val empty = EmptyViewBuilder()
        empty.setContext(context)
        empty.setEmptyText(getEmptyText())
        adapter.setEmptyViewBuilder(empty)
        adapter.setOnLoadDataListener(object : OnLoadDataListener<GameItem> {
            override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
                // A new presenter handles each request and hands the page back through the
                // adapter's callback.
                createPresenter().loadPage(page, pageSize, callback)
            }
        })
        adapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener<GameItem> { adapter, view, position ->
            val messageData = adapter.getData()[position] as BaseMessageData
            // Read before the item is replaced, so markRead learns whether this tap changed an
            // unread message.
            val wasUnread = !messageData.data.toBuilder().isRead
            // The stored message is rebuilt with isRead set rather than changed in place, and the
            // row is then redrawn.
            messageData.data = messageData.data.toBuilder().setIsRead(true).build()
            adapter.notifyItemChanged(position)
            createPresenter().markRead(messageData.data.id, wasUnread)

            // action types 29 and 30 go to GameUtils, all others are launched as an action
            when (messageData.data.action.type) {
                29,
                30 -> {
                    // Uses the first extra, or an empty string when the message has none.
                    val id = if (messageData.data.extraCount > 0) messageData.data.getExtra(0) else ""
                    GameUtils.openGame(
                        messageData.data.title,
                        messageData.data.appId, id
                    )
                }
                else -> {
                    // Wraps the message's action in a BannerItem with id 0 and the detail title
                    // string, which is what ActionLauncher.launch takes.
                    val action = BannerItem.newBuilder()
                        .setId(0L)
                        .setAction(messageData.data.action)
                        .setTitle(getString(R.string.msg_detail_title))
                        .build()
                    ActionLauncher.launch(context, action)
                }
            }


            // message center click event
            Analytics.instance().event()
                .param("title", messageData.data.title)
                .param("msgID", "${messageData.data.id}")
                .send(2110)
        })
    }

    fun loadData(page: Int) {
        // This call also builds its own new presenter.
        this.createPresenter().loadData(page)
    }

    /**
     * Both this method and showErrorView cast the host activity to BaseActivity, so the fragment
     * must be placed in one; showErrorView only hides the loading indicator.
     */
    override fun showLoading() {
        (activity as BaseActivity).showLoading()
    }

    override fun showErrorView() {
        (activity as BaseActivity).hideLoading()
    }

    override fun notifyLoadFinished() {
        adapter.refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommonListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // The extra views (the interaction tab's 赞 header) stand above the list, not over it.
        binding.frame.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val top = (1 until binding.frame.childCount).maxOfOrNull { binding.frame.getChildAt(it).bottom } ?: 0
            // The check posts nothing when the value is unchanged. Posting moves the padding
            // change out of the layout pass that is running.
            if (binding.fragmentCommonList.paddingTop != top) binding.fragmentCommonList.post { binding.fragmentCommonList.setPadding(0, top, 0, 0) }
        }
    }
}
