/*
 * Lists favorites of type 2 with the shared empty text, loading each page through a new
 * FavoriteAccountsLoader bound here.
 */
package com.ll.llgame.module.favorite.view.fragment

import favoritecontract.PageDataLoader
import favoriteloader.FavoriteAccountsLoader

class MyFavoriteAccountsFragment : BaseMyFavoriteFragment() {
    override fun getFavoriteType(): Int = 2

    override fun getEmptyText(): String = "暂无收藏内容哦~"

    override fun createDataLoader(): PageDataLoader {
        return FavoriteAccountsLoader(this)
    }
}
