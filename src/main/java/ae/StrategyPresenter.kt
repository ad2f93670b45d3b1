package ae

import g.PageHost
import loader.LoadDataCallback
import usercontent.UserContentApi
import zd.StrategyData

/** The my-strategies screen: answers reach it while getView() is alive. */
interface StrategyView {
    fun getView(): PageHost
}

/** Loads the user's strategy articles page by page. */
interface StrategyPresenter {
    fun loadPage(page: Int, pageSize: Int, callback: LoadDataCallback<StrategyData>)

    /** The same as loadPage; the screen's name for it. */
    fun loadData(page: Int, pageSize: Int, callback: LoadDataCallback<StrategyData>) = loadPage(page, pageSize, callback)
}

/** Serves the strategy screen and the strategy tab (strategy.StrategyView) alike. */
class StrategyPresenterImpl private constructor(private val host: () -> PageHost) : StrategyPresenter {
    constructor(view: StrategyView) : this({ view.getView() })
    constructor(view: strategy.StrategyView) : this({ view.asView() })

    override fun loadPage(page: Int, pageSize: Int, callback: LoadDataCallback<StrategyData>) {
        UserContentApi.loadPage(UserContentApi.STRATEGIES, page, pageSize, host(), callback) { response ->
            response.strategyList.map { StrategyData(it) }
        }
    }
}
