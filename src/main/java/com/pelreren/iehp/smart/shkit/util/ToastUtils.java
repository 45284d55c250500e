/*
 * Shows short or long toast messages with a success or failure icon, and can be called from any
 * thread. Every public overload funnels into the four-argument showToast, which posts the work
 * onto the main looper. In the plugin process that work shows a plain text toast; otherwise it
 * builds a centered custom layout holding the icon and the message. The last custom toast is held
 * through a weak reference so the next one cancels it first, which makes rapid calls replace each
 * other rather than queue up.
 */
package com.pelreren.iehp.smart.shkit.util;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;

import java.lang.ref.WeakReference;

/**
 * Toast
 */
public class ToastUtils {
    /**
     * Bound to the main looper, so toasts are created and shown on the UI thread whichever thread
     * calls in.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only the non-plugin path reads and writes this, and it does so on the main thread. The
     * reference is weak so a finished toast can still be collected.
     */
    private static WeakReference<Toast> toastWeakReference = null;

    /**
     * Short failure-styled toast; the null-context check happens in the four-argument overload.
     */
    public static void showToast(Context context, String str) {
        showToast(context, str, R.mipmap.gsh_toast_fail, Toast.LENGTH_SHORT);
    }

    /**
     * The check must happen here because getString needs the context before delegating.
     */
    public static void showToast(Context context, int strId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(strId), R.mipmap.gsh_toast_fail, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(Context context, String str) {
        showToast(context, str, R.mipmap.gsh_toast_fail, Toast.LENGTH_LONG);
    }

    public static void showToastLong(Context context, int strId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(strId), R.mipmap.gsh_toast_fail, Toast.LENGTH_LONG);
    }

    /**
     * The Err and Suc variants differ only in the icon resource they pass along.
     */
    public static void showToastLongErr(Context context, String str) {
        showToastLong(context, str, R.mipmap.gsh_toast_fail);
    }

    public static void showToastLongSuc(Context context, int strId) {
        showToastLong(context, strId, R.mipmap.gsh_toast_success);
    }

    public static void showToastLongErr(Context context, int strId) {
        showToastLong(context, strId, R.mipmap.gsh_toast_fail);
    }

    public static void showToastLongSuc(Context context, String str) {
        showToastLong(context, str, R.mipmap.gsh_toast_success);
    }

    public static void showToastLong(Context context, int strId, int iconId) {
        if (context == null) {
            return;
        }
        showToast(context, context.getString(strId), iconId, Toast.LENGTH_LONG);
    }

    public static void showToastLong(Context context, String str, int iconId) {
        if (context == null) {
            return;
        }
        showToast(context, str, iconId, Toast.LENGTH_LONG);
    }

    /**
     * Returns at once, and the toast appears when the posted runnable runs. A null context or
     * empty text shows nothing, and duration goes straight to Toast.
     */
    public static void showToast(Context context, final String str, final int iconId, final int duration) {
        try {
            if (context != null && handler != null && !TextUtils.isEmpty(str)) {
                handler.post(() -> {
                    try {
                        // In the plugin process the icon is ignored, and the previous toast is
                        // neither cancelled nor recorded.
                        if (SHUIKitImpl.isPluginProcess(context)) {
                            ShadowToast.show(Toast.makeText(context, str, duration));
                        } else {
                            // Cancelling before building the new toast means three quick error
                            // calls leave only the third on screen.
                            if (toastWeakReference != null && toastWeakReference.get() != null) {
                                toastWeakReference.get().cancel();
                            }
                            // The text is empty because the custom view set below supplies the
                            // message, and the application context keeps the toast from holding an
                            // activity.
                            Toast toast = Toast.makeText(context.getApplicationContext(), "", duration);
                            //自定义布局文件
                            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.common_toast_layout, null);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            ImageView ivDone = (ImageView) view.findViewById(R.id.iv_toast_icon);
                            // The icon is applied as the ImageView's background, so it fills the
                            // view's bounds.
                            ivDone.setBackgroundResource(iconId);

                            TextView tvMessage = (TextView) view.findViewById(R.id.tv_toast_message);
                            tvMessage.setText(str);
                            toast.setView(view);
                            toast.setDuration(duration);
                            ShadowToast.show(toast);
                            // Recorded after showing so the next call can cancel this one.
                            toastWeakReference = new WeakReference<>(toast);
                        }
                    } catch (Exception e) {
                        // Failures inside the runnable happen after showToast has returned, so
                        // they are only logged.
                        e.printStackTrace();
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
