/*
 * Keeps one app-wide overlay button, shared through getInstance, that opens the voice screen when
 * tapped. createFloatView adds the button through the window manager once overlay permission is
 * granted. setFloatViewVisibility shows or hides it without removing it, and destroyFloatView
 * removes it so a later createFloatView can add a new one. The view reference is the only state;
 * non-null means a button has been added.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.pelreren.iehp.smart.shkit.R;

/**
 * 语音助手悬浮按钮，点击打开语音页面
 */
public class FloatWindow {

    private static final String VOICE_ACTIVITY = "com.pelreren.iehp.smart.shkit.activity.voice.VoiceActivity";
    private static FloatWindow instance;
    private WindowManager mWindowManager;
    private View mFloatView;

    public static FloatWindow getInstance() {
        if (instance == null) {
            instance = new FloatWindow();
        }
        return instance;
    }

    /**
     * 是否有悬浮窗权限
     */
    public static boolean checkFloatPermission(Context context) {
        // Below API 23 there is no runtime overlay check, so it reports true.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public void createFloatView(Context context) {
        if (mFloatView != null || !checkFloatPermission(context)) {
            return;
        }
        // The application context keeps the window from holding on to the activity that asked for
        // it.
        Context appContext = context.getApplicationContext();
        mWindowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions
        // use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key and text input still go to the window underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.gravity = Gravity.END | Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With bottom gravity, y lifts the button from the bottom edge: a 2000-pixel-tall screen
        // puts it 400 pixels up.
        params.y = appContext.getResources().getDisplayMetrics().heightPixels / 5;
        mFloatView = LayoutInflater.from(appContext).inflate(R.layout.gsh_float_view_item, null);
        mFloatView.setOnClickListener(v -> {
            Intent intent = new Intent().setClassName(appContext, VOICE_ACTIVITY);
            // Starting an activity from an application context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appContext.startActivity(intent);
        });
        try {
            mWindowManager.addView(mFloatView, params);
        } catch (RuntimeException e) {
            // Clearing the reference on failure lets a later call try again.
            mFloatView = null;
        }
    }

    public void setFloatViewVisibility(boolean visible) {
        if (mFloatView != null) {
            mFloatView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void destroyFloatView() {
        if (mFloatView != null && mWindowManager != null) {
            try {
                mWindowManager.removeView(mFloatView);
            } catch (RuntimeException ignored) {
            }
        }
        // Cleared even when removal throws, so the instance is ready for a fresh createFloatView.
        mFloatView = null;
    }
}
