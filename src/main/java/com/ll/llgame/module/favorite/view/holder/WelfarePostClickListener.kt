/*
 * Handles the cancel button on a favorited welfare post by removing the favorite and logging an
 * analytics event.
 */
package com.ll.llgame.module.favorite.view.holder

import android.view.View
import cc.FavoriteManager
import dc.FavoriteItem
import analytics.Analytics

class WelfarePostClickListener(val item: FavoriteItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Cancel the favorite, then report the click
        FavoriteManager.getInstance().removeFavorite(
            item.info.welfarePost.base.postId,
            5
        )
        // The event records the app name and the post id as a string, and it is sent with the same
        // code the VIP-price handler uses.
        Analytics.getInstance()
            .newEvent().put("appName", item.info.welfarePost.base.appName)
            .put("postID", item.info.welfarePost.base.postId.toString())
            .send(2216)
    }
}
