/*
 * Extends a focusable popup so it can lay a half-transparent black mask window over the host
 * window just before it shows. Both show methods add the mask using the anchor's window token, and
 * dismiss removes it. The mask is added only after setAddMask(true), at most once per showing, and
 * only when the token exists. Failures to add or remove the mask are caught, so the popup still
 * shows or closes.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 可在弹窗下加一层半透明遮罩的PopupWindow
 */
public class CustomPopupWindow extends PopupWindow {

    private boolean mAddMask;
    private View mMaskView;
    private WindowManager mWindowManager;

    public CustomPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        // A transparent background drawable together with outside-touchable lets taps outside the
        // popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        mWindowManager = (WindowManager) contentView.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void setAddMask(boolean addMask) {
        mAddMask = addMask;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        addMask(anchor.getWindowToken());
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        addMask(parent.getWindowToken());
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        removeMask();
        super.dismiss();
    }

    private void addMask(IBinder token) {
        // Skips the mask when masking is off, when a mask is already showing from an earlier show
        // call, or when the anchor is not attached to a window and so has no token.
        if (!mAddMask || mMaskView != null || token == null) {
            return;
        }
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.format = PixelFormat.TRANSLUCENT;
        wl.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        wl.token = token;
        wl.gravity = Gravity.BOTTOM;
        mMaskView = new View(getContentView().getContext());
        mMaskView.setBackgroundColor(0x7f000000);
        mMaskView.setFitsSystemWindows(false);
        try {
            mWindowManager.addView(mMaskView, wl);
        } catch (RuntimeException e) {
            // Clearing the field on failure lets removeMask skip it and lets a later show try
            // again.
            mMaskView = null;
        }
    }

    private void removeMask() {
        if (mMaskView != null) {
            try {
                mWindowManager.removeViewImmediate(mMaskView);
            } catch (RuntimeException ignored) {
            }
            mMaskView = null;
        }
    }
}
