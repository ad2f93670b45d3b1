/*
 * Handles the two buttons of the bind prompt shown on the withdraw page. Each button dismisses the
 * dialog and sends its own analytics event, and the positive one also calls
 * ActivityRouter.bindWechat().
 */
package com.ll.llgame.module.my_income.view.activity

import android.app.Dialog
import android.content.Context
import router.ActivityRouter
import analytics.Analytics
import zf.ConfirmDialogBuilder

class BindWechatDialogListener : ConfirmDialogBuilder.DialogButtonListener {
  override fun onPositiveClick(dialog: Dialog, context: Context) {
    dialog.dismiss()
    ActivityRouter.bindWechat()

    Analytics.getInstance().tracker().send(3315)
  }

  override fun onNegativeClick(dialog: Dialog, context: Context) {
    dialog.dismiss()

    Analytics.getInstance().tracker().send(3316)
  }

}
