/*
 * Shows one month's property bill detail. A factory stores the month item and an address in the
 * fragment arguments, and initView inflates the layout once and reads those arguments back.
 * onActivityCreated then binds the data a single time through initData, which lists the fee items
 * through Property3ItemDetailAdapter inside a NoScrollListView.
 */
package com.pelreren.client3.property;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.base.BaseFragment;
import com.pelreren.client3.R;
import com.pelreren.client3.property.adapter.Property3ItemDetailAdapter;
import com.pelreren.client3.property.model.Property3Result;
import com.pelreren.lib3.view.NoScrollListView;

/**
 * 详情
 *
 */
public class Property3Style1Fragment extends BaseFragment {

    Property3Result.MonthPropertyItemModel detail;
    private String address;

    /**
     * The model goes in as a Serializable under "detail" and the address under "address". initView
     * reads back the same keys, so renaming a key on one side breaks the other.
     */
    public static Property3Style1Fragment newInstance(Property3Result.MonthPropertyItemModel mode1, String address) {
        Property3Style1Fragment f = new Property3Style1Fragment();
        Bundle b = new Bundle();
        b.putSerializable("detail", mode1);
        b.putString("address", address);
        f.setArguments(b);
        return f;
    }

    @Override
    public View initView() {
        // The root view is inflated only once and then reused each time the fragment's view is
        // re-created.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_property3_style1, null);
        }

        Bundle b = getArguments();
        detail = (Property3Result.MonthPropertyItemModel) b.getSerializable("detail");
        address = b.getString("address");

        // A reused root may still be attached to its old container. Detaching it lets the
        // framework add it again without the error for a view that already has a parent.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }

        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        // Binds only while loaded is false and then sets loaded, so a later onActivityCreated on
        // the same instance keeps the existing bindings.
        if (innerJump && !loaded || !loaded) {
            initData();
            innerJump = false;
            loaded = true;
        }
    }

    @Override
    public void initData() {
        ((TextView) mRootView.findViewById(R.id.tv_date)).setText("(" + detail.getAppBillDate() + ")");
        // With a null or empty fee list no adapter is set, and the list stays empty.
        if (null != detail.getFeeItems() && detail.getFeeItems().size() > 0) {
            Property3ItemDetailAdapter adapter = new Property3ItemDetailAdapter(getActivity(), detail.getFeeItems());
            ((NoScrollListView) mRootView.findViewById(R.id.lv_list)).setAdapter(adapter);
        }

    }

}
