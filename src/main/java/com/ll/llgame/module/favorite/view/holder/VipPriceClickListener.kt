/*
 * Handles the cancel button on a favorited VIP-price post by removing the favorite and logging an
 * analytics event.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import cc.FavoriteManager
import dc.FavoriteItem
import analytics.Analytics

class VipPriceClickListener(val item: FavoriteItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Cancel the favorite, then report the click
        FavoriteManager.getInstance().removeFavorite(
            item.info.vipPricePost.base.postId,
            5
        )
        // The event records the app name and the post id as a string, and it is sent with the same
        // code the welfare handler uses.
        Analytics.getInstance()
            .newEvent().put("appName", item.info.vipPricePost.base.appName)
            .put("postID", item.info.vipPricePost.base.postId.toString())
            .send(2216)
    }
}
