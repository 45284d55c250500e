/*
 * Builds the report page for object T1 with tip type 01, waits for its reasons to load and checks
 * that the report button starts disabled. It then finds the reason named 人身攻击 by scanning the
 * adapter and clicks that row and the button. Once the page finishes, it looks up the stored tip
 * by its objectId to check the content and type that were sent.
 */
package com.pelreren.client3.newcommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.newcommunity.model.ReportContentResult;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Reporting an inappropriate post: the reasons come from the server; nothing can be sent before
 * one is chosen; the chosen reason is sent against the post and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportPostActivityTest {

    @Test
    public void aPostIsReportedWithTheChosenReason() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportPostActivity.class)
                .putExtra("mTipType", "01").putExtra("objectId", "T1");
        ReportPostActivity page = Robolectric.buildActivity(ReportPostActivity.class, intent).setup().get();
        ListView reasons = page.findViewById(R.id.lv_report_post_list);
        // A null adapter means the answer has not arrived yet; 4 is the number of reasons this
        // test expects.
        SignedInUser.await(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 4);
        assertFalse(page.findViewById(R.id.btn_report_post).isEnabled());

        // The scan starts at index 1 and has no upper bound of its own, so the named reason must
        // be in the list.
        int abuse = 1;
        while (!"人身攻击".equals(((ReportContentResult.ReportContent) reasons.getAdapter().getItem(abuse)).getConfigName())) {
            abuse++;
        }
        // performItemClick with a null view still fires the list's item click listener for that
        // position.
        reasons.performItemClick(null, abuse, abuse);
        LoginSession.click(page.findViewById(R.id.btn_report_post));
        SignedInUser.await(page::isFinishing);
        JsonObject tip = StandInData.item("tips", "objectId", "T1");
        assertEquals("人身攻击", tip.get("content").getAsString());
        assertEquals("01", tip.get("type").getAsString());
        LoginSession.resetBackend();
    }
}
