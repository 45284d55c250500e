/*
 * Detects the soft keyboard by watching global layout passes on the activity's decor view and
 * comparing the visible window height with the last recorded height. A drop of more than 200 px
 * reports a show with the keyboard height, a rise of more than 200 px reports a hide, and each
 * report stores the new height as the baseline.
 */
package com.pelreren.lib3.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听软键盘显示与隐藏（可见高度变化超过 200px）
 */
public class SoftKeyBoardListener {

    private final View rootView;
    /**
     * Zero until the first layout pass, which only records the baseline and reports nothing.
     */
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        // The layout observer is never removed, so it keeps running as long as the decor view
        // exists.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // With 1800 recorded and 1000 visible, keyBoardShow(800) is called and 1000 is
            // recorded; a later 1800 then gives keyBoardHide(800).
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }

    /**
     * No object is returned, so the listener cannot be removed, and each call adds another
     * observer to the same activity.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        // Set right after the observer is added; layout callbacks arrive later on the main thread,
        // and the null checks cover any earlier one.
        softKeyBoardListener.onSoftKeyBoardChangeListener = listener;
    }
}
