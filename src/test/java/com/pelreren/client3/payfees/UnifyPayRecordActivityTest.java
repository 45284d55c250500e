/*
 * Exercises the unified payment records page. The first test pays everything through the pay-all
 * page so a new open order exists, then lists the records and reopens that order. The second adds
 * an open order of 88.00 to the backend data and follows it into its payment page. After each
 * test, pending work is settled and the backend reset so added orders don't leak into the next
 * test.
 */
package com.pelreren.client3.payfees;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.pay.UnifyPaymentActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Unified payment records, from the fees home's "统一支付记录": the house's orders, newest
 * first, with their states and their own amounts (the one just ordered from 一键缴费 comes to its
 * bills); an order still being paid opens the payment page again.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifyPayRecordActivityTest {

    @After
    public void settle() throws Exception {
        // Pending asynchronous work is settled before the reset, so no late answer writes into the
        // fresh backend.
        SignedInUser.settle();
        LoginSession.resetBackend();
    }

    @Test
    public void ordersAreListedWithTheirAmountsAndAnOpenOneCanBePaid() {
        PayfeesHomeActivity home = FeesHome.open();
        LoginSession.click(home.findViewById(R.id.tv_all_submit));
        PayAllActivity all = Robolectric.buildActivity(PayAllActivity.class, FeesHome.next(home)).setup().get();
        TextView pay = all.findViewById(R.id.tv_payment_count);
        // 1027.5 is the pay-all total of the house's bills; paying before it loads would order a
        // different amount.
        SignedInUser.await(() -> "1027.5".equals(pay.getText().toString()));
        LoginSession.click(all.findViewById(R.id.tv_pay_all_submit));
        DialogFragment confirm = (DialogFragment) all.getSupportFragmentManager().findFragmentByTag("ConfirmPayPropertyPragment");
        // Confirming starts the unified payment page, which creates the order listed below.
        LoginSession.click(confirm.getDialog().findViewById(R.id.tv_back_button));
        assertEquals(UnifyPaymentActivity.class.getName(), FeesHome.next(all).getComponent().getClassName());

        LoginSession.click(home.findViewById(R.id.tv_look_added));
        UnifyPayRecordActivity records = Robolectric.buildActivity(UnifyPayRecordActivity.class, FeesHome.next(home)).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        // The new order is newest and so is row 0; waiting for its formatted amount also means the
        // list has been filled.
        SignedInUser.await(() -> MainScreen.seen(records, "¥1027.50"));
        // Row 1 is an earlier, already paid order with its own amount, not the new order's.
        assertEquals("¥150.00", row(list, 1, R.id.tv_record_amount));
        assertEquals("支付中", row(list, 0, R.id.tv_record_status));
        assertEquals("支付成功", row(list, 1, R.id.tv_record_status));

        // Row 0 is the order still being paid, and only such a row is expected to open the payment
        // page again.
        list.getChildAt(0).performClick();
        assertEquals(UnifyPaymentActivity.class.getName(), FeesHome.next(records).getComponent().getClassName());
    }

    /** An order still being paid, opened again from the records, shows its payment page with its amount. */
    @Test
    public void anOpenOrderOpensItsPaymentPage() {
        PayfeesHomeActivity home = FeesHome.open();
        // The added order's amount string 88.00 is what the payment page shows, with 元 appended.
        StandInData.add("unifyOrders", "{\"orderNo\": \"UO9\", \"sipOrderNo\": \"SIP2024030509\", \"serviceType\": \"01\", \"serviceName\": \"物业缴费\", "
                + "\"amount\": \"88.00\", \"createTime\": \"2024-03-06 10:00:00\", \"expireTime\": \"2099-03-06 10:15:00\", \"status\": \"01\"}");
        LoginSession.click(home.findViewById(R.id.tv_look_added));
        UnifyPayRecordActivity records = Robolectric.buildActivity(UnifyPayRecordActivity.class, FeesHome.next(home)).setup().get();
        SignedInUser.await(() -> MainScreen.seen(records, "¥88.00"));
        ((RecyclerView) records.findViewById(R.id.rv_record)).getChildAt(0).performClick();
        // The payment page is built from the intent the row click started, so it reads the order
        // handed over by the records page.
        UnifyPaymentActivity page = Robolectric.buildActivity(UnifyPaymentActivity.class, FeesHome.next(records)).setup().get();
        assertEquals("88.00元", ((TextView) page.findViewById(R.id.tv_amount)).getText().toString());
    }

    /** The text the list's row shows in the view of that id. */
    private static String row(RecyclerView list, int position, int id) {
        View text = list.getChildAt(position).findViewById(id);
        // isShown also requires every ancestor to be visible; a hidden field reads as an empty
        // string, so comparing against text fails rather than matching a stale value.
        return text.isShown() ? ((TextView) text).getText().toString() : "";
    }
}
