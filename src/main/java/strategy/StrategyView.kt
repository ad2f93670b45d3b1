package strategy

import g.PageHost

/** The strategy tab of the user's posts: answers reach it while asView() is alive. */
interface StrategyView {
    fun asView(): PageHost
}

/** The strategy loader, under the package the strategy tab imports. */
typealias StrategyPresenter = ae.StrategyPresenter
typealias StrategyPresenterImpl = ae.StrategyPresenterImpl
