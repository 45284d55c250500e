/*
 * Shows short toasts centred on screen, either the standard toast or one with a layout inflated
 * from lib_toast_center. Both are passed to ShadowToast.show for display.
 */
package com.pelreren.lib3.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.lib3.R;

/**
 * 居中显示的提示
 */
public class ToastUtil {

    public static void showToastToCenter(Context context, String msg) {
        // The toast keeps only the application context, not the caller's.
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ShadowToast.show(toast);
    }

    /**
     * 自定义样式（深色圆角背景）的居中提示
     */
    public static void showCustomToastToCenter(Context context, String msg) {
        // Inflated with the caller's context and no parent, so the root layout parameters in the
        // XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.lib_toast_center, null);
        ((TextView) view.findViewById(R.id.tv_toast_msg)).setText(msg);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        ShadowToast.show(toast);
    }
}
