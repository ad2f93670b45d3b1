/*
 * Handles both buttons of the pay error dialog the same way: it dismisses the dialog and notifies
 * GPPayCenter with result code 1000, so the choice does not change the outcome.
 */
package com.ll.llgame.module.exchange.view.activity

import android.app.Dialog
import android.content.Context
import he.GPPayCenter
import zf.ConfirmDialogBuilder

class PayErrorDialogCallback : ConfirmDialogBuilder.DialogButtonListener {

    override fun onPositiveClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
        GPPayCenter.getSingleton().notifyPayResult(1000)
    }

    override fun onNegativeClick(dialog: Dialog, context: Context) {
        dialog.dismiss()
        GPPayCenter.getSingleton().notifyPayResult(1000)
    }
}
