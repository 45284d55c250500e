/*
 * Opens the offline pay page through its companion start method from a bare host activity. It
 * chooses Alipay, pays, and then answers the follow-up confirmation. The test expects the
 * not-yet-paid toast with the page still open. confirmDialog finds that confirmation among the
 * dialogs Robolectric has recorded.
 */
package com.pelreren.client3.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.view.dialog.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying a terminal order, opened as the H5 bridge's "jumpCarPay" opens it: Alipay through
 * the ChinaUMS stand-in, which answers unpaid; the user's "已支付成功" is checked with the server,
 * which still has the order unpaid, so the page stays.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseOfflinePayActivityTest {

    @Test
    public void aClaimedPaymentIsCheckedWithTheServer() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Activity h5 = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on the host activity; the pay page is then built from that
        // intent.
        BaseOfflinePayActivity.Companion.start(h5, "300.00", "TO1", 1096);
        BaseOfflinePayActivity pay = Robolectric.buildActivity(BaseOfflinePayActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();
        assertEquals("300.00", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());

        LoginSession.click(pay.findViewById(R.id.rela_zfb));
        LoginSession.click(pay.findViewById(R.id.sure_pay));
        // The dialog appears only after the pay attempt answers, so it is looked up again on each
        // check and not held.
        SignedInUser.await(() -> confirmDialog() != null);
        LoginSession.click(confirmDialog().findViewById(R.id.confirm_button));
        SignedInUser.await(() -> ShadowToast.showedToast("您尚未支付成功，请稍后再试"));
        assertFalse(pay.isFinishing());
    }

    /**
     * Returns the first recorded SweetAlertDialog that is still showing, or null if there is none.
     * Dismissed dialogs stay in the recorded list, which is why isShowing is checked.
     */
    private static Dialog confirmDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SweetAlertDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }
}
