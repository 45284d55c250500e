/*
 * Builds and shows anchored popup menus and hint bubbles, each on the single CustomPopupWindow
 * held in mPopupWindow, so one instance shows at most one popup at a time. Every show method first
 * calls dismissPopupWindow, then inflates a layout, fills it from an adapter or text, creates the
 * window, and positions it either as a drop-down under the target view or at absolute coordinates
 * taken from the target's location. Item clicks dismiss the popup before they call the caller's
 * listener with an index or callback method. The dismiss listener set through setOnDismissListener
 * is wired only by the two floor-list methods.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.home.device.control.smartmirror.SmartMirrorSceneFragment;
import com.pelreren.iehp.smart.shkit.activity.my.family.MyFamilyActivity;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.virtual.DeviceVirtualExperienceActivity;
import com.umeng.analytics.MobclickAgent;

public class PopupWindowUtils {
    /**
     * Chooses the optional third scene-menu item: SET_COMMON shows it with the set text,
     * CANCEL_COMMON with the cancel text, and MISS hides it and its divider.
     */
    public enum COMMON_BUTTON{
        SET_COMMON, CANCEL_COMMON, MISS
    }

    /**
     * Holds the popup currently owned by this instance; each show method replaces it, and
     * dismissPopupWindow clears it once the window has closed.
     */
    public CustomPopupWindow mPopupWindow;
    /**
     * Called when a floor-list popup closes; other popups never invoke it.
     */
    protected OnDismissListener mOnDismissListener;

    public interface OnMenuItemClickListener {
        /**
         * Receives the position of the tapped item, as numbered by each menu method, starting at
         * 0.
         */
        void onMenuItemClick(int index);
    }

    /**
     * Shows a compact family list as a drop-down 10 px below the target, with no mask.
     */
    public void showFamilyList(View targetView, Context context, ComAdapter adapter) {
        dismissPopupWindow();

        View menuView = LayoutInflater.from(context).inflate(R.layout.simple_recyclerview_popwindow, null);
        RecyclerView recyclerView = (RecyclerView) menuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Long lists get a fixed height so they scroll: with more than 6 items on a 2000 px screen
        // the list is 1000 px tall. The cast requires the recycler's parent in this layout to be a
        // LinearLayout.
        if (adapter.getData().size() > 6) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = DeviceUtils.getScreenHeight(context) / 2;
        }
        mPopupWindow = new CustomPopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAddMask(false);

        mPopupWindow.showAsDropDown(targetView, 0, 10);
    }

    /**
     * Shows the floor list at the window's left edge, just below the target, forwarding its
     * dismissal to mOnDismissListener.
     */
    public void showFloorList(View targetView, Context context, ComAdapter adapter) {
        dismissPopupWindow();

        View menuView = LayoutInflater.from(context).inflate(R.layout.simple_recyclerview_i_popwindow, null);
        RecyclerView recyclerView = (RecyclerView) menuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        mPopupWindow = new CustomPopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(() -> {
            if (mOnDismissListener != null)
                mOnDismissListener.onDismiss();
        });
        mPopupWindow.setAddMask(false);

        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        // Y is the target's top in window coordinates plus its measured height plus 20 px, so a
        // target at 300 px that is 100 px tall puts the popup at 420 px.
        mPopupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, 0, location[1]
                + targetView.getMeasuredHeight() + 20);
    }

    /**
     * Shows the full-width family list under a mask, with a manage entry that records an analytics
     * event and opens MyFamilyActivity.
     */
    public void showNewFamilyList(View targetView, Context context, ComAdapter adapter) {
        dismissPopupWindow();

        View menuView = LayoutInflater.from(context).inflate(R.layout.popwindow_family_index, null);
        RecyclerView recyclerView = (RecyclerView) menuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        menuView.findViewById(R.id.tv_family_manage).setOnClickListener(v->{
            MobclickAgent.onEvent(context, "sy_glhome", "首页_管理家庭" );
            context.startActivity(new Intent(context, MyFamilyActivity.class));
            dismissPopupWindow();
        });
        if (adapter.getData().size() > 6) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            // Multiplying before dividing keeps the integer math exact: a 2100 px screen gives
            // 2100 * 3 / 7 = 900 px, while 3 / 7 alone would truncate to 0.
            layoutParams.height = DeviceUtils.getScreenHeight(context) * 3 / 7;
        }
        mPopupWindow = new CustomPopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAddMask(true);

        mPopupWindow.showAsDropDown(targetView, 0, 0);
    }

    /**
     * Full-width, masked version of showFloorList; the popup sits 10 px below the target rather
     * than 20.
     */
    public void showNewFloorList(View targetView, Context context, ComAdapter adapter) {
        dismissPopupWindow();

        View menuView = LayoutInflater.from(context).inflate(R.layout.popwindow_floor_index, null);
        RecyclerView recyclerView = (RecyclerView) menuView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        mPopupWindow = new CustomPopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOnDismissListener(() -> {
            if (mOnDismissListener != null)
                mOnDismissListener.onDismiss();
        });
        mPopupWindow.setAddMask(true);

        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        mPopupWindow.showAtLocation(targetView, Gravity.NO_GRAVITY, 0, location[1]
                + targetView.getMeasuredHeight() + 10);
    }

    /**
     * Shows the top-right menu without a mask.
     */
    public void showRightTopFunctionMenu(View targetView, Activity activity, ComAdapter adapter) {
        showRightTopFunctionMenu(targetView, activity, false, adapter);
    }

    /**
     * Lists the adapter's items in a menu pinned to the window's right edge; backgroundDimEnabled
     * is passed straight through to setAddMask.
     */
    public void showRightTopFunctionMenu(View targetView, Activity activity, boolean backgroundDimEnabled, ComAdapter adapter) {
        dismissPopupWindow();

        View menuView = LayoutInflater.from(activity).
                inflate(R.layout.pop_right_top_function_menu_list, null);

        RecyclerView recyclerView = (RecyclerView) menuView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        mPopupWindow = new CustomPopupWindow(menuView, LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAddMask(backgroundDimEnabled);
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        // Subtracting the bottom padding lets the menu overlap the target's padding: top 50,
        // height 120 and padding 20 give y = 150, measured from the top with x counted from the
        // right edge.
        mPopupWindow.showAtLocation(targetView, Gravity.TOP | Gravity.RIGHT, 0,
                location[1] + targetView.getMeasuredHeight() - targetView.getPaddingBottom());
    }



    /**
     * Shows the scene menu, reporting taps as 0 for add, 1 for sort and 2 for the common-scene
     * item.
     */
    public void showScenePopupWindow(View targetView, Activity activity, boolean isBackgroundDimEnabled, COMMON_BUTTON commonButton,
                                     OnMenuItemClickListener onMenuItemClickListener) {
        dismissPopupWindow();

        View menuView = LayoutInflater.from(activity).
                inflate(R.layout.popwindow_scene, null);

        TextView tvAddScene = (TextView) menuView.findViewById(R.id.tv_add_scene);
        TextView tvSortScene = menuView.findViewById(R.id.tv_sort_scene);
        View tvLine = menuView.findViewById(R.id.tv_line);
        TextView tvCommon = menuView.findViewById(R.id.tv_common);
        // Only family managers see the add and sort items; for other users those two and their
        // divider are hidden.
        if(!SHUIKitImpl.getInstance().isFamilyManager()){
            tvAddScene.setVisibility(View.GONE);
            tvSortScene.setVisibility(View.GONE);
            menuView.findViewById(R.id.tv_scene_line).setVisibility(View.GONE);
        }
        // Only SET_COMMON and CANCEL_COMMON show the common item and its line; MISS or null hides
        // both. Any value other than SET_COMMON picks the cancel text, which is then invisible in
        // those cases.
        boolean isFinish = commonButton == COMMON_BUTTON.CANCEL_COMMON
                ||commonButton == COMMON_BUTTON.SET_COMMON;
        tvCommon.setText(activity.getString(commonButton == COMMON_BUTTON.SET_COMMON? R.string.set_common_scene: R.string.cancel_need_manage_scene));
        tvLine.setVisibility(isFinish?View.VISIBLE:View.GONE);
        tvCommon.setVisibility(isFinish?View.VISIBLE:View.GONE);
        tvAddScene.setOnClickListener(v -> {
            // Dismissing before the callback means that if the listener opens another popup
            // through this instance, dismissPopupWindow cannot close that new popup afterwards.
            dismissPopupWindow();
            onMenuItemClickListener.onMenuItemClick(0);
        });
        tvSortScene.setOnClickListener(v -> {
            dismissPopupWindow();
            onMenuItemClickListener.onMenuItemClick(1);
        });
        tvCommon.setOnClickListener(v -> {
            dismissPopupWindow();
            onMenuItemClickListener.onMenuItemClick(2);
        });
        mPopupWindow = new CustomPopupWindow(menuView,
                (int) activity.getResources().getDimension(R.dimen.public_120_60),
                LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAddMask(isBackgroundDimEnabled);

        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        // Drops down under the target, shifted left by the pixel value DisplayUtil.dip2px returns
        // for 75, so the fixed-width menu sits to the left of the anchor.
        mPopupWindow.showAsDropDown(targetView,
                -DisplayUtil.dip2px(activity, 75), 0);
    }

    /**
     * 用于房间内右上角编辑、删除
     */
    public void showRoomPopupWindow(View targetView, Activity activity, boolean backgroundDimEnabled, OnMenuItemClickListener onMenuItemClickListener) {
        // Taps report 0 for edit and 1 for delete, each after the popup has closed.
        dismissPopupWindow();

        View menuView = LayoutInflater.from(activity).
                inflate(R.layout.popwindow_room, null);

        TextView tvEdit = (TextView) menuView.findViewById(R.id.tv_edit);
        TextView tvDelete = (TextView) menuView.findViewById(R.id.tv_delete);
        tvEdit.setOnClickListener(v -> {
            dismissPopupWindow();
            onMenuItemClickListener.onMenuItemClick(0);
        });
        tvDelete.setOnClickListener(v -> {
            dismissPopupWindow();
            onMenuItemClickListener.onMenuItemClick(1);
        });
        mPopupWindow = new CustomPopupWindow(menuView,
                (int) activity.getResources().getDimension(R.dimen.public_120_60),
                LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAddMask(backgroundDimEnabled);

        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        int[] location = new int[2];
        // Unlike the other positioned popups, this one reads the target's position in screen
        // coordinates, not window coordinates.
        targetView.getLocationOnScreen(location);
        // Pinned to the end edge with a 20 px inset and placed where the target's bottom padding
        // begins.
        mPopupWindow.showAtLocation(targetView, Gravity.TOP | Gravity.END, 20,
                location[1] + targetView.getMeasuredHeight() - targetView.getPaddingBottom());
    }


    /**
     * Shows a text bubble with a close icon; isRight picks both the background image and the
     * placement, while the width is the same in both branches.
     */
    public void showLinkTvPopupWindow(View targetView, Activity activity,
                                      String text, boolean isRight) {
        dismissPopupWindow();
        // The check comes after dismissal, so a null activity still closes any open popup before
        // returning.
        if (activity == null) {
            return;
        }
        View menuView = LayoutInflater.from(activity).
                inflate(R.layout.popwindow_link, null);

        LinearLayout llPop = menuView.findViewById(R.id.ll_pop);
        TextView tvText = menuView.findViewById(R.id.tv_text);
        ImageView ivClose = menuView.findViewById(R.id.iv_close);
        tvText.setText(text);
        ivClose.setOnClickListener(v -> {
            dismissPopupWindow();
        });
        if (isRight) {
            mPopupWindow = new CustomPopupWindow(menuView,
                    (int) activity.getResources().getDimension(R.dimen.public_160_60),
                    LayoutParams.WRAP_CONTENT);
            llPop.setBackgroundResource(R.drawable.icon_ai_devices_pop_bg);
        } else {
            mPopupWindow = new CustomPopupWindow(menuView,
                    (int) activity.getResources().getDimension(R.dimen.public_160_60),
                    LayoutParams.WRAP_CONTENT);
            llPop.setBackgroundResource(R.drawable.i_ai_devices_pop_bg);
        }

        mPopupWindow.setAddMask(false);
        // Touches outside the bubble are delivered to the popup, and no window background drawable
        // is set, so only the layout's own background shows.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(null);

        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        if (isRight) {
            // Right-hand bubbles are pinned 30 px from the end edge at the target's bottom less
            // its padding; the others drop down directly under the target.
            mPopupWindow.showAtLocation(targetView, Gravity.TOP | Gravity.END, 30,
                    location[1] + targetView.getMeasuredHeight() - targetView.getPaddingBottom());
        } else {
            mPopupWindow.showAsDropDown(targetView, 0, 0);
        }
    }


    /**
     * Shows a fixed-width text hint dropped down 120 px to the left of the target, with outside
     * touches not delivered to the popup.
     */
    public void showAISenorPopupWindow(View targetView, Activity activity, String text) {
        dismissPopupWindow();
        if (activity == null) {
            return;
        }
        // This method gives the hint no close control; it closes through dismissPopupWindow, which
        // each later show call also runs.
        View menuView = LayoutInflater.from(activity).
                inflate(R.layout.popwindow_ai_senor_list, null);

        TextView tvText = menuView.findViewById(R.id.tv_text);
        tvText.setText(text);
        mPopupWindow = new CustomPopupWindow(menuView,
                (int) activity.getResources().getDimension(R.dimen.public_200_60),
                LayoutParams.WRAP_CONTENT);

        mPopupWindow.setAddMask(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);

        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        mPopupWindow.showAsDropDown(targetView, -120, 0);
    }

    /**
     * Shows a two-choice panel of fixed width and height that calls onAlarm or onNormal on the
     * callback after closing.
     */
    public void showDISenorPopupWindow(View targetView, Activity activity,
                                       DeviceVirtualExperienceActivity.SenorCallback callback) {
        // A null activity returns before inflating anything, so callback is never used in that
        // case.
        dismissPopupWindow();
        if (activity == null) {
            return;
        }
        View menuView = LayoutInflater.from(activity).
                inflate(R.layout.popwindow_di_senor, null);
        TextView tvAlarm = menuView.findViewById(R.id.tv_alarm);
        TextView tvNormal = menuView.findViewById(R.id.tv_normal);
        tvAlarm.setOnClickListener(v -> {
            dismissPopupWindow();
            callback.onAlarm();
        });
        tvNormal.setOnClickListener(v -> {
            dismissPopupWindow();
            callback.onNormal();
        });
        mPopupWindow = new CustomPopupWindow(menuView,
                (int) activity.getResources().getDimension(R.dimen.public_200_60),
                (int) activity.getResources().getDimension(R.dimen.public_200_90));
        mPopupWindow.setAddMask(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        mPopupWindow.showAsDropDown(targetView, -120, 0);
    }


    /**
     * Shows a masked panel dropped down 230 px left of the target, whose single entry closes it
     * and then calls onEditSceneNameClick.
     */
    public void showEditScenePanelPopupWindow(View targetView, Activity activity, SmartMirrorSceneFragment.OnEditScenePanelListener listener) {
        dismissPopupWindow();
        if (activity == null) {
            return;
        }
        View menuView = LayoutInflater.from(activity).
                inflate(R.layout.popwindow_scene_panel, null);
        TextView tvEditSceneName = menuView.findViewById(R.id.tv_edit_scene_name);
        tvEditSceneName.setOnClickListener(v -> {
            dismissPopupWindow();
            listener.onEditSceneNameClick();
        });

        mPopupWindow = new CustomPopupWindow(menuView,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAddMask(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        mPopupWindow.showAsDropDown(targetView, -230, 0);
    }

    /**
     * Only showFloorList and showNewFloorList use this listener, and it stays set for later popups
     * on this instance until it is replaced.
     */
    public void setOnDismissListener(OnDismissListener mOnDismissListener) {
        this.mOnDismissListener = mOnDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * The field is cleared only when a popup is showing; a window that has already closed keeps
     * its reference until the next show call replaces it.
     */
    public void dismissPopupWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }
}
