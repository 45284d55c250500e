/*
 * Wraps a single PopupWindow. initPopupWindow creates it with a content view, wrap-content size,
 * outside touch and focus, and the size, animation and show methods then adjust or display it.
 * Each of those methods returns quietly while the window is null, so initPopupWindow must be
 * called first. Showing registers this object as the dismiss listener, which passes each close on
 * to an optional DimissInterface. setBackgroundAlpha changes the host activity window's alpha.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopupWindowView implements PopupWindow.OnDismissListener {

    /**
     * Created only on the first initPopupWindow call; later calls only replace context and keep
     * the first content view.
     */
    private PopupWindow popupWindow;
    private int flags;
    private Context context;
    DimissInterface dimissInterface;

    /**
     * 初始化相关属性
     */
    public void initPopupWindow(Context context, View layoutView) {
        this.context = context;
        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setContentView(layoutView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // 如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            // The second soft-input call sets the mode that stays in effect, so the popup resizes
            // for the keyboard.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.setFocusable(true);// 设置弹框获取焦点,在弹框内可以对EditText和ListView之类的组件进行操作
            popupWindow.update();
        }
    }

    public void setPopupWindowWidth(int Width) {
        if (popupWindow == null) return;
        popupWindow.setWidth(Width);
        popupWindow.update();
    }

    /**
     * 设置PopupWindow高度
     */
    public void setPopupWindowHeight(int Height) {
        if (popupWindow == null) return;
        popupWindow.setHeight(Height);
        popupWindow.update();
    }

    /**
     * 设置背景透明度
     */
    public void setBackgroundAlpha(boolean isOpen) {
        // Casts the stored context, so initPopupWindow must have run with an Activity. Opening
        // sets the whole activity window to 0.8 alpha; closing restores 1 and clears
        // FLAG_DIM_BEHIND.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        if (isOpen) {
            lp.alpha = 0.8f;
            window.setAttributes(lp);
        } else {
            lp.alpha = 1f;
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
    }

    /**
     * 设置PopupWindow弹出动画
     */
    public void setAnimationStyle(int resId) {
        if (popupWindow == null) return;
        popupWindow.setAnimationStyle(resId);
        popupWindow.update();
    }

    /**
     * 显示时所在的位置
     */
    public void showPopupWindow(View view, int gravity, int x, int y) {
        // Does nothing while the window is already showing, so repeated calls don't show it twice.
        // The dismiss listener is set each time it is shown.
        if (popupWindow != null && !popupWindow.isShowing()) {
            this.popupWindow.showAtLocation(view, gravity, x, y);
            this.popupWindow.setOnDismissListener(this);
        }
    }

    /**
     * 根据目标View显示在目标View的相对位置
     */
    public void showAsDropDownPopupWindow(View anchor, int gravity, int xOff, int yOff) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // The showAsDropDown overload that takes a gravity exists only from KitKat on; older
            // systems drop the gravity argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.popupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
            } else {
                this.popupWindow.showAsDropDown(anchor, xOff, yOff);
            }
            this.popupWindow.setOnDismissListener(this);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    //关闭窗口
    public void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        if (dimissInterface != null) {
            dimissInterface.onDismiss();
        }
    }

    public void setDimissInterface(DimissInterface dimissInterface) {
        this.dimissInterface = dimissInterface;
    }

    public interface DimissInterface {
        void onDismiss();
    }
}
