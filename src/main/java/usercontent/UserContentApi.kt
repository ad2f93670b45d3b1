package usercontent

import g.HelpRequest
import g.NetCallback
import g.PageHost
import loader.LoadDataCallback
import net.NetResult
import proto.UserContentRequest
import proto.UserContentResponse
import request.NetworkExecutor
import z2.EmptyViewBuilder

/** Pages of the signed-in user's own content: posts, questions, answers, strategies, reviews. */
object UserContentApi {
    const val POSTS = "myPostList"
    const val QUESTIONS = "myQuestionList"
    const val ANSWERS = "myAnswerList"
    const val STRATEGIES = "myStrategyList"
    const val COMMENTS = "myCommentList"

    /**
     * Asks `call` for page `page` (0 first) and hands the rows that `rows` makes of the answer to
     * the callback; answers that arrive after `host` is gone are dropped.
     */
    fun <T> loadPage(call: String, page: Int, pageSize: Int, host: PageHost?, callback: LoadDataCallback<T>,
                     rows: (UserContentResponse) -> List<T>) {
        val request = UserContentRequest.newBuilder().setStart(page * pageSize).setCount(pageSize).build()
        val answer = object : NetCallback {
            override fun onSuccess(result: NetResult) {
                val response = result.data as? UserContentResponse
                if (response == null) {
                    onFailure(result)
                } else {
                    callback.onSuccess(rows(response))
                }
            }

            override fun onFailure(result: NetResult) {
                callback.onError(EmptyViewBuilder.STATE_ERROR, "")
            }
        }
        if (!NetworkExecutor.execute(call, request, if (host == null) answer else HelpRequest(answer, host))) {
            callback.onNetError()
        }
    }
}
