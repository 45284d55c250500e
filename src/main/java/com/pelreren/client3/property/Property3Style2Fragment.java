/*
 * Shows the unpaid bill summary for one property item: the address, the total unpaid amount, the
 * first unpaid bill's date and fee items, and a pay area. The arguments carry the item, the
 * address and billType; initView restores them and onActivityCreated binds once through initData.
 * The pay button opens PayActivity with extras that depend on billType. tv_ok is shown exactly
 * when the pay area is hidden.
 */
package com.pelreren.client3.property;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelreren.base.BaseFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.property.adapter.Property3ItemDetailAdapter;
import com.pelreren.client3.property.model.Property3Result;
import com.pelreren.lib3.view.NoScrollListView;

/**
 * 详情
 *
 */
public class Property3Style2Fragment extends BaseFragment {

    Property3Result.Property3ItemModel detail;
    String billType;
    private String address;

    /**
     * These keys must match the getSerializable and getString calls in initView.
     */
    public static Property3Style2Fragment newInstance(Property3Result.Property3ItemModel mode1, String address,
                                                      String billType) {
        Property3Style2Fragment f = new Property3Style2Fragment();
        Bundle b = new Bundle();
        b.putSerializable("detail", mode1);
        b.putString("address", address);
        b.putString("billType", billType);
        f.setArguments(b);
        return f;
    }

    @Override
    public View initView() {
        if (mRootView == null) {
            mRootView = LayoutInflater.from(mContext).inflate(R.layout.fragment_property3_style2, null);
        }

        Bundle b = getArguments();
        detail = (Property3Result.Property3ItemModel) b.getSerializable("detail");
        address = b.getString("address");
        billType = b.getString("billType");

        // A reused root may still be attached to its previous container, so it is detached before
        // being returned again.
        ViewGroup parent = (ViewGroup) mRootView.getParent();
        if (parent != null) {
            parent.removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);

        // Binds only while loaded is false and then sets loaded, so re-creation of the activity
        // keeps what is already shown.
        if (innerJump && !loaded || !loaded) {
            initData();
            innerJump = false;
            loaded = true;
        }
    }

    @Override
    public void initData() {
        ((TextView) mRootView.findViewById(R.id.tv_address)).setText(address);
        ((TextView) mRootView.findViewById(R.id.tv_unpay_allMonet)).setText(detail.getUnpayAllAmount());
        // Only the first unpaid bill is shown, with its date and fee items. With a null or empty
        // list, the date and list stay as inflated.
        if (null != detail.getUnpayBills() && detail.getUnpayBills().size() > 0) {
            ((TextView) mRootView.findViewById(R.id.tv_date)).setText("("
                    + detail.getUnpayBills().get(0).getAppBillDate() + ")");
            Property3ItemDetailAdapter adapter = new Property3ItemDetailAdapter(getActivity(), detail.getUnpayBills()
                    .get(0).getFeeItems());
            ((NoScrollListView) mRootView.findViewById(R.id.lv_list)).setAdapter(adapter);
        }
        // The model decides whether the pay area is visible. The tv_ok check further down depends
        // on this being set first.
        if (detail.isShowPayBtn()) {
            mRootView.findViewById(R.id.fl_pay).setVisibility(View.VISIBLE);
        } else {
            mRootView.findViewById(R.id.fl_pay).setVisibility(View.GONE);
        }

        // The click reads getUnpayBills().get(0), so a tap requires at least one unpaid bill in
        // the list.
        mRootView.findViewById(R.id.tv_unpay_Payment).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // billType "02" sends tradeType 1 with the bill date and amount. "03" sends
                // tradeType 7 and also the bill id. Any other value, including null, does nothing,
                // and the constant-first equals keeps a null billType from throwing.
                if ("02".equals(billType)) {
                    Intent intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("tradeType", 1);
                    intent.putExtra("billDate", detail.getUnpayBills().get(0).getBillDate());
                    // Appending "" turns the unpaid amount into a String extra, whatever its
                    // numeric type.
                    intent.putExtra("payCount", detail.getUnpayBills().get(0).getUnpayAmount() + "");

                    intent.putExtra("serviceCode", "PF001");
                    intent.putExtra("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                    // Both branches use request code 999, so a result handler cannot tell them
                    // apart by code.
                    startActivityForResult(intent, 999);
                } else if ("03".equals(billType)) {
                    Intent intent1 = new Intent();
                    intent1.setClass(getActivity(), PayActivity.class);
                    intent1.putExtra("tradeType", 7);
                    intent1.putExtra("serviceCode", "PF001");
                    intent1.putExtra("billId", detail.getUnpayBills().get(0).getBillId());
                    intent1.putExtra("billDate", detail.getUnpayBills().get(0).getBillDate());
                    intent1.putExtra("payCount", detail.getUnpayBills().get(0).getUnpayAmount() + "");
                    intent1.putExtra("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                    startActivityForResult(intent1, 999);
                }
            }
        });
        // tv_ok is the exact complement of fl_pay: it is visible when the pay area is GONE and
        // hidden otherwise. This check must run after fl_pay's visibility is set above.
        if (mRootView.findViewById(R.id.fl_pay).getVisibility() == View.GONE) {
            mRootView.findViewById(R.id.tv_ok).setVisibility(View.VISIBLE);
        } else {
            mRootView.findViewById(R.id.tv_ok).setVisibility(View.GONE);
        }
    }

}
