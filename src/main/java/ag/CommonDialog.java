/*
 * Wraps ConfirmDialogBuilder in a chained builder for a dialog with only a positive button: each
 * setter writes one field of the wrapped builder, and create hands it the activity to build the
 * Dialog.
 */
package ag;

import android.app.Activity;
import android.app.Dialog;

import zf.ConfirmDialogBuilder;

/** A one-button message dialog (the app's confirm dialog with its negative button hidden). */
public final class CommonDialog {

    private CommonDialog() {
    }

    public static class Builder {
        private final Activity activity;
        private final ConfirmDialogBuilder builder = new ConfirmDialogBuilder();

        public Builder(Activity activity) {
            this.activity = activity;
            // Set in the constructor, so every dialog from this builder is single-button whichever
            // setters are called.
            builder.singleButton = true;
        }

        public Builder setTitle(String title) {
            builder.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            builder.message = message;
            return this;
        }

        public Builder setPositiveText(String text) {
            builder.positiveText = text;
            return this;
        }

        public Dialog create() {
            return builder.create(activity);
        }
    }
}
