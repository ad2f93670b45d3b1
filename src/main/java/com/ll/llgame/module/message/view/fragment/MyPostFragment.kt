/*
 * Post tab of MyQAFragment: pages come from a new PostPresenter, and the list has its own empty
 * text.
 */
package com.ll.llgame.module.message.view.fragment

import contract.QAPresenter
import presenter.PostPresenter

class MyPostFragment : MyQAFragment() {
    override fun createPresenter(): QAPresenter {
        return PostPresenter(this)
    }

    override fun getEmptyText(): String {
        return "您还没有发表帖子哦～"
    }
}
