package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.jiaoyi.R;
import com.ll.llgame.view.activity.DialogActivity;

import hi.AppContext;
import login.LoginManager;
import zf.ConfirmDialogBuilder;

/**
 * Shows the app's dialogs: confirm dialogs from a ConfirmDialogBuilder, the loading dialog, the
 * login-expired dialog, and one bottom sheet at a time holding a view of the caller's.
 */
public class DialogHelper {
    private static Dialog sheet;

    /**
     * Shows the builder's dialog over context's activity; a context that is no activity has it
     * shown in DialogActivity. Nothing shows over a finishing activity.
     */
    public static void show(Context context, ConfirmDialogBuilder builder) {
        if (!(context instanceof Activity)) {
            show(builder);
            return;
        }
        final Activity activity = (Activity) context;
        if (activity.isFinishing()) {
            return;
        }
        Dialog dialog = builder.create(activity);
        if (activity instanceof DialogActivity) {
            // The host has nothing else to show, and swallows the back key.
            dialog.setOnDismissListener(d -> activity.finish());
            ((DialogActivity) activity).dialog = dialog;
        }
        dialog.show();
    }

    /**
     * Shows the builder's dialog in DialogActivity, over whatever is on screen: its buttons get
     * that activity as their context, to finish it.
     */
    public static void show(ConfirmDialogBuilder builder) {
        DialogActivity.setPendingDialog(builder);
        Context app = AppContext.get();
        app.startActivity(new Intent(app, DialogActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** A confirm dialog over whatever is on screen; without a negative text it has one button. */
    public static void showConfirmDialog(String title, String message, String positiveText, String negativeText,
                                         ConfirmDialogBuilder.DialogButtonListener listener) {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        builder.title = title;
        builder.message = message;
        builder.positiveText = positiveText;
        builder.negativeText = negativeText;
        builder.singleButton = TextUtils.isEmpty(negativeText);
        builder.listener = listener;
        show(builder);
    }

    /** Tells that the session has expired and offers to log in again. */
    public static void showLoginDialog(Context context) {
        Context app = AppContext.get();
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        builder.title = app.getString(R.string.tips);
        builder.message = app.getString(R.string.login_expired_tips);
        builder.positiveText = app.getString(R.string.login_again);
        builder.listener = new ConfirmDialogBuilder.DialogButtonListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                LoginManager.getInstance().showLogin(context, null, false);
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                // Nothing more than closing, which the dialog does.
            }
        };
        show(context, builder);
    }

    /** Shows view in a bottom sheet, closing the sheet shown before. */
    public static void show(Context context, View view) {
        dismiss();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        sheet = new BottomSheetDialog(context);
        sheet.setContentView(view);
        // Swiped away or closed by back, it is no longer the sheet shown.
        sheet.setOnDismissListener(d -> {
            if (sheet == d) {
                sheet = null;
            }
        });
        sheet.show();
    }

    /** Like show(context, view), the sheet drawn with the given background. */
    public static void showWithBackground(Context context, View view, int background) {
        show(context, view);
        ((View) view.getParent()).setBackgroundResource(background);
    }

    /** Closes the bottom sheet, if one shows. */
    public static void dismiss() {
        if (sheet != null) {
            sheet.dismiss();
            sheet = null;
        }
    }

    public static Dialog showLoadingDialog(Activity activity) {
        return showLoadingDialog(activity, false, null, null);
    }

    /** Shows a loading dialog, with message or "加载中…"; the caller dismisses it. */
    public static Dialog showLoadingDialog(Activity activity, boolean cancelable, String message,
                                           DialogInterface.OnCancelListener onCancel) {
        Dialog dialog = new Dialog(activity, R.style.LoadingDialog);
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        TextView messageView = root.findViewById(R.id.loading_dialog_message);
        messageView.setText(TextUtils.isEmpty(message) ? activity.getString(R.string.loading) : message);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(onCancel);
        dialog.show();
        return dialog;
    }
}
