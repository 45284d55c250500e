/*
 * Exercises the login page. Setup resets the backend, records consent and clears stored data, then
 * builds MainActivity, which starts LoginActivity; that page is built from the started intent with
 * its agreement box ticked. Each test takes one way in (password, SMS code, WeChat with phone
 * binding, tourist, password reset, the agreement popup, a user with no community) and checks the
 * stored user, HttpUtil.SESSION_ID and the page started next. The started helper looks for that
 * start on the activity or on the application, since the next page may be recorded on either.
 */
package com.pelreren.client3.user.login;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.user.certification.SelectHousePropertyActivity;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.client3.wxapi.WXEntryActivity;
import com.pelreren.lib3.http.rsa.HttpUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The login page, as a first start or a logout reaches it: password, SMS code, WeChat with
 * phone binding, tourist, forgotten password, the agreement pages and the agreement
 * offered on a login with its box unticked, and a user without a community confirming the houses
 * found for the mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ActivityController<LoginActivity> page;
    private LoginActivity activity;

    @Before
    public void openLogin() {
        LoginSession.resetBackend();
        LoginSession.consent();
        SelletorApplication.Instance().clearData();
        SelletorApplication.disableNeedGuide();
        // nobody logged in: the main screen sends to the login page
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // setup() returns the controller itself; the activity is taken from it on the next line.
        page = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        activity = page.get();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
    }

    /** Closes the page: a page left open stays on the EventBus and answers a later test's WeChat sign-in too. */
    @After
    public void closeLogin() {
        page.pause().stop().destroy();
    }

    /**
     * Waits for a user in the application, then checks the session id HttpUtil holds and that the
     * next page started is MainActivity.
     */
    private static void mainOpensFor(Activity from, String sessionId) {
        waitFor(() -> SelletorApplication.Instance().getUserInfo() != null);
        assertEquals(sessionId, HttpUtil.SESSION_ID);
        assertEquals("com.pelreren.client3.main.MainActivity", started(from).getComponent().getClassName());
    }

    private static Intent started(Activity from) {
        // peekNextStartedActivity leaves the intent in place, so waiting does not use up the start
        // it is waiting for.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent, so a second call returns the start after it;
        // the activity's own record is taken first and the application's only when that is empty.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void passwordLoginOpensTheHomeAndAWrongOneIsRefused() {
        // Switches the page to password login before the fields are filled.
        click(activity.findViewById(R.id.tv_psw_login));
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.edit_psw)).setText("wrong999");
        click(activity.findViewById(R.id.iv_login));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The refused password leaves no user in the application.
        assertEquals(null, SelletorApplication.Instance().getUserInfo());

        ((EditText) activity.findViewById(R.id.edit_psw)).setText("abc12345");
        click(activity.findViewById(R.id.iv_login));
        // session-10001 is the session id the logged-in user must end up with.
        mainOpensFor(activity, "session-10001");
    }

    @Test
    public void smsCodeLoginChecksTheNumberAndCodeThenOpensTheHome() throws InterruptedException {
        click(activity.findViewById(R.id.tv_sms_login));
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText("23800000001");
        click(activity.findViewById(R.id.btn_get_sms_code));
        // A number starting with 2 is refused at once with a toast, before any code is sent.
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the page ignores a second tap within 500 ms
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText("13800000001");
        click(activity.findViewById(R.id.btn_get_sms_code));
        // The send button turns disabled once the code is sent, which marks the request as done.
        waitFor(() -> !activity.findViewById(R.id.btn_get_sms_code).isEnabled());
        ((EditText) activity.findViewById(R.id.edit_smscode)).setText("12");
        click(activity.findViewById(R.id.iv_login));
        // A two-digit code is refused on the page with 请输入验证码.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_smscode)).setText(LoginSession.SMS_CODE);
        click(activity.findViewById(R.id.iv_login));
        mainOpensFor(activity, "session-10001");
    }

    @Test
    public void weChatLoginBindsThePhoneThenOpensTheHome() {
        // WeChat answers the sign-in request through the app's callback page
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        answer.code = "wx-code";
        // WXEntryActivity gets the successful reply through onResp; the login page, still open,
        // reacts by starting BindPhoneNumberActivity.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        Intent bind = started(activity);
        assertEquals(BindPhoneNumberActivity.class.getName(), bind.getComponent().getClassName());
        BindPhoneNumberActivity page = Robolectric.buildActivity(BindPhoneNumberActivity.class, bind).setup().get();
        ((EditText) page.findViewById(R.id.et_mobile)).setText("13800000001");
        click(page.findViewById(R.id.btn_get_sms_code));
        waitFor(() -> !page.findViewById(R.id.btn_get_sms_code).isEnabled());
        ((EditText) page.findViewById(R.id.et_sms_code)).setText(LoginSession.SMS_CODE);
        // rl_shadows submits the number and code for binding.
        click(page.findViewById(R.id.rl_shadows));
        // the loading dialog closes, then the bound number is confirmed in a dialog
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
        // Confirming the bound number logs in and starts the home from the binding page.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        mainOpensFor(page, "session-10001");
    }

    @Test
    public void touristBrowsesTheDemoCommunity() {
        click(activity.findViewById(R.id.tv_tourist));
        waitFor(() -> SelletorApplication.Instance().getUserInfo() != null);
        // The tourist login marks the user as a tourist and puts them in project P001.
        assertTrue(SelletorApplication.Instance().getUserInfo().isTourist());
        assertEquals("P001", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        assertEquals("com.pelreren.client3.main.MainActivity", started(activity).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText("13800000001");
        click(activity.findViewById(R.id.tv_forget));
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, started(activity)).setup().get();
        // The mobile typed on the login page is carried into the reset page.
        assertEquals("13800000001", ((EditText) forget.findViewById(R.id.et_mobile)).getText().toString());
        ((EditText) forget.findViewById(R.id.et_sms_code)).setText(LoginSession.SMS_CODE);
        ((EditText) forget.findViewById(R.id.et_password)).setText("abc54321");
        ((EditText) forget.findViewById(R.id.et_repassword)).setText("abc12345");
        click(forget.findViewById(R.id.tv_submit));
        // Mismatched passwords are refused on the page with a toast.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) forget.findViewById(R.id.et_repassword)).setText("abc54321");
        click(forget.findViewById(R.id.tv_submit));
        // The page finishing marks the reset as accepted.
        waitFor(forget::isFinishing);

        // back on the login page: the old password is refused, the new one logs in
        click(activity.findViewById(R.id.tv_psw_login));
        ((EditText) activity.findViewById(R.id.edit_psw)).setText("abc12345");
        click(activity.findViewById(R.id.iv_login));
        // showedToast matches any toast shown, not only the latest.
        waitFor(() -> ShadowToast.showedToast("账号或密码错误"));
        assertEquals(null, SelletorApplication.Instance().getUserInfo());
        ((EditText) activity.findViewById(R.id.edit_psw)).setText("abc54321");
        click(activity.findViewById(R.id.iv_login));
        mainOpensFor(activity, "session-10001");
    }

    @Test
    public void agreementAndPrivacyPolicyOpenTheirPages() {
        click(activity.findViewById(R.id.tv_agreement));
        // The agreement link starts a page with the register agreement URL as its url extra.
        assertEquals(UserConfig.AGREEMENT_REGISTER, started(activity).getStringExtra("url"));
        click(activity.findViewById(R.id.tv_privacy));
        // started consumed the first start, so this reads the privacy page's start.
        assertEquals(UserConfig.AGREEMENT_PRIVATE_REGISTER, started(activity).getStringExtra("url"));
    }

    @Test
    public void aLoginWithTheAgreementUntickedOffersItAndAgreeingLogsIn() {
        // Setup ticked the box; this click unticks it.
        click(activity.findViewById(R.id.checkbox));
        click(activity.findViewById(R.id.tv_psw_login));
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.edit_psw)).setText("abc12345");
        click(activity.findViewById(R.id.iv_login));
        // The agreement offer is a PopupWindow recorded on the application.
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(agreement.isShowing());
        assertTrue(((TextView) agreement.getContentView().findViewById(R.id.tv_user_agreement)).getText().toString()
                .contains("《想家用户协议》和《想家隐私协议》"));

        // Agreeing ticks the box on the login page and carries on with the login.
        click(agreement.getContentView().findViewById(R.id.btnSignUp));
        assertTrue(((CheckBox) activity.findViewById(R.id.checkbox)).isChecked());
        mainOpensFor(activity, "session-10001");
    }

    @Test
    public void aUserWithoutCommunityConfirmsTheHouseFoundForTheMobile() {
        click(activity.findViewById(R.id.tv_psw_login));
        ((EditText) activity.findViewById(R.id.edit_mobile)).setText("13800000002");
        ((EditText) activity.findViewById(R.id.edit_psw)).setText("abc12345");
        // 13800000002 logs in as a user with no community, so house selection opens instead of the
        // home.
        click(activity.findViewById(R.id.iv_login));
        Intent houses = started(activity);
        assertEquals("com.pelreren.client3.user.certification.SelectHousePropertyActivity", houses.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(SelectHousePropertyActivity.class, houses).setup().get();
        // cb_all selects every house found before authentication starts.
        click(page.findViewById(R.id.cb_all));
        click(page.findViewById(R.id.tv_begin_authentication));
        Intent result = started(page);
        assertEquals("com.pelreren.client3.user.certification.VerifyResultActivity", result.getComponent().getClassName());
        assertEquals(10001, result.getIntExtra("verifyResult", 0));
        // The main house becomes H0102, with check status 02.
        assertEquals("H0102", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        assertEquals("02", SelletorApplication.Instance().getUserInfo().getMainCheckStatus());
        // Restores the backend after this user's houses were confirmed.
        LoginSession.resetBackend();
    }
}
