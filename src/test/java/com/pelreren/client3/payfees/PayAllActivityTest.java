package com.pelreren.client3.payfees;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Paying all arrears at once (PY05), from the fees home's "一键缴费": every unpaid bill of the house
 * is listed and selected, and the amount to pay is the coupon calculation's.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAllActivityTest {

    @After
    public void settle() throws Exception {
        SignedInUser.settle();
    }

    @Test
    public void everyBillIsSelectedAndTotalled() {
        PayfeesHomeActivity home = FeesHome.open();
        LoginSession.click(home.findViewById(R.id.tv_all_submit));
        PayAllActivity all = Robolectric.buildActivity(PayAllActivity.class, FeesHome.next(home)).setup().get();
        TextView pay = all.findViewById(R.id.tv_payment_count);
        SignedInUser.await(() -> "300.0".equals(pay.getText().toString()));
        assertEquals("示范花园1栋101", ((TextView) all.findViewById(R.id.tv_house)).getText().toString());
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.rv_property)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_bottom).getVisibility());
    }
}
