/*
 * Keeps one static loading dialog shared by all callers, created non-cancelable with the first
 * caller's context.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;

import com.pelreren.iehp.smart.shkit.view.DialogLoad;

public class DialogUtil {
    private static DialogLoad dialogLoad;

    public static void openDialog(Context context, String loadingString) {
        if (dialogLoad == null) {
            dialogLoad = new DialogLoad(context);
            dialogLoad.setCancelable(false);
        }
        if (!dialogLoad.isShowing()) {
            dialogLoad.showDialog(loadingString);
        }
    }


    public static void cancelDialog() {
        try {
            if (null != dialogLoad && dialogLoad.isShowing()) {
                dialogLoad.cancelDialog();
                dialogLoad.dismiss();
                // Clearing the reference makes the next openDialog build a new dialog with that
                // caller's context; on any exception the reference is dropped too.
                dialogLoad = null;
            }
        } catch (Exception e) {
            dialogLoad = null;
        }
    }
}
