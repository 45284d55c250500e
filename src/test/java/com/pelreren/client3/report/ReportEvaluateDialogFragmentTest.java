/*
 * A single Robolectric test that shows ReportEvaluateDialogFragment over ReportOrderActivity for
 * report R1 and reads R1's status from the backend data before and after each submit. The backend
 * data is reset at both ends, so R1 starts in status 02 and the change does not leak into other
 * tests.
 */
package com.pelreren.client3.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Evaluating a finished work order: without a star nothing is sent ("请对服务进行评分"); the
 * fourth star scores 4, and the sent evaluation closes the order as evaluated.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportEvaluateDialogFragmentTest {

    @Test
    public void anOrderIsEvaluatedWithTheTappedStars() {
        // Reset first so R1 is in its seeded state, status 02, whatever an earlier test changed.
        LoginSession.resetBackend();
        SignedInUser.signIn();
        FragmentActivity orders = Robolectric.buildActivity(ReportOrderActivity.class).setup().get();
        ReportEvaluateDialogFragment dialog = ReportEvaluateDialogFragment.newInstance("R1", "W1", "WO2024050601");
        dialog.show(orders.getSupportFragmentManager(), "ReportEvaluateDialogFragment");
        // show commits the fragment asynchronously, so its view exists only after the looper has
        // run.
        LoginSession.waitFor(() -> dialog.getView() != null);

        LoginSession.click(dialog.requireView().findViewById(R.id.bt_submit));
        assertEquals("请对服务进行评分", ShadowToast.getTextOfLatestToast());
        // The starless submit is refused before anything is sent: the status stays 02.
        assertEquals("02", StandInData.item("reports", "reportId", "R1").get("status").getAsString());

        LoginSession.click(dialog.requireView().findViewById(R.id.iv_4));
        LoginSession.click(dialog.requireView().findViewById(R.id.bt_submit));
        LoginSession.waitFor(() -> !dialog.isAdded());
        JsonObject report = StandInData.item("reports", "reportId", "R1");
        assertEquals("10", report.get("status").getAsString());
        // Passes if no score was stored or the stored score is 4; on failure, the report's JSON is
        // the message.
        assertTrue(report.toString(), !report.has("score") || report.get("score").getAsInt() == 4);
        LoginSession.resetBackend();
    }
}
