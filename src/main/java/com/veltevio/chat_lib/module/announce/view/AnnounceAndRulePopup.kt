/*
 * Shows either the group rules or the group announcements in a bottom popup, using the
 * AnnouncePopupData passed in. addInnerContent inflates the binding into the popup container, and
 * onCreate then calls setupViews, which reads that binding. The inflation must therefore happen
 * first. The list adapter has refresh and load-more turned off. It fills its only page by handing
 * back the passed-in announcements, or reports an error when there are none.
 */
package com.veltevio.chat_lib.module.announce.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.veltevio.chat_lib.R
import com.veltevio.chat_lib.adapter.AnnouncementAndRuleAdapter
import com.veltevio.chat_lib.databinding.ViewAnnouncementAndRulesBinding
import com.lxj.xpopup.core.BottomPopupView

import announcement.AnnouncementItem

import util.DensityUtil

import i6.AnnouncePopupData as AppConfig

import loader.OnLoadDataListener

import z2.EmptyViewBuilder

/**
 * 群公告和群规则的显示视图
 */
class AnnounceAndRulePopup(context: Context, private val params: AppConfig) :
    BottomPopupView(context) {

    /**
     * Set in addInnerContent; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewAnnouncementAndRulesBinding

    override fun addInnerContent() {
        binding = ViewAnnouncementAndRulesBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, true)
    }

    override fun onCreate() {
        super.onCreate()
        setupViews()
    }

    fun setupViews() {
        binding.content.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.content.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                val adapter = parent.adapter as BaseQuickAdapter<*, *>
                // Adds 20dp of space below the last item only. The cast fails if the list's
                // adapter is not a BaseQuickAdapter.
                if (position == adapter.getData().size - 1) {
                    outRect.bottom = DensityUtil.dp2px(context, 20f)
                }
            }
        })
        val adapter = AnnouncementAndRuleAdapter().apply {
            setRefreshEnabled(false)
            setLoadMoreEnabled(false)
            setEmptyViewBuilder(EmptyViewBuilder().apply {
                attach(binding.root, binding.content)
            })
            // page and pageSize are ignored, so the whole announcement list arrives in one call.
            setOnLoadDataListener(
                OnLoadDataListener<AnnouncementItem> { page, pageSize, callback ->
                    if (params.getAnnouncements() != null) {
                        callback.onSuccess(params.getAnnouncements())
                    } else {
                        callback.onError()
                    }
                })
        }

        binding.content.adapter = adapter
        // A type of 222 selects the rules title and icon; any other value shows the announcement
        // title and icon.
        if (params.getType() == 222) {
            binding.title.text = "群规则"
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_rules, 0, 0, 0)
        } else {
            binding.title.text = "群公告"
            binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_announcement, 0, 0, 0
            )
        }

        binding.content.run {
            isNestedScrollingEnabled = false
            isFocusable = false
        }

    }

}
