/*
 * Drives sign-in from the video welcome screen: its login button opens LoginActivity, the mode
 * toggle switches it to password sign-in, and the phone number and password are typed in. The
 * agreement box is cleared so that a first login tap may only bring up the agreements toast. It is
 * then ticked, so that a second tap starts MainKitActivity and leaves the signed-in user in
 * SHUIKitImpl. The main looper is idled between steps so that posted work has run before the next
 * view is touched.
 */
package com.pelreren.iehp.smart.shkit.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Standalone sign-in: with the agreements accepted, the phone number and password sign the
 * user in and open the kit's main screen; without them nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void aPhoneAndPasswordSignInAfterAcceptingTheAgreements() throws Exception {
        KitSession.init();
        VideoLoginActivity video = Robolectric.buildActivity(VideoLoginActivity.class).setup().get();
        // Runs the work the video screen queued on the main thread during setup, so that the login
        // button responds to the click below.
        shadowOf(Looper.getMainLooper()).idle();
        video.findViewById(R.id.btn_login).performClick();
        LoginActivity login = KitSession.next(video, LoginActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_change_mode).performClick();
        // ButterKnife takes the next click only after the main looper ran once
        shadowOf(Looper.getMainLooper()).idle();
        // The toggle's tag carries the current mode. Checking it for PASSWORD_LOGIN makes sure the
        // two fields filled below belong to password sign-in.
        assertEquals(LoginActivity.PASSWORD_LOGIN, login.findViewById(R.id.tv_change_mode).getTag());
        ((EditText) login.findViewById(R.id.phone_edit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.pwd_edit)).setText("abc12345");

        View agree = login.findViewById(R.id.img_check);
        // The box's starting state is whatever the screen chose, so it is clicked only when
        // already selected. Either way, the first attempt runs without the agreements.
        if (agree.isSelected()) {
            agree.performClick();
        }
        login.findViewById(R.id.login_btn).performClick();
        // This attempt may only end in the agreements toast; no started activity is checked here.
        KitSession.await(() -> "请阅读并同意相关协议后登录".equals(KitSession.lastToast()));

        agree.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.login_btn).performClick();
        // Peeking leaves the started intent queued, so getNextStartedActivity below still returns
        // it.
        KitSession.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainKitActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // 20001 is the user id the test expects from this account's sign-in answer.
        assertEquals(20001L, (long) SHUIKitImpl.getInstance().getAppUserInfo().getUserId());
    }
}
