/*
 * Base for bottom-anchored wheel pickers: show builds a Dialog whose content is a top bar (cancel,
 * title, submit), an optional thin line and the center view that a subclass returns from
 * makeCenterView. Most style fields are read while show builds the views, so set them before
 * calling show. Subclasses add wheels with addWheel and refill them with setItems, which wraps the
 * strings in an adapter that colours the current item with textColorFocus. Submit dismisses the
 * dialog and then calls onSubmit, while cancel only dismisses.
 */
package com.pelreren.lib3.view.citypicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.lib3.view.report_date.WheelView;
import com.pelreren.lib3.view.report_date.adapter.AbstractWheelTextAdapter;

import java.util.List;

/**
 * 底部弹出的滚轮选择框：顶栏（取消、标题、确定）加一列或几列滚轮。
 * 子类给出滚轮（makeCenterView）和确定时的回调（onSubmit）。
 */
public abstract class WheelPicker {
    protected Activity activity;
    protected Dialog dialog;
    /**
     * In sp, used for the wheel item text.
     */
    protected int textSize = 16;
    protected int textColorNormal = 0xFF999999;
    protected int textColorFocus = 0xFF0288CE;
    protected int dividerColor = 0xFF83CDE6;
    protected boolean dividerVisible = true;
    protected int topLineColor = 0xFFDDDDDD;
    protected boolean topLineVisible = true;
    protected int submitTextColor = 0xFF0288CE;
    protected int cancelTextColor = 0xFF0288CE;
    protected int submitTextSize = 15;
    protected int cancelTextSize = 15;
    protected CharSequence titleText = "";
    protected int titleTextColor = Color.BLACK;
    protected int titleTextSize = 15;
    /**
     * Left and right padding of the center view in pixels, not dp.
     */
    protected int padding = 0;
    /**
     * When false, addWheel ignores the given weights and every column gets WRAP_CONTENT width with
     * weight 1.
     */
    protected boolean useWeight = true;
    protected boolean canceledOnTouchOutside = true;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColorFocus, int textColorNormal) {
        this.textColorFocus = textColorFocus;
        this.textColorNormal = textColorNormal;
    }

    /**
     * Only the focus colour changes; textColorNormal keeps its value.
     */
    public void setTextColor(int textColor) {
        this.textColorFocus = textColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void show() {
        // Each call makes a new Dialog, so all views are rebuilt and makeCenterView runs again;
        // dialog refers to the latest one.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setContentView(makeContentView());
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity, full width and zero decor padding make the dialog span the screen
            // from edge to edge at the bottom.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.white);
        }
        dialog.show();
    }

    public void dismiss() {
        // Calling this before show does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout top = new RelativeLayout(activity);
        // The bar is 44dp high, and each button uses the same height so its centred text sits in
        // the middle of the bar.
        int barHeight = dp(44);
        TextView cancel = makeTopText("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams cancelLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        cancelLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        top.addView(cancel, cancelLp);

        TextView title = makeTopText(titleText, titleTextColor, titleTextSize);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        titleLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        top.addView(title, titleLp);

        TextView submit = makeTopText("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then hands the current selection to the subclass.
                dismiss();
                onSubmit();
            }
        });
        RelativeLayout.LayoutParams submitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
        submitLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        top.addView(submit, submitLp);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            // The line is 1 pixel high, not 1dp.
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        View center = makeCenterView();
        // Only left and right padding are set; top and bottom become 0.
        center.setPadding(padding, 0, padding, 0);
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private TextView makeTopText(CharSequence text, int color, int size) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(16), 0, dp(16), 0);
        return view;
    }

    protected int dp(int value) {
        // Rounds to the nearest pixel, e.g. 8dp at density 1.33 is 10.64, plus 0.5 is 11.14, which
        // becomes 11.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 一列滚轮，放进 parent；weight 大于 0 时按权重分宽度
     */
    protected WheelView addWheel(LinearLayout parent, List<String> items, int selectedIndex, float weight) {
        WheelView wheelView = new WheelView(activity);
        wheelView.setVisibleItems(5);
        // With useWeight, width 0 and weights 1 and 2, the two wheels take one third and two
        // thirds of the row.
        LinearLayout.LayoutParams lp = useWeight && weight > 0
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(wheelView, lp);
        // A hidden divider is drawn with colour 0, which is fully transparent.
        wheelView.setDividerColor(dividerVisible ? dividerColor : 0);
        setItems(wheelView, items, selectedIndex);
        return wheelView;
    }

    protected void setItems(WheelView wheelView, List<String> items, int selectedIndex) {
        // A new adapter each time, so the current-item colouring starts over.
        wheelView.setViewAdapter(new ItemsAdapter(items));
        // The index is clamped into the list, e.g. 7 for 5 items gives 4; an empty list gives 0.
        wheelView.setCurrentItem(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
    }

    /**
     * 文字项；当前项用 textColorFocus
     */
    private class ItemsAdapter extends AbstractWheelTextAdapter {
        private final List<String> items;
        private int currentIndex;

        ItemsAdapter(List<String> items) {
            super(activity);
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        @Override
        public void setCurrentItem(int index) {
            // Records the index that getItem paints with textColorFocus, then notifies the
            // adapter's listeners so the colours can refresh.
            currentIndex = index;
            notifyDataChangedEvent();
        }

        @Override
        protected void configureTextView(TextView view) {
            view.setGravity(Gravity.CENTER);
            view.setLines(1);
            view.setPadding(0, dp(8), 0, dp(8));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // The base class builds or reuses the text view; the colour is set every time because
            // a reused view may carry the other colour.
            View view = super.getItem(index, convertView, parent);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(index == currentIndex ? textColorFocus : textColorNormal);
            }
            return view;
        }
    }
}
