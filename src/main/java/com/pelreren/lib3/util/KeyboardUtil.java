/*
 * Shows the soft keyboard for a given view, or hides it for whichever view has focus in an
 * activity, through the InputMethodManager system service.
 */
package com.pelreren.lib3.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示与隐藏
 */
public class KeyboardUtil {

    public static void showInputMethod(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard appears only when the view has focus; otherwise the call does nothing.
            imm.showSoftInput(view, 0);
        }
    }

    public static void HideKeyboard(Activity activity) {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
