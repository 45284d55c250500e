package com.pelreren.client3.homewarranty;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * My home-warranty bills (PS08): the pending bill is listed with its type and state; cancelled
 * (after the confirmation), it shows as cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class MyWarrantyBillActivityTest {

    @Test
    public void aPendingBillIsListedAndCancelled() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        MyWarrantyBillActivity bills = Robolectric.buildActivity(MyWarrantyBillActivity.class).setup().get();
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        SignedInUser.await(() -> list.getAdapter() != null && row(list) != null);
        View row = row(list);
        assertEquals("保修类型：墙面开裂", ((TextView) row.findViewById(R.id.tv_warranty_type)).getText().toString());
        assertEquals("待接单", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());

        TextView operate = row.findViewById(R.id.tv_operate);
        assertEquals("取消申请", operate.getText().toString());
        LoginSession.click(operate);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        SignedInUser.await(() -> row(list) != null
                && "已取消".equals(((TextView) row(list).findViewById(R.id.tv_order_status)).getText().toString()));
        LoginSession.resetBackend();
    }

    private static View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.tv_order_status) != null) {
                return child;
            }
        }
        return null;
    }
}
