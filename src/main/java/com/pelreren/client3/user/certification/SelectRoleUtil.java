/*
 * Shows a bottom popup with a wheel of roles taken from a BasePropertiesResult and reports the
 * confirmed role's name and code to a listener. The popup is built on the first show and reused
 * after that, so a result passed to a later show is not used. Cancel only dismisses the popup,
 * while confirm dismisses it and then reads the adapter's current role.
 */
package com.pelreren.client3.user.certification;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.pelreren.client3.R;
import com.pelreren.client3.user.model.BasePropertiesResult;
import com.pelreren.client3.user.model.SelectRoleAdapter;
import com.pelreren.client3.user.view.PopupWindowUtils;
import com.pelreren.lib3.view.report_date.WheelView;
import com.pelreren.lib3.view.util.DisplayUtil;

public class SelectRoleUtil {

    private PopupWindowUtils popupWindowUtils;//弹窗工具类
    private WheelView dayWv;
    private View cancelView, confirmView;

    private SelectRoleAdapter mAdapter;

    /**
     * Builds the view, the wheel adapter and the popup once. show() calls it only while
     * popupWindowUtils is null.
     */
    public void init(Context context, BasePropertiesResult result) {

        View view = LayoutInflater.from(context).inflate(R.layout.select_session_dialog, null);
        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);
        cancelView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(confirmClickListener);
        dayWv = (WheelView) view.findViewById(R.id.wv_day);
        //设置角色数据
        mAdapter = new SelectRoleAdapter(context, result.getResult(), R.layout.time_item, R.id.tv_date);
        dayWv.setViewAdapter(mAdapter);
        //弹窗
        popupWindowUtils = new PopupWindowUtils();
        popupWindowUtils.initPopupWindow(context, view);
        // The popup spans the full screen width and opens from the bottom with the pop_bottom
        // animation style.
        popupWindowUtils.setPopupWindowWidth(DisplayUtil.getScreenWidth(context));
        popupWindowUtils.setAnimationStyle(R.style.pop_bottom_anim_style);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (popupWindowUtils != null) {
                popupWindowUtils.dismissPopupWindow();
            }
        }
    };

    /**
     * The listener is told only if one has been set, and it receives the wheel's current role from
     * the adapter.
     */
    View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (popupWindowUtils != null) {
                popupWindowUtils.dismissPopupWindow();
            }
            if (onTimeSelectListener != null) {
                BasePropertiesResult.BasePropertiesModel role = mAdapter.getCurrentRole();
                onTimeSelectListener.onTimeSelected(role.getConfigName(), role.getConfigCode());
            }
        }
    };

    /**
     * 显示pop
     */
    public void show(Context context, View v, BasePropertiesResult result) {
        // The first call builds the popup from its result, and later calls reuse the same wheel
        // data.
        if (popupWindowUtils == null) {
            init(context, result);
        }
        popupWindowUtils.setBackgroundAlpha(true);
        popupWindowUtils.showPopupWindow(v, Gravity.BOTTOM, 0, 0);
    }

    private OnTimeSelectListener onTimeSelectListener;

    public void setOnTimeSelectListener(OnTimeSelectListener onTimeSelectListener) {
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Receives the confirmed role's config name and config code, in that order.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(String name, String value);
    }
}
