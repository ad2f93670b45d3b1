package presenter

import contract.QAPresenter
import contract.QAView
import entity.GameItem
import loader.LoadDataCallback
import proto.UserContentResponse
import qd.QuestionItem
import usercontent.MyAnswerData
import usercontent.MyPostData
import usercontent.UserContentApi

/** One of the user's content lists: the call that serves it and the rows made of its answer. */
abstract class UserContentPresenter(private val view: QAView, private val call: String) : QAPresenter {
    protected abstract fun rows(response: UserContentResponse): List<GameItem>

    override fun loadPage(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
        UserContentApi.loadPage(call, page, pageSize, view.asView(), callback) { rows(it) }
    }
}

/** The user's questions. */
class QuestionPresenter(view: QAView) : UserContentPresenter(view, UserContentApi.QUESTIONS) {
    override fun rows(response: UserContentResponse): List<GameItem> = response.itemList.map { QuestionItem(it) }
}

/** The user's answers. */
class AnswerPresenter(view: QAView) : UserContentPresenter(view, UserContentApi.ANSWERS) {
    override fun rows(response: UserContentResponse): List<GameItem> = response.itemList.map { MyAnswerData(it) }
}

/** The user's posts. */
class PostPresenter(view: QAView) : UserContentPresenter(view, UserContentApi.POSTS) {
    override fun rows(response: UserContentResponse): List<GameItem> = response.itemList.map { MyPostData(it.post) }
}
