package com.pelreren.iehp.smart.shkit.activity.my.user;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Profile: the My tab's header opens the profile with the cloud's nickname and birthday; a new nickname is saved from its page. */
@RunWith(RobolectricTestRunner.class)
public class UserDataActivityTest {

    private ActivityController<MainKitActivity> main;

    @Test
    public void theProfileShowsItsBirthdayAndSavesANewNickname() throws Exception {
        KitSession.start();
        main = KitSession.main();
        KitSession.myTab(main.get());
        KitSession.tap(main.get().findViewById(R.id.tv_user_name));
        UserDataActivity profile = KitSession.next(main.get(), UserDataActivity.class);
        TextView nick = profile.findViewById(R.id.tv_username);
        KitSession.await(() -> "小张".equals(nick.getText().toString()));
        assertEquals("1990-01-01", ((TextView) profile.findViewById(R.id.tv_user_birthday)).getText().toString());

        profile.findViewById(R.id.rl_change_name).performClick();
        ChangeNameActivity change = KitSession.next(profile, ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.et_name)).setText("小王");
        change.findViewById(R.id.tv_title_bar_right).performClick();
        KitSession.await(change::isFinishing);
        assertEquals("小王", SHUIKitImpl.getInstance().getAppUserInfo().getNick());
        KitSession.await(() -> "小王".equals(nick.getText().toString()));
    }

    /** Closes the main screen once its pages' requests have been answered, so its pages stop listening to the kit's events. */
    @After
    public void close() {
        KitSession.settle();
        if (main != null) {
            main.pause().stop().destroy();
        }
    }
}
