package com.pelreren.client3.complain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.report.ReportResultActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Complaining to the property from the home page's service card (ET9936): the form offers the
 * ways to be answered (the first chosen); without a description it asks for one ("请输入投诉内容"); a complaint with one is
 * filed with the chosen way and ends on the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class ComplainAddActivityTest {

    @Test
    public void aComplaintIsFiledWithTheChosenWayToBeAnswered() {
        // A user already present in the backend is signed in, and the guide is switched off before
        // MainActivity is built.
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        new ServiceContext().jump(new ServiceJumpBean(home, "投诉建议", "ET9936", "ET9936", "00", ""));
        // getNextStartedActivity takes the intent off the shadow's queue, so it is read only once
        // and then reused to build the form.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ComplainAddActivity.class.getName(), next.getComponent().getClassName());
        ComplainAddActivity form = Robolectric.buildActivity(ComplainAddActivity.class, next).setup().get();
        // The form is used only once ll_tag_types is shown, that is, after the ways to be answered
        // have loaded.
        LoginSession.waitFor(() -> form.findViewById(R.id.ll_tag_types).getVisibility() == View.VISIBLE);

        LoginSession.click(form.findViewById(R.id.tv_complain_send));
        LoginSession.waitFor(() -> "请输入投诉内容".equals(ShadowToast.getTextOfLatestToast()));
        // Besides the toast, an empty submit must not move on to any page.
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.et_complain_create_content)).setText("电梯经常停运");
        LoginSession.click(form.findViewById(R.id.tv_complain_send));
        // peekNextStartedActivity waits without taking the intent off the queue, so
        // getNextStartedActivity still finds it on the next line.
        LoginSession.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals(ReportResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("iscomplain", false));
        // The backend's copy is found by the description typed above; item throws an
        // AssertionError if no complaint has that content.
        JsonObject complaint = StandInData.item("complaints", "content", "电梯经常停运");
        // replyType holds the way that was chosen when the form opened, expected as "01".
        assertEquals("01", complaint.get("replyType").getAsString());
        assertEquals("P001", complaint.get("projectCode").getAsString());
        // The filed complaint is removed from the backend so that later tests start from its
        // seeded data.
        LoginSession.resetBackend();
    }
}
