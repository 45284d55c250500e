/*
 * Robolectric tests that route the ET010101 card from MainActivity through ServiceContext to
 * ReportNewActivity, build the form from that intent and wait for its asynchronous lists. One test
 * submits without and then with content, following the result intent to ReportResultActivity and
 * checking the saved report. The other picks a picture file, deletes it before submit, and checks
 * the error toast, that no loading dialog is left showing, and that no page is started.
 */
package com.pelreren.client3.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.lib3.view.dialog.LoadingDialog;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Reporting a repair from the home page's service card (code ET010101): the form offers the
 * project's repair services (the first chosen) and my house's contacts (the first chosen); a report
 * without a description is refused with "报事内容不允许为空"; with one it is sent and the result page
 * says "提交成功". A picture that fails to upload is told, and the form is left usable.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportNewActivityTest {

    @Test
    public void aRepairReportedFromTheHomeCardIsSubmitted() {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The card's name and its code go into the bean; the code is what selects
        // ReportNewActivity.
        new ServiceContext().jump(new ServiceJumpBean(home, "报事报修", "ET010101", "ET010101", "00", ""));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ReportNewActivity.class.getName(), next.getComponent().getClassName());

        ReportNewActivity form = Robolectric.buildActivity(ReportNewActivity.class, next).setup().get();
        TagFlowLayout services = form.findViewById(R.id.tag_flowlayout);
        RecyclerView contacts = form.findViewById(R.id.rv_contact);
        // Both lists load asynchronously; three service tags and at least one contact must be
        // present before the form is used.
        LoginSession.waitFor(() -> services.getChildCount() == 3 && contacts.getAdapter().getItemCount() > 0);

        // Drops intents left from setup, so the null check below sees only what submit started.
        shadowOf(form).clearNextStartedActivities();
        LoginSession.click(form.findViewById(R.id.tv_submit));
        assertEquals("报事内容不允许为空", ShadowToast.getTextOfLatestToast());
        // An empty description is refused on the spot: no activity is started.
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.et_content)).setText("卫生间下水道堵了");
        LoginSession.click(form.findViewById(R.id.tv_submit));
        // peek waits without consuming, so the result intent is still there for the get below.
        LoginSession.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent result = shadowOf(form).getNextStartedActivity();
        assertEquals(ReportResultActivity.class.getName(), result.getComponent().getClassName());
        // A result extra of 1 is what the result page below must show as 提交成功.
        assertEquals(1, result.getIntExtra("result", 0));
        JsonObject report = StandInData.item("reports", "content", "卫生间下水道堵了");
        // No service or project was picked, so these values show the defaults the form chose: the
        // first repair service and project P001.
        assertEquals("水电维修", report.get("serviceName").getAsString());
        assertEquals("P001", report.get("projectCode").getAsString());
        ReportResultActivity page = Robolectric.buildActivity(ReportResultActivity.class, result).setup().get();
        assertEquals("提交成功", ((TextView) page.findViewById(R.id.tv_result)).getText().toString());
        // Resets the backend data so the saved report does not appear in later tests.
        LoginSession.resetBackend();
    }

    @Test
    public void aRepairWhosePictureFailsToUploadLeavesTheFormUsable() throws IOException {
        LoginSession.seededUser();
        SelletorApplication.disableNeedGuide();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        new ServiceContext().jump(new ServiceJumpBean(home, "报事报修", "ET010101", "ET010101", "00", ""));
        // Same routing as above, with the form built straight from the intent the home page
        // started.
        ReportNewActivity form = Robolectric.buildActivity(ReportNewActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView contacts = form.findViewById(R.id.rv_contact);
        LoginSession.waitFor(() -> contacts.getAdapter().getItemCount() > 0);

        // a picture picked, then gone from the phone before the report is sent: its upload fails
        File picture = File.createTempFile("drain", ".png");
        Files.write(picture.toPath(), "stand-in picture".getBytes("UTF-8"));
        shadowOf(form).clearNextStartedActivities();
        ((GridView) form.findViewById(R.id.gv_select_pic_list)).performItemClick(null, 0, 0);
        // picList carries a one-element list of paths, shaped as the picker's result.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("picList", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // Deleting the file after it was picked makes its upload fail at submit.
        Files.delete(picture.toPath());
        ((EditText) form.findViewById(R.id.et_content)).setText("卫生间下水道堵了");
        LoginSession.click(form.findViewById(R.id.tv_submit));
        // Waits up to about 30 s for the upload error toast.
        LoginSession.waitFor(() -> "上传图片不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Every shown dialog is checked; any LoadingDialog still showing fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("the loading dialog still covers the form", dialog instanceof LoadingDialog && dialog.isShowing());
        }
        // After the failed upload, no result page may be started.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
