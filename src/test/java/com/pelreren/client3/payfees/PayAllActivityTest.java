package com.pelreren.client3.payfees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.pay.UnifyPaymentActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.iehp.smart.shkit.KitSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Paying all arrears at once, from the fees home's "一键缴费": every unpaid bill of the house
 * is listed and selected, and the amount to pay is the coupon calculation's; going to pay orders each
 * type of bill once.
 */
@RunWith(RobolectricTestRunner.class)
public class PayAllActivityTest {

    @Test
    public void everyBillIsSelectedTotalledAndOrderedOnce() {
        PayfeesHomeActivity home = FeesHome.open();
        LoginSession.click(home.findViewById(R.id.tv_all_submit));
        PayAllActivity all = Robolectric.buildActivity(PayAllActivity.class, FeesHome.next(home)).setup().get();
        TextView pay = all.findViewById(R.id.tv_payment_count);
        // 300 house + 300 two car spaces + 450 prepaid months, less 5% off the prepaid ones
        SignedInUser.await(() -> "1027.5".equals(pay.getText().toString()));
        assertEquals("￥1050.00", ((TextView) all.findViewById(R.id.tv_need_pay_count)).getText().toString());
        assertEquals("示范花园1栋101", ((TextView) all.findViewById(R.id.tv_house)).getText().toString());
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.rv_property)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, all.findViewById(R.id.ll_bottom).getVisibility());
        // the bottom bar's figure is what 去支付 pays; the prepaid months' subtotal stands in their head
        assertEquals(Arrays.asList("1027.5", "去支付"), KitSession.texts(all.findViewById(R.id.ll_bottom)));
        assertEquals(Arrays.asList("预缴账单", "￥450.00"), KitSession.texts(all.findViewById(R.id.ll_prepay_head)));
        // the house and car rows, scrolled to, show their bills, not the car-space page's card (¥ 元, 明细)
        NestedScrollView scroll = all.findViewById(R.id.scrollView);
        for (int list : new int[] {R.id.rv_property, R.id.rv_car}) {
            View row = ((RecyclerView) all.findViewById(list)).getChildAt(0);
            scroll.scrollTo(0, ((View) row.getParent()).getTop());
            LoginSession.waitFor(() -> row.getGlobalVisibleRect(new Rect()));
            assertFalse(row.findViewById(R.id.unit).getGlobalVisibleRect(new Rect()));
            assertFalse(row.findViewById(R.id.showDetail).getGlobalVisibleRect(new Rect()));
        }
        // a car row's name at its start
        View car = ((RecyclerView) all.findViewById(R.id.rv_car)).getChildAt(0);
        TextView name = car.findViewById(R.id.tv_name);
        assertEquals("地下车位A-001", name.getText().toString());
        assertTrue(name.getLeft() < car.getWidth() / 4);

        LoginSession.click(all.findViewById(R.id.tv_pay_all_submit));
        DialogFragment confirm = (DialogFragment) all.getSupportFragmentManager().findFragmentByTag("ConfirmPayPropertyPragment");
        LoginSession.click(confirm.getDialog().findViewById(R.id.tv_back_button));
        Intent order = FeesHome.next(all);
        assertEquals(UnifyPaymentActivity.class.getName(), order.getComponent().getClassName());
        JsonObject bills = StandInData.item("unifyOrders", "orderNo", order.getStringExtra("KEY_ORDER_NO")).getAsJsonObject("billData");
        List<String> types = new ArrayList<>();
        bills.getAsJsonArray("typeList").forEach(type -> types.add(type.getAsJsonObject().get("type").getAsString()));
        assertEquals(Arrays.asList("01", "02", "03"), types);
    }
}
