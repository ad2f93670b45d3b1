/*
 * Handles the two buttons of the bind-phone prompt. Each button closes the dialog and sends its
 * own analytics event, and only the positive one starts LoginManager's phone binding.
 */
package com.ll.llgame.module.my_income.view.activity

import android.app.Dialog
import android.content.Context
import login.LoginManager
import analytics.Analytics
import zf.ConfirmDialogBuilder

class BindPhoneDialogListener : ConfirmDialogBuilder.DialogButtonListener {
  override fun onPositiveClick(dialog: Dialog, context: Context) {
    dialog.dismiss()
    LoginManager.getInstance().bindPhone(context, null)

    Analytics.getInstance().tracker().send(3312)
  }

  override fun onNegativeClick(dialog: Dialog, context: Context) {
    dialog.dismiss()

    Analytics.getInstance().tracker().send(3313)
  }

}
