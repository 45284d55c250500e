/*
 * Wraps one PopupWindow: initPopupWindow builds it around a content view with wrap-content size,
 * focus, outside-touch dismissal and the stored animation style. The caller dims the activity with
 * setBackgroundAlpha(true) and shows the popup with showPopupWindow; the dismiss listener always
 * sets the alpha back to full. The width setter and showPopupWindow use the window directly and
 * need initPopupWindow to have run first.
 */
package com.pelreren.client3.user.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window around a given content view; while shown with background alpha, the window
 * behind it is dimmed.
 */
public class PopupWindowUtils {

    private PopupWindow popupWindow;
    private Context context;
    /**
     * -1 is kept until setAnimationStyle is called and is passed to the window unchanged by
     * initPopupWindow.
     */
    private int animationStyle = -1;

    public void initPopupWindow(Context context, View contentView) {
        this.context = context;
        // The last argument makes the popup focusable, so it takes key events such as back while
        // shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable is set so that outside touches can reach the window
        // and dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // Restores alpha 1 on every dismissal, whether it comes from an outside touch, back or
        // dismissPopupWindow.
        popupWindow.setOnDismissListener(() -> setBackgroundAlpha(false));
        popupWindow.setAnimationStyle(animationStyle);
    }

    public void setPopupWindowWidth(int width) {
        popupWindow.setWidth(width);
    }

    /** Callers set it before or after initPopupWindow. */
    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        if (popupWindow != null) {
            popupWindow.setAnimationStyle(animationStyle);
        }
    }

    /**
     * Dims (true) or restores (false) the activity window behind the popup.
     */
    public void setBackgroundAlpha(boolean dim) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            // Alpha 0.5 when dimming and 1 when restoring; a context that is not an Activity
            // leaves the window unchanged.
            lp.alpha = dim ? 0.5f : 1f;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }

    public void showPopupWindow(View parent, int gravity, int x, int y) {
        // Does not dim the window; callers that want the dimming call setBackgroundAlpha(true)
        // themselves.
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismissPopupWindow() {
        // Does nothing before initPopupWindow or when the popup is already hidden.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
