/*
 * Builds and shows a SweetAlertDialog from an optional title, body and button texts, and reports
 * which button was pressed through OnShowDialogListener. Each static overload fills the arguments
 * it lacks with empty strings, and cancelable with true unless the caller passes it. Every
 * overload ends in the seven-argument showDialog, which sets only the non-empty texts. It then
 * wires both buttons to notify the listener and dismiss, and shows the dialog.
 */
package com.pelreren.lib3.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelreren.lib3.view.dialog.SweetAlertDialog;

/**
 * Description Dialog Util
 */
public class DialogUtil {
    
    private OnShowDialogListener onShowDialogListener;
    
    public void setOnShowDialogListener(OnShowDialogListener onShowDialogListener) {
        this.onShowDialogListener = onShowDialogListener;
    }

    /**
     * Body only: the title and both button texts are empty, so none of those setters run and the
     * dialog keeps whatever SweetAlertDialog sets by default.
     */
    public static void showDialog(Context context,String body,OnShowDialogListener onShowDialogListener){
        showDialog(context, "",body , "", "", onShowDialogListener);
    }

    public static void showDialog(Context context,String body,String determine,OnShowDialogListener onShowDialogListener){
        showDialog(context, "",body , "", determine, onShowDialogListener);
    }

    public static void showDialog(Context context, String body, String cancel, String determine, OnShowDialogListener onShowDialogListener){
        showDialog(context, "",body , cancel, determine, onShowDialogListener);
    }

    public static void showNoTitleSingleBtnDialog(final Context context, String body, String determineStr, final OnShowDialogListener onShowDialogListener){
        showDialog(context, "" ,body , "", determineStr, onShowDialogListener);
    }

    /**
     * Apart from the full overload, this is the only one that lets the caller choose cancelable;
     * all the others pass true.
     */
    public static void showNoTitleSingleBtnDialog(Context context, String body, String determineStr, boolean cancelable, OnShowDialogListener onShowDialogListener){
        showDialog(context, "" ,body , "", determineStr,cancelable, onShowDialogListener);
    }

    public static void showDialog(Context context, String title, String body, String cancelStr, String determineStr, OnShowDialogListener onShowDialogListener){
        showDialog(context,title , body , cancelStr , determineStr ,true, onShowDialogListener);
    }
    
    public static void showDialog(Context context, String title, String body, String cancelStr, String determineStr,boolean cancelable, OnShowDialogListener onShowDialogListener){
        final SweetAlertDialog dialog = new SweetAlertDialog(context);
        dialog.setCancelable(cancelable);

        // TextUtils.isEmpty is true for null as well as "", so null and empty strings both skip
        // the setter.
        if (!TextUtils.isEmpty(title)){
            dialog.setTitleText(title);
        }

        if (!TextUtils.isEmpty(body)){
            dialog.setContentText(body);
        }

        if (!TextUtils.isEmpty(cancelStr)){
            dialog.setCancelText(cancelStr);
        }

        if (!TextUtils.isEmpty(determineStr)){
            dialog.setConfirmText(determineStr);
        }

        // The listener runs before dismiss, so onConfirmClick executes while the dialog is still
        // showing; a null listener just dismisses.
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (onShowDialogListener != null){
                    onShowDialogListener.onConfirmClick();
                }
                sweetAlertDialog.dismiss();
            }
        });
        // Mirrors the confirm handler, but calls onCancelClick.
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (onShowDialogListener != null){
                    onShowDialogListener.onCancelClick();
                }
                sweetAlertDialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * One method fires per button press, and the dialog then dismisses itself.
     */
    public interface OnShowDialogListener {
        void onConfirmClick();
        void onCancelClick();
    }
}
