/*
 * Builds and shows SweetAlertDialog popups through one shared instance: one-button notices,
 * two-button confirmations, delete and unbind prompts with swapped button slots, and a text-input
 * dialog. Each show method creates a new dialog, sets title visibility, message, labels and
 * colors, wires click listeners that dismiss the dialog and run the caller's callback, and calls
 * show last. The shorter overloads fill default labels from string resources and delegate to the
 * fuller variants. Clicks reach callers through three nested interfaces: a single callback, a
 * cancel/confirm pair, and a cancel/confirm pair that receives the typed text.
 */
package com.pelreren.iehp.smart.shkit.util;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.view.SweetAlertDialog;

public class AlertDialogUtil {
    /**
     * Filled lazily by getInstance and never reset; it is the only state the class keeps, so each
     * show call is independent of earlier ones.
     */
    private static AlertDialogUtil mInstance;

    public static AlertDialogUtil getInstance() {
        // Creates the instance on the first call; later calls return the same object.
        if (mInstance == null) {
            synchronized (AlertDialogUtil.class) {
                mInstance = new AlertDialogUtil();
            }
        }
        return mInstance;
    }

    //弹框中只需要一个按钮的方法
    public void showFirstButtonDialog(Context context, String message, DialogCallback... callbacks) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleVisibility(View.GONE);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.setConfirmText("\u6211\u77e5\u9053\u4e86");
        sweetAlertDialog.setConfirmTextColor(context.getResources().getColor(R.color.gsh_color_2eb0ff));
        // The dialog is dismissed before the callback runs, which is the same order the two-button
        // dialogs use.
        sweetAlertDialog.setConfirmClickListener(v -> {
            sweetAlertDialog.dismiss();
            if (callbacks.length > 0){
                callbacks[0].callback();
            }
        });
        // Hides the cancel button, so confirm is the only button.
        sweetAlertDialog.showCancelButton(false);
        sweetAlertDialog.show();
    }

    //弹框中只需要一个按钮的方法
    public void showFirstButtonDialog(Context context, int stringId) {
        // Resolves the resource id to text and calls the varargs overload with no callbacks, so
        // the button only closes the dialog.
        this.showFirstButtonDialog(context, context.getResources().getString(stringId));
    }

    /**
     * Fullest two-button variant, with both labels supplied by the caller; title is ignored when
     * showTitle is false, and a null callback makes both buttons only dismiss.
     */
    public void showSecondButtonDialog(Context context, boolean showTitle, String title, String message, String cancelText, String confirmText, SecondDialogCallback callback) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        if (showTitle) {
            sweetAlertDialog.setTitleText(title);
        } else {
            sweetAlertDialog.setTitleVisibility(View.GONE);
        }
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.setCancelText(cancelText);
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismiss();
            if (callback != null) {
                callback.cancelCallback();
            }
        });
        sweetAlertDialog.setConfirmText(confirmText);
        // The highlight color is used only when confirmText matches the R.string.gsh_delete string, which
        // is also the default action label of showDeleteSecondButtonDialog.
        if (confirmText.equalsIgnoreCase(context.getResources().getString(R.string.gsh_delete))){
            sweetAlertDialog.setConfirmTextColor(context.getResources().getColor(R.color.gsh_color_999999));
        } else {
            sweetAlertDialog.setConfirmTextColor(context.getResources().getColor(R.color.gsh_color_2eb0ff));
        }
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismiss();
            if (callback != null) {
                callback.confirmCallback();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Single-callback variant: the cancel label is fixed to R.string.gsh_cancel and cancel only
     * dismisses. The confirm color is always gsh_color_2eb0ff, because this variant has no
     * delete-label check.
     */
    public void showSecondButtonDialog(Context context, boolean showTitle, String title, String message, String confirmText, DialogCallback callback) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        if (showTitle) {
            sweetAlertDialog.setTitleText(title);
        } else {
            sweetAlertDialog.setTitleVisibility(View.GONE);
        }
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.setCancelText(context.getResources().getString(R.string.gsh_cancel));
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismiss();
        });
        sweetAlertDialog.setConfirmText(confirmText);
        sweetAlertDialog.setConfirmTextColor(context.getResources().getColor(R.color.gsh_color_2eb0ff));
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismiss();
            if (callback != null) {
                callback.callback();
            }
        });
        sweetAlertDialog.show();
    }

    //弹框中有两个按钮的方法
    public void showSecondButtonDialog(Context context, boolean showTitle, String title, String message, String confirmText, SecondDialogCallback callback) {
        // Supplies the R.string.gsh_cancel label and delegates, so the delete-label color check in
        // the full variant still applies.
        this.showSecondButtonDialog(context, showTitle, title, message, context.getResources().getString(R.string.gsh_cancel), confirmText, callback);
    }

    //弹框中有两个按钮的方法
    public void showSecondButtonDialog(Context context, String message, String confirmText, SecondDialogCallback callback) {
        // Hides the title, so the empty title string is never shown.
        this.showSecondButtonDialog(context, false, "", message, confirmText, callback);
    }

    /**
     * The overload is chosen by callback type. DialogCallback goes to the single-callback variant
     * and SecondDialogCallback goes to the pair variant, so a bare null argument does not compile
     * because the call is ambiguous.
     */
    public void showSureSecondButtonDialog(Context context, String message, DialogCallback callback) {
        this.showSecondButtonDialog(context, false, "", message, context.getResources().getString(R.string.gsh_confirm), callback);
    }

    public void showSureSecondButtonDialog(Context context, String message, SecondDialogCallback callback){
        this.showSecondButtonDialog(context, false, "", message, context.getResources().getString(R.string.gsh_confirm), callback);
    }
    /**
     * Same as showSureSecondButtonDialog, but the title row is shown with the given title.
     */
    public void showTitleSureSecondButtonDialog(Context context, String title, String message, DialogCallback callback){
        this.showSecondButtonDialog(context, true, title, message, context.getResources().getString(R.string.gsh_confirm), callback);
    }

    //弹框中有两个按钮的方法
    public void showDeleteSecondButtonDialog(Context context, boolean showTitle, String title, String message, String confirmText, DialogCallback callback) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        if (showTitle) {
            sweetAlertDialog.setTitleText(title);
        } else {
            sweetAlertDialog.setTitleVisibility(View.GONE);
        }
        sweetAlertDialog.setContentText(message);
        // The action sits in the cancel slot with the highlighted color, and the confirm slot only
        // dismisses with the R.string.gsh_cancel label, so the button sides are swapped compared with
        // showSecondButtonDialog.
        sweetAlertDialog.setCancelText(confirmText);
        sweetAlertDialog.setCancelTextColor(context.getResources().getColor(R.color.gsh_color_999999));
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismiss();
            if (callback != null){
                callback.callback();
            }
        });
        sweetAlertDialog.setConfirmText(context.getResources().getString(R.string.gsh_cancel));
        // The R.string.gsh_cancel button only closes the dialog and never reaches the callback.
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog12 -> sweetAlertDialog.dismiss());
        sweetAlertDialog.show();
    }

    /**
     * Defaults the action label to R.string.gsh_delete, the same string that
     * showSecondButtonDialog compares against.
     */
    public void showDeleteSecondButtonDialog(Context context, String message, DialogCallback callback) {
        this.showDeleteSecondButtonDialog(context, false, "", message, context.getResources().getString(R.string.gsh_delete), callback);
    }

    public void showUnbindSecondButtonDialog(Context context, boolean showTitle, String title, String message, DialogCallback callback) {
        // Reuses the swapped delete layout with the R.string.gsh_unbind label as the action text.
        this.showDeleteSecondButtonDialog(context, showTitle, title, message, context.getResources().getString(R.string.gsh_unbind), callback);
    }

    /**
     * Passes the R.string.gsh_input_hint and R.string.gsh_confirm strings as the cancel and
     * confirm labels, with no callback, so confirming writes the text back into view.
     */
    public void showInputDialog(TextView view, String title){
        this.showInputDialog(view, title, view.getContext().getString(R.string.gsh_input_hint), view.getContext().getString(R.string.gsh_confirm));
    }

    public void showInputDialog(TextView view, String title, String cancelText, String confirmText){
        // A null callback selects write-back mode in the full variant.
        this.showInputDialog(view, title, cancelText, confirmText, null);

    }

    public void showInputDialog(TextView view, String title, String cancelText, String confirmText, InputDialogCallback callback) {
        // A null maxLength leaves the dialog's input length unchanged.
        this.showInputDialog(view, title, cancelText, confirmText, null, callback);
    }
    public void showInputDialog(TextView view, String title, String cancelText, String confirmText, Integer maxLength, InputDialogCallback callback){
        // The dialog is built from the view's own context, so view must already be attached to a
        // usable context.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(view.getContext());
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setCancelText(cancelText);
        sweetAlertDialog.setConfirmText(confirmText);
        sweetAlertDialog.setEditHint("");
        sweetAlertDialog.setConfirmTextColor(view.getContext().getResources().getColor(R.color.gsh_color_2eb0ff));
        // Pre-fills the edit field with the view's current text after clearing the hint.
        sweetAlertDialog.setEditInput(view.getText().toString());
        if (maxLength != null){
            sweetAlertDialog.setMaxInputLength(maxLength);
        }

        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            // With a callback, only cancelCallback runs and this code does not hide the keyboard.
            if (callback == null) {
                hideSoftInput(sweetAlertDialog.getEditText(),view.getContext());
            } else {
                callback.cancelCallback();
            }
            // Unlike the other dialogs, dismiss comes after the callback, so the callback runs
            // while the dialog is still showing.
            sweetAlertDialog.dismiss();
        });
        // Makes the edit field visible, so the same dialog class serves as an input box.
        sweetAlertDialog.setEditVisiable();
        sweetAlertDialog.setCancelBtnTextColor(R.color.gsh_color_666666);
        sweetAlertDialog.setConfirmClickListener(sweetAlertDialog1 -> {
            if (callback == null) {
                // Without a callback the entered text is written back into the source view
                hideSoftInput(sweetAlertDialog.getEditText(),view.getContext());
                view.setText(sweetAlertDialog.getEditInput());
            } else {
                // The typed text goes only to the callback, and view is left unchanged.
                callback.confirmCallback(sweetAlertDialog.getEditInput());
            }
            sweetAlertDialog.dismiss();
        });
        sweetAlertDialog.show();
    }

    /**
     * Hides the keyboard attached to the edit field's window token, with flags 0.
     */
    private static void hideSoftInput(View editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 弹框中有两个按钮
     */
    public void showCancelButtonDialog(Context context, String message, String confirmText, String cancelText, SecondDialogCallback callback) {
        // Parameter order is confirmText before cancelText, unlike the other two-button methods.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleVisibility(View.GONE);
        sweetAlertDialog.setContentText(message);
        sweetAlertDialog.setCancelText(cancelText);
        // The cancel slot triggers confirmCallback and the confirm slot triggers cancelCallback
        sweetAlertDialog.setCancelClickListener(sweetAlertDialog1 -> {
            sweetAlertDialog.dismiss();
            if (callback != null){
                callback.confirmCallback();
            }
        });
        sweetAlertDialog.setConfirmText(confirmText);
        // The gray color is set on the cancel slot, which here carries the confirm action; the
        // confirm slot keeps its default color.
        sweetAlertDialog.setCancelTextColor(context.getResources().getColor(R.color.gsh_color_999999));
        sweetAlertDialog.setConfirmClickListener(v -> {
            sweetAlertDialog.dismiss();
            if (callback != null){
                callback.cancelCallback();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Used by showInputDialog. confirmCallback receives the edited text from getEditInput, and
     * cancelCallback gets nothing.
     */
    public interface InputDialogCallback{
        void cancelCallback();
        void confirmCallback(String input);
    }

    /**
     * Used by the two-button dialogs. In showCancelButtonDialog the two methods are bound to
     * opposite slots.
     */
    public interface SecondDialogCallback {
        void cancelCallback();
        void confirmCallback();
    }

    /**
     * Used wherever only one button does anything, including the varargs parameter of
     * showFirstButtonDialog.
     */
    public interface DialogCallback {
        void callback();
    }
}
