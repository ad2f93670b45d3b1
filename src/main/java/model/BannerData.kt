package model

import android.graphics.drawable.Drawable
import android.view.View
import proto.BannerItem

/**
 * What a ScrollBannerView shows: its banners, an optional background, a listener that gets each
 * click (the clicked view's tag holds the banner's title, index, type, url and id) and the event
 * id logged per click (-1: none).
 */
class BannerData {
    val mBannerData: MutableList<BannerItem> = ArrayList()
    var background: Drawable? = null
    var clickListener: View.OnClickListener? = null
    var eventId = -1

    val count: Int
        get() = mBannerData.size

    fun banners(banners: List<BannerItem>?): BannerData {
        banners?.let { mBannerData.addAll(it) }
        return this
    }

    fun clickListener(listener: View.OnClickListener?): BannerData {
        clickListener = listener
        return this
    }
}
