/*
 * Opens UpdatePhoneNumActivity from settings. A wrong guess at the middle four digits of the
 * current number is refused with a toast. The right digits, a new number and a requested SMS code
 * then let the submit finish the page and store the new mobile number. resetBackend restores the
 * seeded number for later tests.
 */
package com.pelreren.client3.user.setting;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the bound phone number from the settings page: the middle four digits of the
 * current number, then the new number's SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePhoneNumActivityTest {

    @Test
    public void changesTheNumberAfterTheChecks() {
        LoginSession.seededUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_update_bind_phone_num));
        UpdatePhoneNumActivity activity = Robolectric.buildActivity(UpdatePhoneNumActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();

        ((EditText) activity.findViewById(R.id.et_phone)).setText("1111");
        // The seeded number 13800000001 splits as 138-0000-0001, so "1111" is not its middle four
        // digits and the toast shows.
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("手机号中间4位不正确,请重新输入", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_phone)).setText("0000");
        ((EditText) activity.findViewById(R.id.et_new_phone_number)).setText("13900000009");
        click(activity.findViewById(R.id.tv_passcode));
        // The code button turns disabled once the request is sent, so the test waits for that
        // before entering the code.
        waitFor(() -> !activity.findViewById(R.id.tv_passcode).isEnabled());
        ((EditText) activity.findViewById(R.id.et_passcode)).setText(LoginSession.SMS_CODE);
        // Before the submit the page is still open, so the later finish comes from the submit
        // alone.
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.tv_submit));

        // The change completes asynchronously; the page finishes with the "修改成功!" toast and
        // getMobile then returns the new number.
        waitFor(activity::isFinishing);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000009", SelletorApplication.getMobile());
        LoginSession.resetBackend();
    }
}
