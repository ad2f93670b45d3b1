/*
 * Binds a share-channel row in a RecyclerView. It copies the margins from ShareChannelData into
 * the item's layout params, resets the share buttons, sets the click handler and chooses which
 * channel ids are visible based on the configured app channel. The item view must be a
 * ShareChannelLayout inside a RecyclerView, or the casts throw.
 */
package com.ll.llgame.module.exchange.view.widget.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.ll.llgame.view.widget.share.ShareChannelLayout
import config.AppConfig
import model.ShareChannelData
import f.AppChannel

class HolderAccountDetailShareChannel(itemView: View) : BaseViewHolder<ShareChannelData>(itemView) {

    override fun setData(data: ShareChannelData) {
        super.setData(data)
        val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
        // Each margin is written on every bind, with non-positive values replaced by 0. For
        // example, -5 becomes 0 and 12 stays 12, so no margin from an earlier bind survives.
        if (data.leftMargin > 0) {
            layoutParams.leftMargin = data.leftMargin
        } else {
            layoutParams.leftMargin = 0
        }
        if (data.rightMargin > 0) {
            layoutParams.rightMargin = data.rightMargin
        } else {
            layoutParams.rightMargin = 0
        }
        if (data.topMargin > 0) {
            layoutParams.topMargin = data.topMargin
        } else {
            layoutParams.topMargin = 0
        }
        if (data.bottomMargin > 0) {
            layoutParams.bottomMargin = data.bottomMargin
        } else {
            layoutParams.bottomMargin = 0
        }
        (itemView as ShareChannelLayout).resetShareButtons()
        (itemView as ShareChannelLayout).setShareChannelClick(data.channelClick)

        // The two channel-id lists differ only in their third entry, 3 versus 5.
        if (AppConfig.channel == AppChannel.PI_XXAppStore) {
            (itemView as ShareChannelLayout).setVisibleChannels(
                arrayListOf(1, 2, 3, 4)
            )
        } else {
            (itemView as ShareChannelLayout).setVisibleChannels(
                arrayListOf(1, 2, 4, 5)
            )
        }

    }
}
