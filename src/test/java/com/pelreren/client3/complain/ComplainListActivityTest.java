package com.pelreren.client3.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.report.ReportOrderActivity;
import com.pelreren.client3.service.SignedInUser;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Following my complaints: my complaint is listed with its state; its detail offers to urge
 * it while it is being handled; once urged it counts down the day until it may be escalated; its
 * rating dialog and the reason dialog of an escalation come back as they were when the device turns. My
 * complaints open from the complaint form's "历史记录" and the work orders' "我的投诉", and a form sent
 * while two complaints are still handled first asks, offering them.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainListActivityTest {

    @Test
    public void aComplaintBeingHandledIsUrgedOnce() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        ComplainListActivity complaints = Robolectric.buildActivity(ComplainListActivity.class).setup().get();
        RecyclerView list = complaints.findViewById(R.id.rv_list);
        SignedInUser.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("楼道灯坏了很久没人修", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("处理中", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());

        LoginSession.click(row);
        Intent next = shadowOf(complaints).getNextStartedActivity();
        assertEquals("CP1", next.getStringExtra("complaintId"));
        ComplainDetailActivity detail = Robolectric.buildActivity(ComplainDetailActivity.class, next).setup().get();
        TextView urge = detail.findViewById(R.id.tv_urg_hint);
        SignedInUser.await(() -> urge.getVisibility() == View.VISIBLE && urge.getText().length() > 0);
        assertEquals("催促处理", urge.getText().toString());
        assertEquals("楼道灯坏了很久没人修", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());

        LoginSession.click(urge);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("f");
        LoginSession.click(dialog.requireView().findViewById(R.id.tv_dialog_complain_urg_sumint));
        // urged: the hint now counts down the day until the complaint may be escalated
        SignedInUser.await(() -> urge.getText().toString().endsWith("后可升级投诉"));
        LoginSession.resetBackend();
    }

    @Test
    public void myComplaintsOpenFromTheComplaintFormAndTheWorkOrders() {
        LoginSession.seededUser();
        // a second complaint filed earlier, still handled
        StandInData.add("complaints", "{\"complaintId\": \"CP2\", \"content\": \"垃圾桶满了没人清\", \"createDate\": \"2024-05-09 08:00:00\", "
                + "\"imgUrl\": \"\", \"status\": \"03\", \"replyType\": \"01\", \"level\": 1, \"isOver\": \"02\", \"isUrging\": \"00\"}");
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Rows.tap(main.findViewById(R.id.rv_home_container), "投诉建议");
        ComplainAddActivity form = Robolectric.buildActivity(ComplainAddActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(LoginSession.shows(form, "历史记录"));
        LoginSession.waitFor(() -> form.findViewById(R.id.ll_tag_types).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.et_complain_create_content)).setText("小区门口乱停车");
        LoginSession.click(form.findViewById(R.id.tv_complain_send));
        LoginSession.waitFor(() -> asks("您有 2 个进行中的投诉，确认继续提交投诉？"));
        LoginSession.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        ComplainListActivity mine = Robolectric.buildActivity(ComplainListActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_list);
        LoginSession.waitFor(() -> Rows.texts(list, R.id.tv_content).size() == 2);
        assertEquals("[垃圾桶满了没人清, 楼道灯坏了很久没人修]", Rows.texts(list, R.id.tv_content).toString());
        // laid out on the screen, each row is as tall as its texts: both complaints show at once
        list.requestLayout();
        LoginSession.waitFor(() -> !list.isLayoutRequested());
        assertTrue(list.getChildCount() == 2 && list.getChildAt(1).getBottom() <= list.getHeight());

        // the work orders, from the home page's banner, offer my complaints too
        LoginSession.click(main.findViewById(R.id.cl_wait));
        ReportOrderActivity orders = Robolectric.buildActivity(ReportOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView complaints = orders.findViewById(R.id.btn_right_1);
        assertTrue(complaints.isShown());
        assertEquals("我的投诉", complaints.getText().toString());
        LoginSession.click(complaints);
        assertEquals(ComplainListActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        LoginSession.resetBackend();
    }

    @Test
    public void theRatingAndReasonDialogsComeBackAfterTheDeviceTurns() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        ComplainListActivity complaints = Robolectric.buildActivity(ComplainListActivity.class).setup().get();
        RecyclerView list = complaints.findViewById(R.id.rv_list);
        SignedInUser.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        LoginSession.click(list.getChildAt(0));
        ActivityController<ComplainDetailActivity> turning = Robolectric.buildActivity(ComplainDetailActivity.class,
                shadowOf(complaints).getNextStartedActivity()).setup();
        SignedInUser.await(() -> turning.get().findViewById(R.id.tv_assess).isShown());

        // one star asks whether to escalate instead; the reason dialog shows, and the device turns
        LoginSession.click(turning.get().findViewById(R.id.tv_assess));
        DialogFragment rating = (DialogFragment) turning.get().getSupportFragmentManager().findFragmentByTag("EvaluateDialog");
        LoginSession.click(rating.requireView().findViewById(R.id.iv1));
        LoginSession.click(rating.requireView().findViewById(R.id.btn_upgrade));
        turning.recreate();
        DialogFragment reason = (DialogFragment) turning.get().getSupportFragmentManager().findFragmentByTag("UpdateComplainDialog");
        LoginSession.waitFor(() -> reason.getView() != null);
        assertTrue(reason.requireView().findViewById(R.id.rl_content).isShown());
        assertFalse(reason.requireView().findViewById(R.id.rl_result).isShown());
        LoginSession.click(reason.requireView().findViewById(R.id.btn_close));

        // the rating dialog turned with the device still offers to escalate after one star
        SignedInUser.await(() -> turning.get().findViewById(R.id.tv_assess).isShown());
        LoginSession.click(turning.get().findViewById(R.id.tv_assess));
        turning.recreate();
        DialogFragment turned = (DialogFragment) turning.get().getSupportFragmentManager().findFragmentByTag("EvaluateDialog");
        LoginSession.waitFor(() -> turned.getView() != null);
        LoginSession.click(turned.requireView().findViewById(R.id.iv1));
        assertTrue(turned.requireView().findViewById(R.id.rl_update).isShown());
        LoginSession.resetBackend();
    }

    /** Whether the dialog shown last has the text. */
    private static boolean asks(String text) {
        ArrayList<View> found = new ArrayList<>();
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }
}
