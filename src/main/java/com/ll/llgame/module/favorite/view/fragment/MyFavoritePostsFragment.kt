/*
 * Lists favorites of type 5, the code the activity-post holder removes with, loading pages through
 * a new FavoritePostsLoader.
 */
package com.ll.llgame.module.favorite.view.fragment

import favoritecontract.PageDataLoader
import favoriteloader.FavoritePostsLoader

class MyFavoritePostsFragment : BaseMyFavoriteFragment() {
    override fun getFavoriteType(): Int = 5

    override fun getEmptyText(): String = "暂无收藏内容哦~"

    override fun createDataLoader(): PageDataLoader {
        return FavoritePostsLoader(this)
    }
}
