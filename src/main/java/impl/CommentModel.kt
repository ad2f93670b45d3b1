package impl

import entity.GameItem
import loader.LoadDataCallback
import loader.OnLoadDataListener
import usercontent.CommentMsgData
import usercontent.CommentTipsData
import usercontent.UserContentApi

/** The user's game reviews, page by page; the first page starts with the server's tip line, if any. */
class CommentModel : OnLoadDataListener<GameItem> {
    override fun onLoadData(page: Int, pageSize: Int, callback: LoadDataCallback<GameItem>) {
        UserContentApi.loadPage(UserContentApi.COMMENTS, page, pageSize, null, callback) { response ->
            val rows = mutableListOf<GameItem>()
            if (page == 0 && response.tips.isNotEmpty() && response.commentCount > 0) {
                rows.add(CommentTipsData(response.tips))
            }
            response.commentList.mapTo(rows) { CommentMsgData(it) }
        }
    }
}
