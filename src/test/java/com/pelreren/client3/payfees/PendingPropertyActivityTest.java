/*
 * Drives the pending property bills page under Robolectric. Each test reaches it from the fees
 * home through open, which waits for the loaded total before returning, so later steps act on
 * bills already shown. The first test lays the month list out, confirms payment and checks the
 * unified order's amount and order number. The second picks a usable coupon and follows the
 * reduced amount into the order and then the payment records. The third rewrites the server's
 * unpaid bills so one has no account period before opening the page, and resets the backend when
 * it ends.
 */
package com.pelreren.client3.payfees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.UnifyPaymentActivity;
import com.pelreren.client3.payfees.dialog.MyPrizeCouponChoseDialog;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Pending property bills, from the fees home's house card: the house's unpaid months and
 * their total; paying them, once confirmed, opens a unified order in the payment page (the project
 * pays directly); a usable coupon chosen comes off the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingPropertyActivityTest {

    @Test
    public void theUnpaidMonthsArePaidThroughAUnifiedOrder() {
        PendingPropertyActivity pending = open(FeesHome.open());
        // the header and the two months
        RecyclerView months = pending.findViewById(R.id.rv_fees_list);
        // The adapter's count is known without layout: one header row plus two month rows make 3.
        assertEquals(3, months.getAdapter().getItemCount());
        // Rows exist as child views only after measure and layout; a raw 0 height spec is
        // UNSPECIFIED, so the list takes whatever height its rows need. Without this, the
        // findViewById calls on rows below return null.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        months.layout(0, 0, 1080, 1920);
        // The header formats the total with a currency sign and two decimals, unlike the plain
        // 300.0 that open waits for in tv_payment.
        assertEquals("￥300.00", ((TextView) months.findViewById(R.id.tv_need_pay_count)).getText().toString());
        assertEquals("去支付", ((TextView) pending.findViewById(R.id.tv_submit)).getText().toString());

        LoginSession.click(pending.findViewById(R.id.tv_submit));
        // The confirmation dialog is found by its fragment tag, spelling included; a different tag
        // would give null and fail at getDialog.
        DialogFragment confirm = (DialogFragment) pending.getSupportFragmentManager().findFragmentByTag("ConfirmPayPropertyPragment");
        // Clicking tv_back_button in the confirmation dialog is what starts the next activity, as
        // the FeesHome.next call after it shows.
        LoginSession.click(confirm.getDialog().findViewById(R.id.tv_back_button));
        Intent order = FeesHome.next(pending);
        assertEquals(UnifyPaymentActivity.class.getName(), order.getComponent().getClassName());
        // The order carries the unformatted amount, 300.0, not the header's ￥300.00.
        assertEquals("300.0", order.getStringExtra("KEY_AMOUNT"));
        assertTrue(order.getStringExtra("KEY_ORDER_NO").startsWith("UO"));
    }

    /**
     * A coupon in a payment: of the usable coupons, the one chosen comes off the amount to pay,
     * and off the order the payment makes, as its record in 统一支付记录 shows.
     */
    @Test
    public void aChosenCouponComesOffTheAmount() {
        PayfeesHomeActivity home = FeesHome.open();
        PendingPropertyActivity pending = open(home);
        RecyclerView months = pending.findViewById(R.id.rv_fees_list);
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        months.layout(0, 0, 1080, 1920);
        View coupons = months.findViewById(R.id.coupon_chose_view);
        TextView tips = coupons.findViewById(R.id.coupon_text_tips);
        // The coupon lookup answers after the page loads; until then the tips text differs, so
        // clicking before this wait could open an empty chooser.
        SignedInUser.await(() -> "1张可用".equals(tips.getText().toString()));

        LoginSession.click(coupons);
        DialogFragment chooser = null;
        // The coupon dialog is found by type among all fragments rather than by tag; if several
        // matched, the last one would be kept.
        for (Fragment fragment : pending.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyPrizeCouponChoseDialog) {
                chooser = (DialogFragment) fragment;
            }
        }
        RecyclerView list = chooser.getDialog().findViewById(R.id.rv_coupon);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        // the usable section's head, its coupon, the unusable section's head, its coupon
        assertEquals(4, list.getAdapter().getItemCount());
        // Position 1 is the usable section's only coupon, the row right after its head.
        LoginSession.click(list.getChildAt(1).findViewById(R.id.root_view));
        LoginSession.click(chooser.getDialog().findViewById(R.id.tv_confirm));
        // 300 minus the chosen coupon's 20 gives 280.00, and the coupon row's tips switch from the
        // usable count to the discount.
        assertEquals("280.00", ((TextView) pending.findViewById(R.id.tv_payment)).getText().toString());
        assertEquals("-¥20", tips.getText().toString());

        LoginSession.click(pending.findViewById(R.id.tv_submit));
        DialogFragment confirm = (DialogFragment) pending.getSupportFragmentManager().findFragmentByTag("ConfirmPayPropertyPragment");
        LoginSession.click(confirm.getDialog().findViewById(R.id.tv_back_button));
        assertEquals("280.00", FeesHome.next(pending).getStringExtra("KEY_AMOUNT"));
        // The records page is reached from the fees home, which is still alive under the pending
        // page.
        LoginSession.click(home.findViewById(R.id.tv_look_added));
        UnifyPayRecordActivity records = MainScreen.next(home);
        LoginSession.waitFor(() -> MainScreen.seen(records, "¥280.00"));
    }

    /** A bill the server sends without its account period still has its coupons looked up. */
    @Test
    public void couponsAreLookedUpForABillWithoutAnAccountPeriod() throws IOException {
        PayfeesHomeActivity home = FeesHome.open();
        String bills;
        // The current bills are read first so only the account period changes when they are
        // written back.
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/unpaidBills").openStream()) {
            bills = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        HttpURLConnection post = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "stub/data/unpaidBills").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The replacement matches only this exact compact JSON text: accountPeriod 2024-05
            // directly followed by subjectCode.
            out.write(bills.replace("\"accountPeriod\":\"2024-05\",\"subjectCode\"", "\"accountPeriod\":null,\"subjectCode\"")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response makes the connection send the POST and complete it before the page
        // asks for bills.
        post.getInputStream().close();
        PendingPropertyActivity pending = open(home);
        RecyclerView months = pending.findViewById(R.id.rv_fees_list);
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        months.layout(0, 0, 1080, 1920);
        TextView tips = months.findViewById(R.id.coupon_chose_view).findViewById(R.id.coupon_text_tips);
        SignedInUser.await(() -> "1张可用".equals(tips.getText().toString()));
        // Puts the original bills back so later tests see the period again.
        LoginSession.resetBackend();
    }

    private static PendingPropertyActivity open(PayfeesHomeActivity home) {
        LoginSession.click(home.findViewById(R.id.tv_go_pay_house));
        PendingPropertyActivity pending = Robolectric.buildActivity(PendingPropertyActivity.class, FeesHome.next(home)).setup().get();
        TextView payment = pending.findViewById(R.id.tv_payment);
        // Returns only after the total is filled in, that is, after the bills have arrived.
        SignedInUser.await(() -> "300.0".equals(payment.getText().toString()));
        return pending;
    }
}
