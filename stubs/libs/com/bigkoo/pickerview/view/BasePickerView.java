/*
 * Stand-in for Android-PickerView's BasePickerView: a dialog at the bottom of the screen with a cancel
 * and a confirm button above a row of wheels. Not the real library.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a title-less dialog set at the bottom of the window, with a bar holding cancel and
 * confirm buttons over a row of wheel cells; each button dismisses the dialog before calling its
 * hook, which subclasses override. addWheel must run before setLabel or setWheelVisible for the
 * same index, since both look the wheel up by its position in the lists.
 */
public class BasePickerView {

    protected final Context context;
    protected final Dialog dialog;
    protected final LinearLayout topBar;
    protected final TextView btnCancel;
    protected final TextView btnSubmit;
    protected final LinearLayout wheelsRow;
    protected final List<WheelView> wheels = new ArrayList<>();
    protected final List<TextView> labels = new ArrayList<>();

    public BasePickerView(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        topBar = new LinearLayout(context);
        topBar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        btnCancel = button("取消");
        btnSubmit = button("确定");
        View space = new View(context);
        topBar.addView(btnCancel);
        topBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        topBar.addView(btnSubmit);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        wheelsRow = new LinearLayout(context);
        wheelsRow.setPadding(dp(16), dp(8), dp(16), dp(8));
        root.addView(wheelsRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
            onCancelClicked();
        });
        btnSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmitClicked();
        });
    }

    private TextView button(String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.parseColor("#057DFF"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(16), 0, dp(16), 0);
        return button;
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Adds a wheel to the row, with a label after it (hidden while it has no text). */
    protected WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        TextView label = new TextView(context);
        label.setTextColor(Color.parseColor("#333333"));
        label.setVisibility(View.GONE);
        LinearLayout cell = new LinearLayout(context);
        cell.setGravity(Gravity.CENTER);
        cell.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        cell.addView(label);
        wheelsRow.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.add(wheel);
        labels.add(label);
        return wheel;
    }

    protected void setLabel(int wheelIndex, String text) {
        TextView label = labels.get(wheelIndex);
        label.setText(text);
        label.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Shows or hides a wheel together with its label. */
    protected void setWheelVisible(int wheelIndex, boolean visible) {
        ((View) wheels.get(wheelIndex).getParent()).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void onSubmitClicked() {
    }

    protected void onCancelClicked() {
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setCancelText(String text) {
        btnCancel.setText(text);
    }

    public void setSureText(String text) {
        btnSubmit.setText(text);
    }

    public void show() {
        dialog.show();
    }
}
