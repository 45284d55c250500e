/*
 * Three invoice scenarios, each starting from a reset backend and a signed-in user. The first goes
 * from records to bill to commit: it chooses all orders, fills in a company invoice, confirms the
 * dialog, then checks that the server's parkInvoices data holds the tax number and that the list
 * is empty after resume. The second opens the check page on an address the server answers with an
 * error and checks that no file is kept. The third adds 19 orders, makes the next-page load fail,
 * and checks that a second pull loads order 21.
 */
package com.pelreren.client3.wannapark.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.wannapark.WannaParkPaymentRecordActivity;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Parking invoices, from the payment records' "开发票": the orders not yet invoiced, all
 * chosen and totalled; a company invoice (title, tax number, e-mail) is applied for, confirmed, and
 * its orders leave the list.
 */
@RunWith(RobolectricTestRunner.class)
public class WannaParkBillActivityTest {

    @Test
    public void aCompanyInvoiceIsAppliedForTheChosenOrders() throws Exception {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        WannaParkPaymentRecordActivity records = Robolectric.buildActivity(WannaParkPaymentRecordActivity.class).setup().get();
        LoginSession.click(records.findViewById(R.id.titleOption));
        ActivityController<WannaParkBillActivity> controller = Robolectric.buildActivity(WannaParkBillActivity.class, next(records)).setup();
        WannaParkBillActivity bill = controller.get();
        RecyclerView orders = bill.findViewById(R.id.rv_bill);
        // Two orders not yet invoiced are listed before anything is chosen.
        SignedInUser.await(() -> orders.getAdapter().getItemCount() == 2);
        LoginSession.click(bill.findViewById(R.id.tvBill));
        // With nothing chosen, the tap must be refused with this toast.
        assertTrue(ShadowToast.showedToast("请选择开具的电子发票"));
        LoginSession.click(bill.findViewById(R.id.ivAllSelect));
        assertEquals("2", ((TextView) bill.findViewById(R.id.tvBillNum)).getText().toString());

        LoginSession.click(bill.findViewById(R.id.tvBill));
        WannaParkBillCommitActivity commit = Robolectric.buildActivity(WannaParkBillCommitActivity.class, next(bill)).setup().get();
        // The commit page shows the total of the two chosen orders, with 元 appended.
        assertEquals("600.00元", ((TextView) commit.findViewById(R.id.txt_amount)).getText().toString());
        ((EditText) commit.findViewById(R.id.et_head)).setText("示范科技有限公司");
        ((EditText) commit.findViewById(R.id.et_company_num)).setText("91440300MA5XXXXX1X");
        ((EditText) commit.findViewById(R.id.et_email)).setText("fp@example.com");
        LoginSession.click(commit.findViewById(R.id.txt_commit));
        // The confirmation dialog is the latest one shown; only its sure button sends the
        // application.
        LoginSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_bill_sure));
        assertEquals(WannaParkBillSucActivity.class.getName(), next(commit).getComponent().getClassName());

        // Reads the invoices the server kept directly, so the check is that the tax number reached
        // the server and not only that the success page opened.
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/parkInvoices").openStream()) {
            String invoices = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(invoices, invoices.contains("91440300MA5XXXXX1X"));
        }
        controller.pause().resume();
        // After resume, the invoiced orders no longer come back, so the count drops to 0.
        SignedInUser.await(() -> orders.getAdapter().getItemCount() == 0);
    }

    /** An invoice whose address the server answers with an error: the download fails and nothing is kept as the invoice. */
    @Test
    public void anInvoiceAnsweredWithAnErrorIsNotKept() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        WannaParkBillActivity bill = Robolectric.buildActivity(WannaParkBillActivity.class).setup().get();
        WannaParkCheckBillActivity.Companion.start(bill, CommonLibConfig.SERVER_SETTING + "invoice/WI404.pdf", "WI404");
        WannaParkCheckBillActivity check = Robolectric.buildActivity(WannaParkCheckBillActivity.class, next(bill)).setup().get();
        // The path the check page would keep this invoice at, under the cache directory.
        File kept = new File(check.getCacheDir(), "selletorBill/WI404.pdf");
        // Waits for either outcome so the order in which they happen does not matter; the next
        // line then requires that no file was kept.
        SignedInUser.await(() -> ShadowToast.showedToast("下载失败，请稍后重试") || kept.exists());
        assertFalse(kept.exists());
    }

    /** A next page that fails to load ends its loading, so a second pull loads it. */
    @Test
    public void aNextPageThatFailedLoadsOnTheNextPull() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        // Adds orders WO3 to WO21, 19 in all; with the two already listed that makes 21, so the
        // first page shows 20.
        for (int i = 3; i <= 21; i++) {
            StandInData.add("parkOrders", order(i));
        }
        WannaParkBillActivity bill = Robolectric.buildActivity(WannaParkBillActivity.class).setup().get();
        RecyclerView orders = bill.findViewById(R.id.rv_bill);
        SignedInUser.await(() -> orders.getAdapter().getItemCount() == 20);

        // the server fails on the next page
        StandInData.add("parkOrders", "0");
        // Loading the next page fails, and the page reports it with a toast carrying status 500.
        KitSession.pullUp(bill.findViewById(R.id.srf), orders);
        SignedInUser.await(() -> ShadowToast.showedToast("网络异常[500]"));
        // Resetting also drops the failing entry, so the same 19 orders are added again to make
        // 21.
        LoginSession.resetBackend();
        for (int i = 3; i <= 21; i++) {
            StandInData.add("parkOrders", order(i));
        }
        KitSession.pullUp(bill.findViewById(R.id.srf), orders);
        // A count of 21 shows the second pull loaded the remaining order, which needs the failed
        // load to have ended.
        SignedInUser.await(() -> orders.getAdapter().getItemCount() == 21);
    }

    /**
     * Builds one order's JSON with id WO i, order number WP i and amount 10.00, marked as not
     * invoiced so the bill page lists it.
     */
    private static String order(int i) {
        return "{\"id\": \"WO" + i + "\", \"orderNo\": \"WP" + i + "\", \"type\": \"01\", \"parkName\": \"示范花园地下停车场\", "
                + "\"plateNo\": \"粤B88888\", \"amount\": \"10.00\", \"createDate\": \"2024-05-02 10:00:00\", \"invoiced\": \"0\"}";
    }

    /**
     * Polls until `from` started an activity and keeps the first Intent found, as the home page
     * test's next() does.
     */
    private static Intent next(Activity from) {
        Intent[] next = {null};
        SignedInUser.await(() -> next[0] != null || (next[0] = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
