/*
 * Shows prize notices in a list inside a dialog. initView reads the prize list from the KEY_DATA
 * argument and keeps only its first entry. It then binds that entry through a ComAdapter whose
 * convert renders the notice text as HTML. The rvPrize field is bound by
 * LotteryDialog_ViewBinding, and initData does nothing.
 */
package com.pelreren.client3.payfees.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.base.BaseFragmentDialog;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult;

import java.util.ArrayList;
import java.util.List;

public class LotteryDialog extends BaseFragmentDialog {

    /**
     * Arguments key under which callers must put the prize list as a parcelable ArrayList.
     */
    public static final String KEY_DATA = "KEY_DATA";

    @BindView(R.id.rv_prize)
    RecyclerView rvPrize;

    private List<PayFeesRelationDataResult.PayfeesRelationInfo.PrizeListBean> prizeList;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        // The list must be present under KEY_DATA; a null result would make the isEmpty check
        // below throw.
        prizeList = bundle.getParcelableArrayList(KEY_DATA);
        List<PayFeesRelationDataResult.PayfeesRelationInfo.PrizeListBean> items = new ArrayList<>();

        // Only the first prize is shown: a three-element list yields one row, and an empty list
        // yields an empty RecyclerView.
        if (!prizeList.isEmpty()) {
            items.add(prizeList.get(0));
        }

        rvPrize.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPrize.setAdapter(new ComAdapter<PayFeesRelationDataResult.PayfeesRelationInfo.PrizeListBean>(
                getActivity(), R.layout.item_prize, items) {
            @Override
            public void convert(ComHolder org, PayFeesRelationDataResult.PayfeesRelationInfo.PrizeListBean data) {
                // If HTML parsing or the view cast throws, the raw notice is set as plain text
                // instead.
                try {
                    ((TextView) org.getView(R.id.tv_prize_desc)).setText(Html.fromHtml(data.getNotice()));
                } catch (Exception e) {
                    org.setText(R.id.tv_prize_desc, data.getNotice());
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_lottery;
    }
}
