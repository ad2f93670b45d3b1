package com.ll.llgame.module.main.view.widget.popup

import callback.DownloadCallback
import download.DownloadTask

/** The popups' tasks are built with their callback; the engine reports through DownloadManager. */
fun DownloadTask.Builder.callback(@Suppress("UNUSED_PARAMETER") callback: DownloadCallback): DownloadTask.Builder = this
