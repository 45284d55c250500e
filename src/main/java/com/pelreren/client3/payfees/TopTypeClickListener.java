/*
 * Handles taps on the top fee-type list: it marks the tapped type as chosen, redraws the list,
 * stores it as the activity's type and reloads the unpaid detail for that type and the same house.
 */
package com.pelreren.client3.payfees;

import android.view.View;

import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter;

class TopTypeClickListener implements BaseQuickAdapter.OnItemClickListener {
    final private PendingPropertyActivity activity;

    TopTypeClickListener(PendingPropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String typeListBean = (String) adapter.getItem(position);
        activity.pendingPropertyTopAdapter.setChoseType(typeListBean);
        activity.pendingPropertyTopAdapter.notifyDataSetChanged();
        activity.type = typeListBean;
        activity.getPortDetail(typeListBean, activity.payFeesRelationDataResult.getResult().getHouseCode());
    }
}
