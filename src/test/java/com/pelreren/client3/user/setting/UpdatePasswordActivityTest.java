/*
 * Opens UpdatePasswordActivity from settings and submits three times. A letters-only new password
 * breaks the rule, and a repeat that does not match is refused. A matching password of letters and
 * digits is sent and finishes the page. A password login with the seeded number then rejects the
 * old password and accepts the new one, opening MainActivity, and resetBackend restores the
 * original password for later tests.
 */
package com.pelreren.client3.user.setting;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.user.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Changing the password from the settings page, and the rules checked before sending it; the
 * next login takes the new password only.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePasswordActivityTest {

    @Test
    public void changesThePasswordOnceTheRulesHold() {
        LoginSession.seededUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.llChangePassWord));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_old_password)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.et_password)).setText("abcdefgh");
        ((EditText) activity.findViewById(R.id.et_repassword)).setText("abcdefgh");
        // "abcdefgh" has no digit, so the rule check refuses it before comparing the repeat.
        click(activity.findViewById(R.id.tv_submit));
        assertEquals(activity.getString(R.string.update_password_rule_error), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_password)).setText("abcd1234");
        ((EditText) activity.findViewById(R.id.et_repassword)).setText("abcd1243");
        // "abcd1234" and "abcd1243" pass the rule but differ in their last two characters, so the
        // mismatch toast shows and the page stays open.
        click(activity.findViewById(R.id.tv_submit));
        assertEquals(activity.getString(R.string.update_password_not_same), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_repassword)).setText("abcd1234");
        // With both fields matching, the change is sent and the page finishes once the call
        // returns.
        click(activity.findViewById(R.id.tv_submit));
        waitFor(activity::isFinishing);

        // the next login takes the new password, not the old one
        ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = page.get();
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.tv_psw_login));
        ((EditText) login.findViewById(R.id.edit_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edit_psw)).setText("abc12345");
        click(login.findViewById(R.id.iv_login));
        // showedToast matches any toast shown so far, not only the latest, so a later toast cannot
        // hide this one.
        waitFor(() -> ShadowToast.showedToast("账号或密码错误"));
        ((EditText) login.findViewById(R.id.edit_psw)).setText("abcd1234");
        click(login.findViewById(R.id.iv_login));
        // peek leaves the intent in place, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The login page is paused, stopped and destroyed before the backend is reset, so it ends
        // its lifecycle within this test.
        page.pause().stop().destroy();
        LoginSession.resetBackend();
    }
}
