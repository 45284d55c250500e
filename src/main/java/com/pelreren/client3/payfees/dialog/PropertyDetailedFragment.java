/*
 * Lists coupon entries inside a dialog. newInstance puts the list into the arguments as a
 * parcelable ArrayList, and initData reads it back. initData then hands the list to
 * PropertyDetailAdapter with the item layout, attaches a vertical LinearLayoutManager, and wires
 * the back button to dismiss. No result goes back to the caller.
 */
package com.pelreren.client3.payfees.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.base.BaseDialogFragment;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.adapter.PropertyDetailAdapter;
import com.pelreren.client3.payfees.model.PayfeesUnpaidDetailResult;

import java.util.ArrayList;
import java.util.List;

public class PropertyDetailedFragment extends BaseDialogFragment {
    private RecyclerView rv_detailed_list;
    private TextView tv_back_button;
    List<PayfeesUnpaidDetailResult.ResultBean.CouponBean.CouponListBean> list;

    public static PropertyDetailedFragment newInstance(List<PayfeesUnpaidDetailResult.ResultBean.CouponBean.CouponListBean> list) {
        PropertyDetailedFragment fragment = new PropertyDetailedFragment();
        Bundle args = new Bundle();
        // The cast needs the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here before the fragment is returned.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_property_detailed;
    }

    @Override
    public void initData() {
        list = getArguments().getParcelableArrayList("list");
        // The adapter is built with the list before the views are looked up; the adapter only
        // needs the data at this point.
        PropertyDetailAdapter propertyDetailAdapter = new PropertyDetailAdapter(R.layout.item_property_detailed, list);
        rv_detailed_list = mRootView.findViewById(R.id.rv_detailed_list);
        tv_back_button = mRootView.findViewById(R.id.tv_back_button);
        // Vertical orientation and a false reverseLayout show the coupons top to bottom, in list
        // order.
        rv_detailed_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_detailed_list.setAdapter(propertyDetailAdapter);
        //返回
        tv_back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
