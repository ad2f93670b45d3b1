/*
 * Lists favorites of type 1 with its own empty text, loading each page through a new
 * FavoriteGamesLoader bound here.
 */
package com.ll.llgame.module.favorite.view.fragment

import favoritecontract.PageDataLoader
import favoriteloader.FavoriteGamesLoader

class MyFavoriteGamesFragment : BaseMyFavoriteFragment() {
    override fun getFavoriteType(): Int = 1

    override fun getEmptyText(): String = "暂无关注内容哦~"

    override fun createDataLoader(): PageDataLoader {
        return FavoriteGamesLoader(this)
    }
}
