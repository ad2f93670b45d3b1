/*
 * Question tab of MyQAFragment: pages come from a new QuestionPresenter, and the list has its own
 * empty text.
 */
package com.ll.llgame.module.message.view.fragment

import contract.QAPresenter
import presenter.QuestionPresenter

class MyQuestionFragment : MyQAFragment() {
    override fun createPresenter(): QAPresenter {
        return QuestionPresenter(this)
    }

    override fun getEmptyText(): String {
        return "你还没有请教过大神哦～"
    }
}
