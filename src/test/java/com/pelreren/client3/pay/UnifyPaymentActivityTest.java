/*
 * Covers the unified payment page from three entries. One order is made from the fees home; two
 * others are created directly and handed to the page's start method, once with a single wallet
 * method and once with none. The paths checked are retrying after an unpaid answer, cancelling,
 * claiming paid for an unpaid order, and a success flag on the application that leads to the
 * success page. Each page is built from its started intent. Pausing then resuming the controller
 * plays the return from the pay app.
 */
package com.pelreren.client3.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel;
import com.pelreren.client3.pay.model.PayMethod;
import com.pelreren.client3.payfees.FeesHome;
import com.pelreren.client3.payfees.PayfeesHomeActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Unified payment: an order the fees pages create opens the payment page with the project's
 * ways; the ChinaUMS stand-in answers unpaid and the page lets the user try again; cancelling
 * cancels the order and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifyPaymentActivityTest {

    @Test
    public void anUnpaidOrderCanBeTriedAgainOrCancelled() throws Exception {
        PayfeesHomeActivity home = FeesHome.open();
        // This one call both creates the order and starts the page, leaving the intent on the fees
        // home for next() to pick up.
        PayUtilKt.createUnifyPayOrderAndPay(home, false, "P001", "H0101", "01", null, null, null,
                new ArrayList<>(), null, "", "H0101", null, "300.0");
        UnifyPaymentActivity page = Robolectric.buildActivity(UnifyPaymentActivity.class, FeesHome.next(home)).setup().get();
        assertEquals("300.00元", ((TextView) page.findViewById(R.id.tv_amount)).getText().toString());
        // The method list must hold exactly three entries for this project.
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.rv_pay_method)).getAdapter().getItemCount());
        // the order's 15 minutes are counting down
        assertTrue(((TextView) page.findViewById(R.id.tv_countdown)).getText().toString().startsWith("14:"));

        TextView pay = page.findViewById(R.id.tv_pay);
        // After the unpaid answer, the toast shows and the pay button is enabled again; that
        // enabled button is what allows another try.
        LoginSession.click(pay);
        SignedInUser.await(() -> ShadowToast.showedToast("支付未完成"));
        assertTrue(pay.isEnabled());

        LoginSession.click(page.findViewById(R.id.tv_cancel));
        // The latest dialog is the cancel confirmation just opened, and its cancel_button confirms
        // the cancellation.
        LoginSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        SignedInUser.await(page::isFinishing);
        // Reads the stored orders back as raw JSON and checks that an order now carries status
        // "06" after the cancel.
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/unifyOrders").openStream()) {
            String orders = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(orders, orders.contains("\"status\":\"06\""));
        }
    }

    /**
     * Back from a payment that was not made, the user's "已支付成功" is checked with the server: the
     * order is unpaid, so the page stays with its pay button and no success page opens.
     */
    @Test
    public void claimingPaidForAnUnpaidOrderKeepsThePage() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        CreateUnifyPayOrderModel order = UnifyPayActivityTest.createOrder();
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        // A single method is passed, and the pay button is tapped without selecting one.
        UnifyPaymentActivity.start(h5, "P001", "01", order.getOrderNo(), order.getSipOrderNo(), "300.00", order.getExpireTime(),
                new PayMethod[]{new PayMethod("04", "06", "广发钱包", "", "", "")}, false);
        ActivityController<UnifyPaymentActivity> controller = Robolectric.buildActivity(UnifyPaymentActivity.class,
                FeesHome.next(h5)).setup();
        UnifyPaymentActivity page = controller.get();
        TextView pay = page.findViewById(R.id.tv_pay);
        LoginSession.click(pay);
        SignedInUser.await(page::getPayStart);
        // The pause and resume run only after payStart is set. The resume is followed by the
        // dialog whose confirm_button is tapped as the claim.
        controller.pause().resume();
        LoginSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        SignedInUser.await(() -> ShadowToast.showedToast("您尚未支付成功，请稍后再试"));
        // Both checks are needed: the page must stay open, and the pay button must be usable
        // again.
        assertFalse(page.isFinishing());
        assertTrue(pay.isEnabled());
    }

    /** The paid branch: a payment the pay app reports paid (set here, as its return would) opens the success page. */
    @Test
    public void aPaymentReportedPaidOpensTheSuccessPage() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        CreateUnifyPayOrderModel order = UnifyPayActivityTest.createOrder();
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty method array is enough here, because no method is tapped and the outcome comes
        // from the application flag set below.
        UnifyPaymentActivity.start(h5, "P001", "01", order.getOrderNo(), order.getSipOrderNo(), "300.00", order.getExpireTime(), new PayMethod[0], false);
        ActivityController<UnifyPaymentActivity> controller = Robolectric.buildActivity(UnifyPaymentActivity.class,
                FeesHome.next(h5)).setup();
        // The flag is a static field on the application, so the finally block clears it and
        // destroys the controller even when an assertion fails.
        SelletorApplication.unifyPaySuc = true;
        try {
            controller.pause().resume();
            // The resume alone, with the flag set, is expected to start the success page, with no
            // tap in between.
            Intent success = FeesHome.next(controller.get());
            assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
            assertEquals("SIP2024051001", success.getStringExtra("resultId"));
            assertTrue(controller.get().isFinishing());
        } finally {
            controller.destroy();
            SelletorApplication.unifyPaySuc = false;
        }
    }
}
