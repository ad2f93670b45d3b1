/*
 * Answer tab of MyQAFragment: pages come from a new AnswerPresenter, and the list has its own
 * empty text.
 */
package com.ll.llgame.module.message.view.fragment

import contract.QAPresenter
import presenter.AnswerPresenter

class MyAnswerFragment : MyQAFragment() {
    override fun createPresenter(): QAPresenter {
        return AnswerPresenter(this)
    }

    override fun getEmptyText(): String {
        return "你还没有参与过回答哦～"
    }
}
