/*
 * Lists reserved games by plugging MineReservationPresenter into the base list and turning the
 * lottery reward banner on; loading keeps the base class's default wiring.
 */
package com.ll.llgame.module.main.view.fragment

import fd.MineGameView
import g.PageHost
import kd.MineReservationPresenter

class MineReservationGameFragment : MineGameBaseFragment(), MineGameView {
    override fun initPresenter() {
        setPresenter(MineReservationPresenter())
        getPresenter()!!.attachView(this)
    }

    override fun getCallback(): PageHost {
        return this
    }

    override fun isLotteryRewardShown(): Boolean {
        return true
    }
}
