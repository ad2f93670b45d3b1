package model

import proto.AdCollectionItem
import proto.SoftData

/** One game of the first-start game-ad popups, and whether its download was started from there. */
class AdItem {
    /** The advertised game; null until setData. */
    var softInfo: SoftInfo? = null
    var isDownloading = false

    fun setData(item: AdCollectionItem): AdItem {
        softInfo = SoftInfo(if (item.hasSoftInfo()) item.softInfo else null)
        return this
    }

    class SoftInfo(val softData: SoftData?)
}
