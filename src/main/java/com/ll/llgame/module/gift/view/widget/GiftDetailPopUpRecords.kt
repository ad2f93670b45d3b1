package com.ll.llgame.module.gift.view.widget

import com.ll.llgame.view.widget.download.DownloadProgressBar
import proto.GameDetailResponse
import proto.SoftData

// The game look-up's answer and the download button as the gift popup calls them.

/** 0: the game was found. */
fun GameDetailResponse.resultCode(): Int = errorCode

/** The games found: the game asked for (primary), no others (secondary). */
fun GameDetailResponse.softDataList(): GameDetailResponse = this

fun GameDetailResponse.primaryCount(): Int = if (hasSoftData()) 1 else 0

fun GameDetailResponse.primaryAt(index: Int): SoftData? = if (index < primaryCount()) softData else null

fun GameDetailResponse.secondaryCount(): Int = 0

fun GameDetailResponse.secondaryAt(index: Int): SoftData? = null

/** Binds the game alone, without its extended record, in the default style. */
fun DownloadProgressBar.bindSoftDataWithInfo(data: SoftData?): Boolean = bindSoftDataWithInfo(data, null, false)

/** Tells the action (the button's state when tapped) to the block. */
fun DownloadProgressBar.setMDownloadClickCallback(block: (Int) -> Unit) {
    setMDownloadClickCallback(object : DownloadProgressBar.DownloadClickCallback {
        override fun onAction(state: Int) = block(state)
    })
}
