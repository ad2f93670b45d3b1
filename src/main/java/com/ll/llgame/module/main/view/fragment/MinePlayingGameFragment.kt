/*
 * Lists the games the user is playing. It plugs MinePlayingPresenter into the base list and keeps
 * the lottery banner hidden. Besides the usual page loader, it gives the adapter a second listener
 * that goes through the presenter's loadMoreData.
 */
package com.ll.llgame.module.main.view.fragment

import fd.MineGameView
import g.PageHost
import kd.MinePlayingPresenter
import loader.OnLoadDataListener
import y2.GameItem

class MinePlayingGameFragment : MineGameBaseFragment(), MineGameView {
    override fun initPresenter() {
        setPresenter(MinePlayingPresenter())
        getPresenter()!!.attachView(this)
    }

    override fun getCallback(): PageHost {
        return this
    }

    override fun isLotteryRewardShown(): Boolean {
        return false
    }

    /**
     * Replaces the base wiring without calling super, so it registers the primary loader itself
     * before adding the extra one.
     */
    override fun initLoadDataCallback() {
        getAdapter()?.setOnLoadDataListener(OnLoadDataListener { pageIndex, pageSize, callback ->
            getPresenter()?.loadData(pageIndex, pageSize, callback)
        })

        val loadData: MutableList<OnLoadDataListener<GameItem>> =
            mutableListOf<OnLoadDataListener<GameItem>>()
        loadData.add(OnLoadDataListener { pageIndex, pageSize, callback ->
            getPresenter()?.loadMoreData(pageIndex, pageSize, callback)
        })
        // The one-element list is handed to the adapter's N0; as with the primary loader,
        // getPresenter is read at call time.
        getAdapter()?.N0(loadData)
    }
}
