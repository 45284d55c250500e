/*
 * Builds a bottom list menu from a string array kept in the fragment arguments, adding one
 * inflated row per string plus a cancel row. Tapping a row first dismisses the dialog, then
 * reports the row's index to the listener set through setClickListener. Cancel only dismisses.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment;

/**
 * 底部选项菜单：一列选项加取消，点选项回调其位置
 */
public class CommonDialogFragment extends BaseDialogFragment {

    private static final String KEY_ITEMS = "items";
    private onPopupClickListener mClickListener;

    /**
     * The items travel in the arguments bundle; a null array yields a menu with only the cancel
     * row.
     */
    public static CommonDialogFragment newInstance(String[] items) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray(KEY_ITEMS, items);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.gsh_common_dialog_list;
    }

    @Override
    public void initView() {
        LinearLayout llItems = mRootView.findViewById(R.id.ll_items);
        String[] items = getArguments() == null ? null : getArguments().getStringArray(KEY_ITEMS);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.gsh_common_dialog_item, llItems, false);
                item.setText(items[i]);
                // Copied into a final local so each click lambda captures its own index, 0 for the
                // first string.
                final int position = i;
                item.setOnClickListener(v -> {
                    // The listener is looked up at click time, so one set after the menu is shown
                    // is still used.
                    dismiss();
                    if (mClickListener != null) {
                        mClickListener.onSelect(position);
                    }
                });
                llItems.addView(item);
            }
        }
        mRootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void initData() {
    }

    public void setClickListener(onPopupClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface onPopupClickListener {
        void onSelect(int position);
    }
}
