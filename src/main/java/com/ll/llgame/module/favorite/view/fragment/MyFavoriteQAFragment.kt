/*
 * Lists favorites of type 4 with the shared empty text, loading each page through a new
 * FavoriteQaLoader bound here.
 */
package com.ll.llgame.module.favorite.view.fragment

import favoritecontract.PageDataLoader
import favoriteloader.FavoriteQaLoader

class MyFavoriteQAFragment : BaseMyFavoriteFragment() {
    override fun getFavoriteType(): Int = 4

    override fun getEmptyText(): String = "暂无收藏内容哦~"

    override fun createDataLoader(): PageDataLoader {
        return FavoriteQaLoader(this)
    }
}
