/*
 * Hosts a ConfirmDialogBuilder that is placed in a static field before this activity starts.
 * onCreate shows it, or finishes right away if none was set. finish dismisses any held dialog and
 * clears both static fields. All key events are swallowed, so back cannot close the host.
 */
package com.ll.llgame.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import zf.ConfirmDialogBuilder;
import dialog.DialogHelper;

public class DialogActivity extends BaseActivity {
    /**
     * Set in onCreate and cleared in finish.
     */
    public static DialogActivity instance;
    public static ConfirmDialogBuilder pendingDialog;
    /** The dialog shown here; its buttons finish this host, which closes it. */
    public Dialog dialog;

    /**
     * Must be called before the activity starts, since onCreate reads the builder only once.
     */
    public static void setPendingDialog(ConfirmDialogBuilder pendingDialog) {
        DialogActivity.pendingDialog = pendingDialog;
    }

    @Override
    public void finish() {
        super.finish();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Clearing the builder here keeps a later start from showing the same dialog again.
        pendingDialog = null;
        instance = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;

        if (pendingDialog != null) {
            DialogHelper.show(this, pendingDialog);
        } else {
            finish();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key, back included, is consumed without being passed on, so only finish closes
        // this screen.
        return true;
    }
}
