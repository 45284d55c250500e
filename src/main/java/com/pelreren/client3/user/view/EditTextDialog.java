/*
 * Dialog with one text field, built by its Builder. createDialog inflates the layout, keeps a
 * reference to its EditText and wires the two buttons to the listeners set beforehand, so the
 * setters must be called before createDialog. The listeners receive the dialog with
 * BUTTON_NEGATIVE or BUTTON_POSITIVE; the buttons do not dismiss it themselves. getContext_text
 * reads the field's text at the time of the call.
 */
package com.pelreren.client3.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.pelreren.client3.R;

/**
 * Dialog with one input field and cancel/confirm buttons.
 */
public class EditTextDialog extends Dialog {

    public EditTextDialog(Context context) {
        // Every instance uses the DialogThemeMd style; there is no constructor that takes a
        // different theme.
        super(context, R.style.DialogThemeMd);
    }

    public static class Builder {
        private final Context context;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener sureListener;
        /**
         * Set only by createDialog and replaced on each call, so a builder that creates several
         * dialogs reads from the most recent one.
         */
        private EditText editText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelListener(DialogInterface.OnClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setSureListener(DialogInterface.OnClickListener sureListener) {
            this.sureListener = sureListener;
            return this;
        }

        /**
         * The text entered in the dialog.
         */
        public String getContext_text() {
            // Returns an empty string before createDialog has run, because editText is still null
            // then.
            return editText == null ? "" : editText.getText().toString();
        }

        public EditTextDialog createDialog() {
            final EditTextDialog dialog = new EditTextDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null);
            editText = view.findViewById(R.id.et_dialog_content);
            // Each listener is read when the button is clicked, so one set after createDialog
            // still takes effect; with no listener, the click does nothing and the dialog stays
            // open.
            view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            view.findViewById(R.id.tv_dialog_sure).setOnClickListener(v -> {
                if (sureListener != null) {
                    sureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            // The view is inflated with a null parent, so the dialog's content view gets its size
            // from this call rather than from a parent layout.
            dialog.setContentView(view);
            return dialog;
        }
    }
}
