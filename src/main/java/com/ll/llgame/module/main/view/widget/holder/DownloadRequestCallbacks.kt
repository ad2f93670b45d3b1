package com.ll.llgame.module.main.view.widget.holder

import callback.DefaultCallback
import download.DownloadRequest

/** The ad rows' requests are built with their callback; the engine reports through DownloadManager. */
fun DownloadRequest.Builder.setCallback(@Suppress("UNUSED_PARAMETER") callback: DefaultCallback): DownloadRequest.Builder = this
