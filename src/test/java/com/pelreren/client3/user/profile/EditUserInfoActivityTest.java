package com.pelreren.client3.user.profile;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.user.AboutUsActivity;
import com.pelreren.client3.user.model.UserVerifyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing the profile: a user without a nickname is asked for one before posting, and the
 * nickname page refuses one made of digits.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {

    @Test
    public void theNicknamePromptLeadsToSavingANickname() {
        LoginSession.seededUser();
        SelletorApplication.Instance().getUserInfo().setNickName(null);
        AboutUsActivity page = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertFalse(UserVerifyUtil.showVerifyInfoDialog(page, true));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        Intent edit = shadowOf(page).getNextStartedActivity();
        assertEquals(EditUserInfoActivity.class.getName(), edit.getComponent().getClassName());

        EditUserInfoActivity profile = Robolectric.buildActivity(EditUserInfoActivity.class, edit).setup().get();
        click(profile.findViewById(R.id.rl_nick_name));
        EditUserNickNameActivity nickname = Robolectric.buildActivity(EditUserNickNameActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        EditText name = nickname.findViewById(R.id.et_name);
        name.setText("12345");
        click(nickname.findViewById(R.id.btn_right_1));
        assertEquals("不能使用纯数字的昵称", ShadowToast.getTextOfLatestToast());

        name.setText("小李");
        click(nickname.findViewById(R.id.btn_right_1));
        waitFor(nickname::isFinishing);
        assertEquals("小李", SelletorApplication.Instance().getUserInfo().getNickName());
    }
}
