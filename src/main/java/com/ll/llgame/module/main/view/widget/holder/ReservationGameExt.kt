package com.ll.llgame.module.main.view.widget.holder

import com.ll.llgame.view.widget.download.DownloadProgressBar
import proto.ReservationGame
import proto.SoftData

/** The number of the reservable game's tags, as the feed's reservation row reads it. */
val ReservationGame.tagCount: Int
    get() = tagsCount

/** The row's download button shows the game, as DownloadProgressBar.bindSoftData does. */
fun DownloadProgressBar.setSoftData(softData: SoftData) {
    bindSoftData(softData)
}

/** What the row's download button tells of each action. */
var DownloadProgressBar.mDownloadClickCallback: DownloadProgressBar.DownloadClickCallback?
    get() = getMDownloadClickCallback()
    set(value) = setMDownloadClickCallback(value)
