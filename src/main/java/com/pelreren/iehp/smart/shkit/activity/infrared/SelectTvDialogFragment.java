/*
 * A dialog that lists infrared devices and reports which one the user picked. newInstance stores
 * the list in the fragment arguments, initView reads it back, and initData shows it through
 * LinkTvAdapter with the current pick highlighted. Tapping a row only moves the highlight. The
 * confirm button passes the picked index to the registered SelectInterface and closes the dialog,
 * while cancel closes it without a callback.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.LinkTvAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseDialogFragment;
import com.pelreren.iehp.smart.shkit.util.SerializableToList;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 电视选择弹窗
 */
public class SelectTvDialogFragment extends BaseDialogFragment {
    @BindView(R2.id.rv_list)
    RecyclerView rv_list;
    private List<InfraredInfoBean> infraredDevices = new ArrayList<>();
    private LinkTvAdapter linkTvAdapter;
    /**
     * Index into infraredDevices that confirm reports. It stays 0 until a row is tapped, so
     * confirming at once reports the first device; it is also 0 when the list is empty.
     */
    private int selectPosition = 0;
    private SelectInterface selectInterface;
    public static SelectTvDialogFragment newInstance(List<InfraredInfoBean> infraredDevices) {
        Bundle args = new Bundle();
        SelectTvDialogFragment fragment = new SelectTvDialogFragment();
        // The cast requires the caller's list to implement Serializable, as ArrayList does;
        // otherwise it throws ClassCastException here.
        args.putSerializable("infraredDevices", (Serializable) infraredDevices);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.layout_tv_select;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        // Without arguments the field keeps its empty list, so the dialog shows no rows.
        if (bundle != null){
            infraredDevices = SerializableToList.castList(bundle, "infraredDevices", InfraredInfoBean.class);
        }
    }

    @Override
    public void initData() {

        linkTvAdapter = new LinkTvAdapter(mContext, R.layout.tv_list_item, infraredDevices, selectPosition);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rv_list.setAdapter(linkTvAdapter);
        linkTvAdapter.setOnRecyclerViewItemListener(new LinkTvAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(LinkTvAdapter.ViewHolder holder, int position) {
                selectPosition = position;
                // Keeps the adapter's highlight in step with selectPosition; the full refresh
                // redraws both the old and the new row.
                linkTvAdapter.setSelectPosition(position);
                linkTvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }
        });
    }

    @OnClick(R2.id.btn_cancel)
    public void onCancelButtonClicked() {
        dismiss();
    }

    @OnClick(R2.id.btn_confirm)
    public void onConfirmButtonClicked() {
        // With no listener set, confirm just closes the dialog.
        if (selectInterface != null)
            selectInterface.onSelect(selectPosition);
        dismiss();
    }

    public void setSelectInterface(SelectInterface selectInterface) {
        this.selectInterface = selectInterface;
    }

    public interface SelectInterface{
        void onSelect(int position);
    }
}
