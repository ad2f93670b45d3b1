/*
 * Favorites page of the mine tab's game pager; initPresenter stores the presenter before reading
 * it back with !!, it reports no lottery reward, and it serves as its own page host.
 */
package com.ll.llgame.module.main.view.fragment

import g.PageHost
import contract.MineGameView
import presenter.MineFavoritePresenter

/**
 * 我的收藏Fragment
 */
class MineFavoriteGameFragment : MineGameBaseFragment(), MineGameView {

    override fun initPresenter() {
        setPresenter(MineFavoritePresenter())
        getPresenter()!!.attachView(this)
    }

    override fun isLotteryRewardShown(): Boolean {
        return false
    }

    override fun getPageHost(): PageHost {
        return this@MineFavoriteGameFragment
    }
}
