/*
 * Made through Builder; each show() call creates and shows a new AlertDialog listing the two
 * packages.
 */
package com.ll.llgame.view.widget.download

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

/** Asks which package of a game to download: the normal one or the speed-up one. */
class DownloadSelectDialog private constructor(private val context: Context, private val listener: SelectListener?) {

    interface SelectListener {
        /**
         * speedUp is true for the second item, at index 1.
         */
        fun onSelect(speedUp: Boolean)
        fun cancel()
    }

    /**
     * Tapping an item closes the dialog without the cancel listener; cancelling it, such as with
     * back, calls cancel.
     */
    fun show(): Dialog {
        val dialog = AlertDialog.Builder(context)
            .setItems(arrayOf("普通下载", "加速下载")) { _, which -> listener?.onSelect(which == 1) }
            .setOnCancelListener { listener?.cancel() }
            .create()
        dialog.show()
        return dialog
    }

    class Builder(private val context: Context?) {
        private var listener: SelectListener? = null

        fun setListener(listener: SelectListener?): Builder {
            this.listener = listener
            return this
        }

        /**
         * The !! throws NullPointerException here when the Builder was given a null context.
         */
        fun build(): DownloadSelectDialog = DownloadSelectDialog(context!!, listener)
    }
}
