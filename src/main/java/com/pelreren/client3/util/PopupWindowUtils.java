/*
 * Builds and shows two kinds of pop-up menu: a bottom action sheet through
 * ActionSheetDialogFragment, and a PopupWindow list placed beside an anchor view. The static sheet
 * methods need no instance. The PopupWindow methods store the shown window in mPopupWindow, so a
 * later call or an item click can dismiss it. Each PopupWindow method checks its paired inputs,
 * turns them into item beans and binds them through one of the two inner adapters. It then styles
 * the window, optionally dims the activity, and measures the content to place it left of the
 * anchor; item clicks report the position to the caller's listener and then close the window.
 */
package com.pelreren.client3.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.client3.R;
import com.pelreren.lib3.model.PopupItemBean;
import com.pelreren.lib3.model.PopupItemHttpBean;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowUtils {
    /**
     * 是否允许关闭弹窗
     */
    public static boolean allowClose = true;
    /**
     * The window most recently shown by this instance; both right-top methods set it, and
     * dismissPopupWindow clears it only when it was still showing.
     */
    private PopupWindow mPopupWindow;

    public PopupWindowUtils() {
    }

    /**
     * Callback that receives the zero-based index of the clicked item, in the same order as the
     * names or marks passed in.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    /**
     * Show bottom function menu
     */
    public static void showBottomFunctionMenuList(Context context, String[] itemNameList, final OnMenuItemClickListener onMenuItemClickListener) {
        // Passes 0 as the checked index.
        showBottomFunctionMenuList(context, itemNameList, 0, onMenuItemClickListener);
    }

    /**
     * Show bottom function menu
     */
    public static void showBottomFunctionMenuList(Context context, String[] itemNameList, int checkedIndex, final OnMenuItemClickListener onMenuItemClickListener) {
        // A null or empty name array shows a short toast instead of a sheet, and nothing else
        // happens.
        if (itemNameList != null && itemNameList.length > 0) {
            final ActionSheetDialogFragment dialogFragment = ActionSheetDialogFragment.newInstance(itemNameList, checkedIndex);
            dialogFragment.setOnMenuItemClickListener(new ActionSheetDialogFragment.OnMenuItemClickListener() {
                @Override
                public void onMenuItemClick(int position) {
                    if(null != onMenuItemClickListener){
                        onMenuItemClickListener.onMenuItemClick(position);
                    }
                    // allowClose is static, so setting it false keeps every sheet opened by this
                    // class open after a click; the caller's listener still runs first either way.
                    if(allowClose){
                        dialogFragment.dismiss();
                    }
                }
            });
            // context must be an AppCompatActivity, or this cast throws ClassCastException; the
            // sheet is added under the tag ActionSheetDialogFragment.
            dialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(),"ActionSheetDialogFragment");
        } else {
            ShadowToast.show(Toast.makeText(context, "请配置参数", Toast.LENGTH_SHORT));
        }
    }

    /**
     * Show right top function menu
     */
    public void showRightTopFunctionMenuList(View anchorView, final Activity mActivity, final String[] menuNames, int[] menuIconResIds,
                                             final OnMenuItemClickListener onMenuItemClickListener) {
        // Same menu, without dimming the activity window.
        showRightTopFunctionMenuWithMaskList(anchorView, mActivity, menuNames, menuIconResIds, false, onMenuItemClickListener);
    }

    /**
     * Show right top function menu
     */
    public void showRightTopFunctionMenuWithMaskList(View anchorView, final Activity mActivity, final String[] menuNames, int[] menuIconResIds, boolean needMask,
                                                     final OnMenuItemClickListener onMenuItemClickListener) {
        // Closes any popup this instance is still showing before building a new one, so its two
        // right-top methods don't stack windows.
        dismissPopupWindow();
        // Names and icons are paired by index, so both arrays must be non-null and of equal
        // length; otherwise a toast is shown and nothing opens. Two empty arrays pass and open an
        // empty list.
        if (menuNames == null || menuIconResIds == null || menuNames.length != menuIconResIds.length) {
            ShadowToast.show(Toast.makeText(mActivity, "配置参数出错了", Toast.LENGTH_SHORT));
            return;
        }
        //initPopupMenuList
        final List<PopupItemBean> menuList = new ArrayList<>();
        for (int i = 0; i < menuNames.length; i++) {
            String name = menuNames[i];
            // Entry i pairs name i with icon resource i, and this index is the position reported
            // on click.
            PopupItemBean popupItemBean = new PopupItemBean(name, menuIconResIds[i]);
            menuList.add(popupItemBean);
        }
        // popupWindow view
        View popupView = LayoutInflater.from(mActivity).inflate(R.layout.popup_window_layout, null);
        // recyclerview
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_popup_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The inner adapter keeps the listener and calls this instance's dismissPopupWindow after
        // each click.
        RightTopFunctionMenuAdapter adapter = new RightTopFunctionMenuAdapter(R.layout.popup_item_view, menuList, onMenuItemClickListener);
        recyclerView.setAdapter(adapter);

        // Set popw style
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外部可点击
        mPopupWindow.setOutsideTouchable(true);
        //设置可以获取焦点
        mPopupWindow.setFocusable(true);
        //关闭裁剪，允许超出屏幕
        mPopupWindow.setClippingEnabled(false);
        //控制输入法的挡板模式
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景透明
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(drawable);
        //设置弹出动画
        mPopupWindow.setAnimationStyle(R.style.popupwindow_anim_rtl);
        // Dimming lowers the whole activity window's alpha to 0.5. The dismiss listener puts 1
        // back on the same params object, and it is only set when dimming was applied.
        if (needMask) {
            //设置遮罩透明度
            final WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 0.5f;
            mActivity.getWindow().setAttributes(params);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    mActivity.getWindow().setAttributes(params);
                }
            });
        }
        // The content is measured without limits before showing, because the window has not been
        // laid out yet and getMeasuredWidth would otherwise give no usable width for the offset
        // below.
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        //popw相对于点击按钮的位置
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int popw_width = mPopupWindow.getContentView().getMeasuredWidth();
        // Moves the popup left by its own width so that its right side sits near the anchor's x,
        // then adds px(32 dp) and subtracts px(8 dp). E.g. anchor x 900 px and popup width 400 px
        // give 500 px plus that net amount.
        int offset_x = location[0] - popw_width + DensityUtil.dip2px(mActivity, 32) - DensityUtil.dip2px(mActivity, 8);//向左偏移到右对齐
        // With NO_GRAVITY, x and y are window pixel coordinates; y is the anchor's top plus a
        // fixed 90 px.
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offset_x, location[1] + 90);
    }

    /**
     * Show right top function menu with http
     */
    public void showRightTopFunctionMenuWithToHttpMaskList(View anchorView, final Activity mActivity, final List<String> markList,
                                                           List<String> urlList, boolean needMask, final OnMenuItemClickListener onMenuItemClickListener) {
        // Same flow as the icon menu, but each item carries a mark text and a url instead of an
        // icon.
        dismissPopupWindow();
        // Marks and urls are paired by index and must be non-null lists of equal size; empty lists
        // pass and open an empty menu.
        if (markList == null || urlList == null || markList.size() != urlList.size()) {
            ShadowToast.show(Toast.makeText(mActivity, "配置参数出错了", Toast.LENGTH_SHORT));
            return;
        }
        //initPopupMenuList
        final List<PopupItemHttpBean> menuList = new ArrayList<>();
        for (int i = 0; i < markList.size(); i++) {
            String mark = markList.get(i);
            // The url is passed first and the mark second, in the order this constructor takes
            // them.
            PopupItemHttpBean popupItemHttpBean = new PopupItemHttpBean(urlList.get(i), mark);
            menuList.add(popupItemHttpBean);
        }
        // popupWindow view
        View popupView = LayoutInflater.from(mActivity).inflate(R.layout.popup_window_layout, null);
        // recyclerview
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_popup_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        RightTopFunctionMenuHttpAdapter adapter = new RightTopFunctionMenuHttpAdapter(R.layout.popup_item_view, menuList, onMenuItemClickListener);
        recyclerView.setAdapter(adapter);

        // Set popw style
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置外部可点击
        mPopupWindow.setOutsideTouchable(true);
        //设置可以获取焦点
        mPopupWindow.setFocusable(true);
        //关闭裁剪，允许超出屏幕
        mPopupWindow.setClippingEnabled(false);
        //控制输入法的挡板模式
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景透明
        ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(drawable);
        //设置弹出动画
        mPopupWindow.setAnimationStyle(R.style.popupwindow_anim_rtl);
        if (needMask) {
            //设置遮罩透明度
            final WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 0.5f;
            mActivity.getWindow().setAttributes(params);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    mActivity.getWindow().setAttributes(params);
                }
            });
        }
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        //popw相对于点击按钮的位置
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        int popw_width = mPopupWindow.getContentView().getMeasuredWidth();
        // Same placement arithmetic as the icon menu.
        int offset_x = location[0] - popw_width + DensityUtil.dip2px(mActivity, 32) - DensityUtil.dip2px(mActivity, 8);//向左偏移到右对齐
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offset_x, location[1] + 90);
    }

    private void dismissPopupWindow() {
        // Does nothing if no popup is stored or it is no longer showing; in the second case the
        // old reference stays until the next show replaces it.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    /**
     * Binds PopupItemBean entries to popup_item_view rows with an icon and a name. As an inner
     * class it can dismiss the enclosing instance's popup on click.
     */
    public class RightTopFunctionMenuAdapter extends BaseQuickAdapter<PopupItemBean, BaseViewHolder> {
        private OnMenuItemClickListener onMenuItemClickListener;

        public RightTopFunctionMenuAdapter(int layoutResId, @Nullable List<PopupItemBean> data, OnMenuItemClickListener onMenuItemClickListener) {
            super(layoutResId, data);
            this.onMenuItemClickListener = onMenuItemClickListener;
        }

        @Override
        protected void convert(final BaseViewHolder holder, final PopupItemBean item) {
            holder.setImageResource(R.id.one_key_menu_icon, item.getIconId())
                    .setText(R.id.one_key_menu_text, item.getName());
            // Hides the divider on the last row only, so rows are separated but nothing trails the
            // final item.
            if (holder.getAdapterPosition() == mData.size() - 1) {
                holder.setVisible(R.id.one_key_menu_underline, false);
            } else {
                holder.setVisible(R.id.one_key_menu_underline, true);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMenuItemClickListener != null) {
                        // The position is read at click time, not captured at bind time, so it
                        // matches the row's current place in the list.
                        onMenuItemClickListener.onMenuItemClick(holder.getAdapterPosition());
                    }
                    // Dismissal comes after the callback, so the listener runs while the popup is
                    // still showing.
                    dismissPopupWindow();
                }
            });
        }
    }

    /**
     * Same row binding as above, for PopupItemHttpBean entries, showing only the mark text.
     */
    public class RightTopFunctionMenuHttpAdapter extends BaseQuickAdapter<PopupItemHttpBean, BaseViewHolder> {
        private OnMenuItemClickListener onMenuItemClickListener;

        public RightTopFunctionMenuHttpAdapter(int layoutResId, @Nullable List<PopupItemHttpBean> data, OnMenuItemClickListener onMenuItemClickListener) {
            super(layoutResId, data);
            this.onMenuItemClickListener = onMenuItemClickListener;
        }

        @Override
        protected void convert(final BaseViewHolder holder, final PopupItemHttpBean item) {
            holder.setText(R.id.one_key_menu_text, item.getMarkText());
            if (holder.getAdapterPosition() == mData.size() - 1) {
                holder.setVisible(R.id.one_key_menu_underline, false);
            } else {
                holder.setVisible(R.id.one_key_menu_underline, true);
            }
            // The icon view is set to GONE because these items carry no icon resource.
            holder.getView(R.id.one_key_menu_icon).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(holder.getAdapterPosition());
                    }
                    dismissPopupWindow();
                }
            });
        }
    }
}
