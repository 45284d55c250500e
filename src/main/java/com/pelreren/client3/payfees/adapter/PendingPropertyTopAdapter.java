/*
 * Draws the fee-type selector chips. Each item is a type code: the one equal to the code stored by
 * setChoseType gets the theme background and white text, every other one a white background and
 * theme-colored text, and each known code maps to a fixed two-line label.
 */
package com.pelreren.client3.payfees.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.ColorUtil;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

//费用类型选择栏adapter
public class PendingPropertyTopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Holds the selected code. setChoseType only stores it, so the caller must refresh the list
     * for the highlight to move.
     */
    private String types;

    public PendingPropertyTopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // TextUtils.equals also treats two nulls as equal, so before any type is set a null item
        // is drawn as chosen.
        if (TextUtils.equals(item, types)) {
            holder.setBackgroundRes(R.id.rl_item, R.drawable.bg_oval_theme)
                    .setTextColor(R.id.tv_type_name, Color.parseColor("#FFFFFFFF"));
        } else {
            holder.setBackgroundRes(R.id.rl_item, R.drawable.bg_oval_white)
                    .setTextColor(R.id.tv_type_name, ColorUtil.Color_Theme);
        }
        // Codes "01", "02", "03", "99" and an empty or null code have labels; any other code keeps
        // whatever text the recycled holder last showed.
        if ("01".equals(item)) {
            holder.setText(R.id.tv_type_name, "查看业主\n名下费用");
        } else if ("02".equals(item)) {
            holder.setText(R.id.tv_type_name, "查看租客\n名下费用");
        } else if ("03".equals(item)) {
            holder.setText(R.id.tv_type_name, "查看业主\n家属名下费用");
        } else if (TextUtils.isEmpty(item)) {
            holder.setText(R.id.tv_type_name, "查看全部\n费用");
        } else if ("99".equals(item)) {
            holder.setText(R.id.tv_type_name, "其他\n费用");
        }
    }

    public void setChoseType(String types) {
        this.types = types;
    }
}
