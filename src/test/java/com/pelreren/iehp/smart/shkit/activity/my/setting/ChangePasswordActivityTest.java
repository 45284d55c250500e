/*
 * Checks both outcomes of the password form. If the new password and its repeat differ, submit
 * shows the mismatch toast. Once the repeat is corrected, submit shows the success string.
 */
package com.pelreren.iehp.smart.shkit.activity.my.setting;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account security: a new password must be typed twice alike, then it is changed. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    @Test
    public void aNewPasswordTypedTwiceAlikeIsChanged() throws Exception {
        KitSession.start();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.old_pwd_edit)).setText("abc12345");
        ((EditText) change.findViewById(R.id.new_pwd_edit)).setText("new12345");
        ((EditText) change.findViewById(R.id.two_pwd_edit)).setText("new12346");
        change.findViewById(R.id.submit).performClick();
        KitSession.await(() -> "二次输入的密码不一致".equals(KitSession.lastToast()));

        // ButterKnife takes the next click only after the main looper ran once
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) change.findViewById(R.id.two_pwd_edit)).setText("new12345");
        // The old and new passwords stay as first typed; only the repeat changes between the two
        // submits.
        change.findViewById(R.id.submit).performClick();
        KitSession.await(() -> change.getString(R.string.change_password_success).equals(KitSession.lastToast()));
    }
}
