/*
 * Robolectric tests that reach ReportAddActivity the way the home page does and then drive the
 * form by clicks. Results from the picker and the type list are fed back with receiveResult, as if
 * those screens had returned. The tests check the form's texts, the extras the form hands to the
 * pickers, and the report saved in the backend data.
 */
package com.pelreren.client3.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.lib3.view.report_date.WheelActivity;
import com.pelreren.lib3.view.report_date.WheelDateForHouseKeepingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Property requests by type and housekeeping bookings from the home page's service cards:
 * a parcel request first asks to sign the service agreement, then is sent with "立即" as its time; a
 * housekeeping booking picks its service from the housekeeping list, and a deep clean is booked from two
 * days ahead.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportAddActivityTest {

    /**
     * Each call seeds the user, builds a fresh home page and routes a ServiceJumpBean carrying the
     * card's name and its code (twice); it asserts that the code leads to ReportAddActivity, then
     * builds the form from that exact intent.
     */
    private static ReportAddActivity open(String name, String code) {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        new ServiceContext().jump(new ServiceJumpBean(home, name, code, code, "00", ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ReportAddActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReportAddActivity.class, next).setup().get();
    }

    @Test
    public void aParcelRequestIsSentAfterSigningTheAgreement() {
        ReportAddActivity form = open("代收快递", "ET010104");
        // The agreement dialog is added asynchronously, so the test waits for its fragment by tag
        // before reading it.
        LoginSession.waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("CollectionPackageFragment") != null);
        DialogFragment agreement = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("CollectionPackageFragment");
        // Tapping tv_single_true accepts the agreement; the test waits for the dialog to be
        // removed before touching the form behind it.
        LoginSession.click(agreement.requireView().findViewById(R.id.tv_single_true));
        LoginSession.waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("CollectionPackageFragment") == null);

        LoginSession.click(form.findViewById(R.id.rl_service_time));
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(WheelActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("预计取件时间", picker.getStringExtra("title"));
        // The picker is played as returning isNow true, which the form must show as 立即 in its time
        // field.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("isNow", true));
        assertEquals("立即", ((TextView) form.findViewById(R.id.tv_add_report_time)).getText().toString());

        ((EditText) form.findViewById(R.id.et_report_content)).setText("帮忙代收一个快递");
        // Drops the picker intent so the next one read is the one started by submit.
        shadowOf(form).clearNextStartedActivities();
        LoginSession.click(form.findViewById(R.id.tv_submit));
        // Submitting is asynchronous; peek waits without consuming, so the get below still returns
        // the result page's intent.
        LoginSession.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(ReportResultActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Finds the saved report by its content and checks that it carries the code the form was
        // opened with.
        assertEquals("ET010104", StandInData.item("reports", "content", "帮忙代收一个快递").get("serviceCode").getAsString());
        // Resets the backend data so the new report does not reach later tests.
        LoginSession.resetBackend();
    }

    @Test
    public void aDeepCleanIsBookedFromTwoDaysAhead() {
        ReportAddActivity form = open("邻家特工", "ET0103");
        // For ET0103 the type row must open the list with isHouseKeeping set.
        LoginSession.click(form.findViewById(R.id.rl_type));
        Intent types = shadowOf(form).getNextStartedActivity();
        assertEquals(true, types.getBooleanExtra("isHouseKeeping", false));
        // The type list is built as its own activity from the intent the form started.
        SelectReportTypeActivity select = Robolectric.buildActivity(SelectReportTypeActivity.class, types).setup().get();
        ListView list = select.findViewById(R.id.lv_search_data);
        // The list fills asynchronously; exactly two housekeeping services are expected.
        LoginSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ReportTypeAdapter services = (ReportTypeAdapter) list.getAdapter();
        // The order of the two rows is not assumed: if row 0 is not 深度保洁, row 1 is taken.
        int deepClean = "深度保洁".equals(services.getSelectCode(0).getServiceName()) ? 0 : 1;
        list.performItemClick(null, deepClean, deepClean);
        // Hands the type list's result intent back to the form as the answer to its request.
        shadowOf(form).receiveResult(types, 0, shadowOf(select).getResultIntent());
        assertEquals("深度保洁", ((TextView) form.findViewById(R.id.tv_type)).getText().toString());

        LoginSession.click(form.findViewById(R.id.rl_service_time));
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(WheelDateForHouseKeepingActivity.class.getName(), picker.getComponent().getClassName());
        // Missing extras read as 0, so a form that sends no addDays fails here instead of passing.
        assertEquals(2, picker.getIntExtra("addDays", 0));
    }
}
