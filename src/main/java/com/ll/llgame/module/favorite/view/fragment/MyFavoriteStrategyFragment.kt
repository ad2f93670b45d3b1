/*
 * Lists favorites of type 3 with the shared empty text, loading each page through a new
 * FavoriteStrategyLoader bound here.
 */
package com.ll.llgame.module.favorite.view.fragment

import favoritecontract.PageDataLoader
import favoriteloader.FavoriteStrategyLoader

class MyFavoriteStrategyFragment : BaseMyFavoriteFragment() {
    override fun getFavoriteType(): Int = 3

    override fun getEmptyText(): String = "暂无收藏内容哦~"

    override fun createDataLoader(): PageDataLoader {
        return FavoriteStrategyLoader(this)
    }
}
