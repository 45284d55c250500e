/*
 * Builds a full-screen popup menu with two choices and reports the chosen index to a listener. One
 * shared instance holds the current PopupWindow and listener. makePopupWindow creates the window
 * and wires its views, showAnimation shows it below an anchor, and setOnMsgListener sets the
 * callback, so calls must come in that order. When the creating activity is destroyed, the shared
 * fields are cleared only if they still belong to that activity's popup. Dismissing restores the
 * host window's alpha to 1.0.
 */
package com.pelreren.client3.message;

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

import com.pelreren.client3.R;

public class MsgPopwindowWindowUtil {

    /**
     * Shared by every caller; each makePopupWindow call replaces mPopupWindow, and mListener is
     * replaced by each setOnMsgListener call.
     */
    private static MsgPopwindowWindowUtil instance;
    private PopupWindow mPopupWindow;
    private OnMsgListener mListener;

    private MsgPopwindowWindowUtil() {
    }

    /**
     * Lazily creates the single instance, checking again inside the lock so two threads cannot
     * both create one.
     */
    public static MsgPopwindowWindowUtil getInstance() {
        if (instance == null) {
            synchronized (MsgPopwindowWindowUtil.class) {
                if (instance == null) {
                    instance = new MsgPopwindowWindowUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before showAnimation, which uses mPopupWindow; the window is sized to the display's
     * full width and height in pixels.
     */
    public MsgPopwindowWindowUtil makePopupWindow(Context cx) {
        LayoutInflater lfl = LayoutInflater.from(cx);
        //装载布局文件msg_popwindow.xml
        View popView = lfl.inflate(R.layout.msg_popwindow, null);
        //获得屏幕分辨率
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = (WindowManager) cx.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metric);
        mPopupWindow = new PopupWindow(cx);//实例化
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x99000000));
        popView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mPopupWindow.setWidth(metric.widthPixels);
        mPopupWindow.setHeight(metric.heightPixels);
        //获得popwindow布局的控件引用
        initView(popView);
        mPopupWindow.setContentView(popView);

        // Focusable and outside-touchable, together with the background drawable set above, let a
        // touch outside or the back key dismiss the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Only Activity contexts get cleanup on destroy; other contexts keep the window and
        // listener referenced until the next call.
        if (cx instanceof Activity) {
            releaseOnDestroy((Activity) cx, mPopupWindow);
        }
        return instance;
    }

    /**
     * 页面销毁时释放弹窗和监听
     */
    private void releaseOnDestroy(final Activity activity, final PopupWindow popup) {
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a != activity) {
                    return;
                }
                a.getApplication().unregisterActivityLifecycleCallbacks(this);
                if (mPopupWindow == popup) {
                    mPopupWindow = null;
                    mListener = null;
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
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
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    /**
     * 绑定弹窗内的点击事件
     */
    private void initView(View popView) {
        // A tap on the background dismisses without a callback; close reports 0 and clear reports
        // 1, each after dismissing.
        RelativeLayout parent = (RelativeLayout) popView.findViewById(R.id.parent);
        LinearLayout ll_close = (LinearLayout) popView.findViewById(R.id.ll_close);
        LinearLayout ll_clear = (LinearLayout) popView.findViewById(R.id.ll_clear);

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.choose(0);
                }
            }
        });
        ll_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                if (mListener != null) {
                    mListener.choose(1);
                }
            }
        });
    }

    /**
     * 设置popwindow显示的动画效果
     */
    public MsgPopwindowWindowUtil showAnimation(final Context cx, View parent, int style) {
        mPopupWindow.setAnimationStyle(style);
        mPopupWindow.showAsDropDown(parent, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = ((Activity) cx).getWindow().getAttributes();
                params.alpha = 1.0f;
                ((Activity) cx).getWindow().setAttributes(params);
            }
        });
        return instance;
    }

    /**
     * Returns void and ends the call chain; the listener is set after the popup is shown, and
     * clicks arrive later.
     */
    public void setOnMsgListener(OnMsgListener listener) {
        mListener = listener;
    }

    public interface OnMsgListener {
        /**
         * Receives 0 for the close choice and 1 for the clear choice.
         */
        void choose(int index);
    }
}
