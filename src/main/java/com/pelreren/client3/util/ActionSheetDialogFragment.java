/*
 * Bottom-anchored dialog fragment that lists option names and shows one of them as checked.
 * newInstance stores the names and the checked index in the arguments; initData reads them back,
 * fills a vertical RecyclerView through a BaseQuickAdapter, and forwards item clicks by position
 * to the listener. Only the cancel view dismisses the fragment. The listener sits in a plain field
 * and is not saved in the arguments, so a fragment recreated by the system has none until it is
 * set again.
 */
package com.pelreren.client3.util;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.Arrays;

/**
 * 底部弹出的选项列表（类似 iOS 的 ActionSheet），选中项高亮；点击选项时回调 OnMenuItemClickListener，
 * 是否关闭由调用方决定
 */
public class ActionSheetDialogFragment extends BaseDialogFragment {

    private OnMenuItemClickListener onMenuItemClickListener;

    /**
     * The arguments are the only way the names and index reach initData, so instances need to be
     * created here rather than with the plain constructor.
     */
    public static ActionSheetDialogFragment newInstance(String[] itemNames, int checkedIndex) {
        ActionSheetDialogFragment fragment = new ActionSheetDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("itemNames", itemNames);
        bundle.putInt("checkedIndex", checkedIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_action_sheet;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initData() {
        // The names are wrapped with Arrays.asList, so the adapter's list has a fixed size and is
        // backed by this array.
        String[] itemNames = getArguments().getStringArray("itemNames");
        // Compared with each holder's adapter position; an index outside the list, such as -1,
        // leaves every item in the normal colour.
        final int checkedIndex = getArguments().getInt("checkedIndex");
        RecyclerView rvItems = mRootView.findViewById(R.id.rv_action_sheet);
        rvItems.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_action_sheet, Arrays.asList(itemNames)) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // Colour is chosen per row as it is bound, so a recycled row gets the checked or
                // normal colour again for its new position.
                holder.setText(R.id.tv_action_sheet_item, item);
                ((TextView) holder.getView(R.id.tv_action_sheet_item)).setTextColor(getResources().getColor(
                        holder.getAdapterPosition() == checkedIndex ? R.color.action_sheet_checked : R.color.action_sheet_normal));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fragment stays open after a pick; the listener decides whether to dismiss
                // it.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(position);
                }
            }
        });
        rvItems.setAdapter(adapter);
        mRootView.findViewById(R.id.tv_action_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel view only dismisses the fragment; the listener is not called.
                dismiss();
            }
        });
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }
}
