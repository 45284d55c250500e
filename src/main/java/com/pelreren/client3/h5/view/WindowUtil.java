/*
 * Shows one floating overlay button and removes it again; a tap opens PelreRenH5Activity with the
 * URL that SelletorApplication.getWindowAddUrl() returns at the moment of the tap. getInstance
 * hands out one shared object. showWindow fills mWindowManager and floatView together, and
 * dismissWindow or a failed addView clears both together, so a call to showWindow while the button
 * is up returns at once.
 */
package com.pelreren.client3.h5.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.h5.PelreRenH5Activity;

/**
 * 收藏的 H5 页面的悬浮窗：点击后重新打开 SelletorApplication.getWindowAddUrl() 指向的页面。
 * mWindowManager 不为 null 表示悬浮窗正在显示
 */
public class WindowUtil {

    private static WindowUtil instance;

    public WindowManager mWindowManager;
    private View floatView;

    private WindowUtil() {
    }

    public static WindowUtil getInstance() {
        if (instance == null) {
            instance = new WindowUtil();
        }
        return instance;
    }

    public void showWindow(final Context context) {
        if (mWindowManager != null) {
            return;
        }
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatView = LayoutInflater.from(context).inflate(R.layout.window_h5_float, null);
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PelreRenH5Activity.class);
                // The URL is read on each tap rather than when the window is created, so a URL
                // saved later is the one that opens.
                intent.putExtra("url", SelletorApplication.getWindowAddUrl());
                intent.putExtra("souceWindow", "1");
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // for example an application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        try {
            // If addView throws, both fields are reset, so the next showWindow tries again instead
            // of returning early.
            mWindowManager.addView(floatView, params);
        } catch (Exception e) {
            // 没有悬浮窗权限
            mWindowManager = null;
            floatView = null;
        }
    }

    public void dismissWindow() {
        if (mWindowManager != null && floatView != null) {
            mWindowManager.removeView(floatView);
        }
        // Both fields are cleared even when nothing was shown, so dismissWindow can be called
        // repeatedly.
        mWindowManager = null;
        floatView = null;
    }
}
