package zf;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ll.jiaoyi.R;

/**
 * A confirm dialog's settings: a title, a message and/or a view of the caller's, one or two
 * buttons, and the listener they report to. DialogHelper shows it; the same builder may be shown
 * again.
 */
public class ConfirmDialogBuilder {

    /** The buttons' clicks, with the dialog and the context it is shown in. */
    public interface DialogButtonListener {
        void onPositiveClick(Dialog dialog, Context context);

        void onNegativeClick(Dialog dialog, Context context);
    }

    public CharSequence title;
    /** The title shows when this is set and there is a title. */
    public boolean showTitle = true;
    public CharSequence message;
    public boolean hideMessageTextView;
    /** Shown under the message. */
    public View customView;
    /** "确定" when empty. */
    public CharSequence positiveText;
    /** "取消" when empty. */
    public CharSequence negativeText;
    /** Only the positive button. */
    public boolean singleButton;
    /** Whether back closes the dialog. */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside;
    public DialogButtonListener listener;
    /** The message's links take clicks even when the message is no Spanned of its own. */
    public boolean contentClickable;

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setHideMessageTextView(boolean hideMessageTextView) {
        this.hideMessageTextView = hideMessageTextView;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
    }

    public void setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setListener(DialogButtonListener listener) {
        this.listener = listener;
    }

    public void setContentClickable(boolean contentClickable) {
        this.contentClickable = contentClickable;
    }

    /**
     * A new dialog with these settings. The negative button always closes it, after the listener;
     * the positive one closes it only when there is no listener, which may keep it open (to have
     * an input corrected).
     */
    public Dialog create(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.ConfirmDialog);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);

        TextView titleView = root.findViewById(R.id.confirm_dialog_title);
        titleView.setText(title);
        titleView.setVisibility(showTitle && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);

        TextView messageView = root.findViewById(R.id.confirm_dialog_message);
        messageView.setText(message);
        // Spans in the message (links to the agreements) take clicks.
        if (contentClickable || message instanceof android.text.Spanned) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        messageView.setVisibility(hideMessageTextView || TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        FrameLayout customFrame = root.findViewById(R.id.confirm_dialog_custom);
        if (customView != null) {
            // A builder shown again moves its view into the new dialog.
            if (customView.getParent() != null) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            customFrame.addView(customView);
            customFrame.setVisibility(View.VISIBLE);
        }

        TextView positive = root.findViewById(R.id.confirm_dialog_positive);
        positive.setText(TextUtils.isEmpty(positiveText) ? context.getString(R.string.ok) : positiveText);
        positive.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPositiveClick(dialog, context);
            } else {
                dialog.dismiss();
            }
        });

        TextView negative = root.findViewById(R.id.confirm_dialog_negative);
        negative.setText(TextUtils.isEmpty(negativeText) ? context.getString(R.string.cancel) : negativeText);
        negative.setVisibility(singleButton ? View.GONE : View.VISIBLE);
        negative.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNegativeClick(dialog, context);
            }
            dialog.dismiss();
        });

        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }
}
