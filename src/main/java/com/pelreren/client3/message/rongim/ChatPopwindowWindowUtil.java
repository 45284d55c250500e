/*
 * Builds and shows the chat screen's full-screen menu popup and reports the tapped item to one
 * listener. The singleton keeps the current PopupWindow, its shield label and the listener.
 * makePopupWindow must run before showAnimation, because it creates the window and binds the
 * label, and each call replaces the previous window. A lifecycle callback clears that shared state
 * when the creating Activity is destroyed, unless a newer window has taken over.
 */
package com.pelreren.client3.message.rongim;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.client3.R;

/**
 * 聊天页右上角菜单：屏蔽/取消屏蔽 Ta（0）、查看 Ta 的主页（1）
 */
public class ChatPopwindowWindowUtil {

    private static ChatPopwindowWindowUtil instance;
    private PopupWindow mPopupWindow;
    private OnMsgListener mListener;
    private TextView tv_shield;

    private ChatPopwindowWindowUtil() {
    }

    public static ChatPopwindowWindowUtil getInstance() {
        if (instance == null) {
            synchronized (ChatPopwindowWindowUtil.class) {
                if (instance == null) {
                    instance = new ChatPopwindowWindowUtil();
                }
            }
        }
        return instance;
    }

    public ChatPopwindowWindowUtil makePopupWindow(Context cx) {
        View popView = LayoutInflater.from(cx).inflate(R.layout.chat_popwindow, null);
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) cx.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        mPopupWindow = new PopupWindow(cx);
        // A black background with 0x99 alpha gives a dim backdrop. Having a background is also
        // what lets the outside-touch setting dismiss the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The window is sized to the full display so the backdrop covers the screen, not just the
        // menu.
        mPopupWindow.setWidth(metric.widthPixels);
        mPopupWindow.setHeight(metric.heightPixels);
        initView(popView);
        mPopupWindow.setContentView(popView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-Activity context gets no cleanup hook, so the fields keep this window until the
        // next makePopupWindow.
        if (cx instanceof Activity) {
            releaseOnDestroy((Activity) cx, mPopupWindow);
        }
        // Returns the singleton so calls can be chained.
        return instance;
    }

    /**
     * Ties the window to the Activity that created it. Only that Activity's destroy event acts,
     * and the callback unregisters itself at that point.
     */
    private void releaseOnDestroy(final Activity activity, final PopupWindow window) {
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                app.unregisterActivityLifecycleCallbacks(this);
                // If another Activity has since built a new window, the fields belong to that
                // window and are kept. The listener is cleared along with the rest, so it must be
                // set again after the next makePopupWindow.
                if (mPopupWindow == window) {
                    mPopupWindow = null;
                    tv_shield = null;
                    mListener = null;
                }
            }
        });
    }

    private void initView(View popView) {
        RelativeLayout parent = popView.findViewById(R.id.parent);
        LinearLayout ll_shield = popView.findViewById(R.id.ll_shield);
        LinearLayout ll_user_page = popView.findViewById(R.id.ll_user_page);
        tv_shield = popView.findViewById(R.id.tv_shield);
        // Tapping the dim area around the menu closes it without calling the listener.
        parent.setOnClickListener(v -> mPopupWindow.dismiss());
        ll_shield.setOnClickListener(v -> choose(0));
        ll_user_page.setOnClickListener(v -> choose(1));
    }

    private void choose(int pos) {
        // Dismisses before notifying, so the listener runs with the menu already closed.
        mPopupWindow.dismiss();
        if (mListener != null) {
            mListener.choose(pos);
        }
    }

    /**
     * 显示菜单，shieldStr 为第一项的文字（屏蔽Ta / 取消屏蔽Ta）
     */
    public ChatPopwindowWindowUtil showAnimation(final Context cx, View parent, int style, String shieldStr) {
        // Uses the label bound by the latest makePopupWindow. Once the Activity's destroy has
        // cleared it, a new makePopupWindow must come first.
        tv_shield.setText(shieldStr);
        mPopupWindow.setAnimationStyle(style);
        mPopupWindow.showAsDropDown(parent, 0, 0);
        // On every dismissal, whether by tap, outside touch or back, the host window's alpha
        // returns to 1.0. cx must be an Activity for this cast.
        mPopupWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams params = ((Activity) cx).getWindow().getAttributes();
            params.alpha = 1.0f;
            ((Activity) cx).getWindow().setAttributes(params);
        });
        return instance;
    }

    public void setOnMsgListener(OnMsgListener listener) {
        mListener = listener;
    }

    public interface OnMsgListener {
        void choose(int pos);
    }
}
