/*
 * Wraps the AppCompat dialog builder behind a chainable Builder. Button listeners receive the
 * clicked Button view instead of the dialog and index.
 */
package dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds AppCompat alert dialogs whose button listeners get the clicked button; a null listener
 * only closes the dialog.
 */
public final class AlertDialogBuilder {
    /**
     * Only a holder for Builder, so it is never instantiated.
     */
    private AlertDialogBuilder() {
    }

    /**
     * Each setter forwards to the wrapped AppCompat builder and returns this, so calls chain.
     */
    public static final class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(int titleResId) {
            builder.setTitle(titleResId);
            return this;
        }

        public Builder setMessage(int messageResId) {
            builder.setMessage(messageResId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setPositiveButton(int textResId, View.OnClickListener listener) {
            // The adapter looks up the clicked button from which, one of the AlertDialog button
            // constants. The cast holds because the wrapped AppCompat builder creates the dialog.
            builder.setPositiveButton(textResId, listener == null ? null : (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which)));
            return this;
        }

        public Builder setNegativeButton(int textResId, View.OnClickListener listener) {
            // Same adapter as the positive button; a null listener leaves a button that only
            // dismisses.
            builder.setNegativeButton(textResId, listener == null ? null : (dialog, which) -> listener.onClick(((AlertDialog) dialog).getButton(which)));
            return this;
        }

        /**
         * Builds without showing; the caller must still call show.
         */
        public AlertDialog create() {
            return builder.create();
        }
    }
}
