package com.pelreren.iehp.smart.shkit.activity.my.user;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Profile (SM02): the profile shows the cloud's nickname, and a new nickname is saved from its page. */
@RunWith(RobolectricTestRunner.class)
public class UserDataActivityTest {

    @Test
    public void aNewNicknameIsSavedAndShown() throws Exception {
        KitSession.start();
        UserDataActivity profile = Robolectric.buildActivity(UserDataActivity.class).setup().get();
        TextView nick = profile.findViewById(R.id.tv_username);
        KitSession.await(() -> "小张".equals(nick.getText().toString()));

        profile.findViewById(R.id.rl_change_name).performClick();
        ChangeNameActivity change = KitSession.next(profile, ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.et_name)).setText("小王");
        change.findViewById(R.id.tv_title_bar_right).performClick();
        KitSession.await(change::isFinishing);
        assertEquals("小王", SHUIKitImpl.getInstance().getAppUserInfo().getNick());
        KitSession.await(() -> "小王".equals(nick.getText().toString()));
    }
}
