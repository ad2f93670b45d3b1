package contract

import g.PageHost

/** A message list page: the presenter answers to it while asView() is alive. */
interface MessageView {
    fun asView(): PageHost
    fun showLoading()
    fun showErrorView()
    fun notifyLoadFinished()
    /** The first page arrived: the page lays its extra views (the 赞 header) anew. */
    fun onLoadExtraViews()
}
