/*
 * Bottom-anchored dialog that shows a title and a single row of icon-and-label items, with a close
 * button. newInstance stores the title, names and icons in the arguments bundle, and the base
 * dialog's lifecycle then reads that bundle in initView and initData. Each name is paired with the
 * icon at the same index in PopupItemBean, and the beans feed a grid adapter. A tap on an item
 * reports its index to the optional OnMenuItemClickListener and then closes the dialog.
 */
package com.pelreren.client3.door;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.lib3.model.PopupItemBean;
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：一个类似于ios底部水平弹框ActionSheet的Dialog
 * 会弹出的底部控件的指定接口OnMenuItemClickListener
 */

public class ActionSheetHorizontalDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private OnMenuItemClickListener onMenuItemClickListener;
    private String mTitle;
    private String[] mItemNames;
    private int[] mIcons;

    /**
     * This is the entry point to use, because initView and initData read their inputs only from
     * the arguments bundle it fills. Arguments set this way are restored when Android recreates
     * the fragment.
     */
    public static ActionSheetHorizontalDialogFragment newInstance(String title, String[] itemNames, int[] icons) {
        ActionSheetHorizontalDialogFragment fragment = new ActionSheetHorizontalDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putStringArray("itemNames", itemNames);
        bundle.putIntArray("icons", icons);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.dialog_horizontal_actionsheet;
    }

    @Override
    public int setGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int setWindowAnimations() {
        return R.style.FragmentDialogVerticalAnimation;
    }

    @Override
    public void initView() {
        super.initView();
        // This expects the arguments set by newInstance. A fragment built with the bare
        // constructor has no bundle here.
        mTitle = getArguments().getString("title");
        tv_title.setText(mTitle);
    }

    @Override
    public void initData() {
        mItemNames = getArguments().getStringArray("itemNames");
        mIcons = getArguments().getIntArray("icons");
        List<PopupItemBean> beanList = new ArrayList<>();
        // Names drive the loop, so the icons array must be at least as long as itemNames. For
        // example, two names need at least two icon resource ids.
        for (int i = 0; i < mItemNames.length; i++) {
            beanList.add(new PopupItemBean(mItemNames[i], mIcons[i]));
        }
        // The span count equals the item count, so all items sit side by side in one row. An empty
        // names array gives a span count of 0, which GridLayoutManager rejects, so at least one
        // item is required.
        GridLayoutManager manager = new GridLayoutManager(mContext, beanList.size());
        rv_list.setLayoutManager(manager);
        BottomHorizontalMenuListAdapter bottomMenuListAdapter = new BottomHorizontalMenuListAdapter(R.layout.listitem_horizontal_popupmenu, beanList);
        rv_list.setAdapter(bottomMenuListAdapter);
        bottomMenuListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is optional, and the dialog closes after any item tap whether or
                // not one is set.
                if (onMenuItemClickListener != null) {
                    onMenuItemClickListener.onMenuItemClick(position);
                }
                dismiss();
            }
        });
    }


    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    /**
     * Set this before the dialog is shown. The position it receives is the index into the
     * itemNames array passed to newInstance.
     */
    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @OnClick({R.id.iv_close})
    public void onCloseDialogClick() {
        dismiss();
    }


    /**
     * 给底部的水平的RV使用的适配器
     */
    private static class BottomHorizontalMenuListAdapter extends BaseQuickAdapter<PopupItemBean, BaseViewHolder> {

        public BottomHorizontalMenuListAdapter(int layoutResId, List<PopupItemBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fills each row from its bean: the name goes to the label and the icon id to the image.
         */
        @Override
        protected void convert(BaseViewHolder helper, PopupItemBean item) {
            LinearLayout llItem = helper.getView(R.id.ll_item);
            helper.setText(R.id.tv_item, item.getName());
            helper.setImageResource(R.id.iv_item, item.getIconId());
        }
    }

}
