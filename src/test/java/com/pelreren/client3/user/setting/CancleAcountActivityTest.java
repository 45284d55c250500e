/*
 * Walks account cancellation from SettingActivity. The reasons page comes first, then the explain
 * page, a confirmation dialog and the success page, each built from the intent its predecessor
 * started. The reasons page refuses to continue until a reason is chosen, and it passes the chosen
 * reason, including typed text, to the explain page as a string extra. Confirming on the success
 * page leaves the application with no user info.
 */
package com.pelreren.client3.user.setting;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Cancelling the account from the settings page: a reason first, then the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class CancleAcountActivityTest {

    @Test
    public void cancelsTheAccountWithItsReasonAndForgetsTheUser() {
        LoginSession.seededUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.llCancleAcount));
        CancleAcountActivity reasons = Robolectric.buildActivity(CancleAcountActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // With no reason selected, "next" only shows the toast and starts nothing.
        click(reasons.findViewById(R.id.tv_nex_));
        assertEquals("请选择注销账号原因", ShadowToast.getTextOfLatestToast());

        // The ll_five choice takes the typed text too; the extra below shows it formatted as
        // "其他(搬家)", the label with the text in parentheses.
        click(reasons.findViewById(R.id.ll_five));
        ((EditText) reasons.findViewById(R.id.et_input_reson)).setText("搬家");
        click(reasons.findViewById(R.id.tv_nex_));
        Intent explainIntent = shadowOf(reasons).getNextStartedActivity();
        assertEquals("其他(搬家)", explainIntent.getStringExtra("reason"));

        CancleAcountExplainActivity explain = Robolectric.buildActivity(CancleAcountExplainActivity.class, explainIntent).setup().get();
        click(explain.findViewById(R.id.tv_nex));
        // The confirmation dialog's confirm sends the request; the explain page finishes when the
        // call completes, so the test waits for that.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitFor(explain::isFinishing);
        // The explain page starts the success page as it finishes.
        Intent done = shadowOf(explain).getNextStartedActivity();
        assertEquals(CancleAcountSuccessActivity.class.getName(), done.getComponent().getClassName());

        CancleAcountSuccessActivity success = Robolectric.buildActivity(CancleAcountSuccessActivity.class, done).setup().get();
        // The success page's sure button clears the stored user, so getUserInfo returns null
        // afterwards.
        click(success.findViewById(R.id.tv_sure));
        assertNull(SelletorApplication.Instance().getUserInfo());
    }
}
