/*
 * Lists the user's own comments in a single vertical list under a fixed title. The base activity
 * takes the title text and the recycler view built here. That view pairs CommentModel as its data
 * source with MyCommentAdapter, adds a divider decoration and a gray background, and shows a
 * prompt text when there are no entries.
 */
package com.ll.llgame.module.message.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.ll.jiaoyi.R
import com.ll.llgame.module.message.view.adapter.MyCommentAdapter
import com.ll.llgame.view.activity.BaseSingleRecyclerViewActivity
import com.ll.llgame.view.widget.pager.CommonRecyclerView
import com.ll.llgame.view.widget.recycler.CommonRecyclerViewDecoration
import impl.CommentModel

/**
 * 我的点评页
 */
class MyCommentActivity : BaseSingleRecyclerViewActivity() {

    override fun getTitleText(): String {
        return "我的点评"
    }

    override fun createRecyclerView(): CommonRecyclerView<*> {
        val recyclerView = CommonRecyclerView.Builder(this,
                CommentModel(), MyCommentAdapter::class.java)
                .addItemDecoration(CommonRecyclerViewDecoration(this))
                .setEmptyText("您还没有发布过点评哦")
                .setBackgroundColor(resources.getColor(R.color.common_gray_bg))
                .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .build()

        return recyclerView
    }
}
