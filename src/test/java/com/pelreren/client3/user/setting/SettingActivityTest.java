/*
 * Each test starts from a seeded user and a fresh SettingActivity built in the @Before method,
 * then drives one entry of the page. The update tests post a release list over HTTP to the
 * backend's stub/data/appReleases endpoint before tapping the version entry. They call
 * LoginSession.resetBackend at the end so later tests see the original releases. Other tests check
 * the visibility labels and that logging out or revoking privacy consent clears the user. The rest
 * cover the email check for personal information, the app-details settings intent, and the
 * tv_trick tap sequence that sets the debug option and kills the process.
 */
package com.pelreren.client3.user.setting;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.user.update.FileUtil;
import com.pelreren.client3.user.update.UpdateService;
import com.pelreren.client3.util.MMKVUtil;
import com.pelreren.client3.util.environment.ChangeEnvironmentActivity;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings page of a logged-in user: who may see my posts, downloading my personal
 * information, the system permissions, the update check, logging out, revoking the privacy consent and
 * the hidden server environment switch.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity activity;

    @Before
    public void openSettings() {
        // The user is seeded before the page is built, so the page starts logged in.
        LoginSession.seededUser();
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void showsWhoMaySeeMyPostsAndReplies() {
        TextView publish = activity.findViewById(R.id.tv_view_publish_person);
        // The visibility labels are filled after a load; polling avoids reading them empty.
        waitFor(() -> publish.getText().length() > 0);
        assertEquals("所有人", publish.getText().toString());
        assertEquals("所有人", ((TextView) activity.findViewById(R.id.tv_view_reply_person)).getText().toString());
    }

    @Test
    public void versionCheckReportsTheLatestVersionThenOffersANewerOneAndDownloadsIt() throws IOException {
        // Against the initial release data there is nothing newer, so the check toasts and leaves
        // hasUpdateAppVersion false.
        click(activity.findViewById(R.id.tv_version));
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertFalse(SelletorApplication.Instance().hasUpdateAppVersion());

        // a newer release comes out
        String apk = CommonLibConfig.SERVER_SETTING + "cdn/app/6.5.0.apk";
        // The endpoint replaces the releases the version check reads, so the next tap sees version
        // 6.5.0.
        HttpURLConnection post = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "stub/data/appReleases").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // updateType "01" is a normal update, unlike the forced "02" in the next test.
            out.write(("[{\"version\": \"6.5.0\", \"updateType\": \"01\", \"versionUrl\": \"" + apk + "\", \"descreption\": \"缴费更快\"}]")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the request; the body alone is not sure to reach the
        // backend before the next tap.
        post.getInputStream().close();
        click(activity.findViewById(R.id.tv_version));
        // The update dialog is attached after the check returns, so the test waits for the
        // fragment tag before reading its dialog.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment") != null);
        Dialog offer = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment")).getDialog();
        assertEquals("缴费更快", ((TextView) offer.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(SelletorApplication.Instance().hasUpdateAppVersion());
        click(offer.findViewById(R.id.tv_update));
        // The update button starts UpdateService with the apk URL in the "apkURL" extra;
        // Robolectric only records started services, so the test creates and starts it itself.
        Intent download = shadowOf(activity).getNextStartedService();
        assertEquals(apk, download.getStringExtra("apkURL"));
        // startCommand passes flags 0 and start id 1, as a first start would.
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        // FileUtil.updateFile is static and is set by the download, so the wait checks both that
        // it is set and that the file exists.
        waitFor(() -> FileUtil.updateFile != null && FileUtil.updateFile.exists());
        // The downloaded file holds exactly the body the backend serves for cdn/app/6.5.0.apk.
        assertEquals("stand-in download app/6.5.0.apk", new String(Files.readAllBytes(FileUtil.updateFile.toPath()), StandardCharsets.UTF_8));
        LoginSession.resetBackend();
    }

    /** A forced update (type 02) that the user closes closes the app: the offer's cancel reaches the version check. */
    @Test
    public void closingAForcedUpdateClosesTheApp() throws IOException {
        HttpURLConnection post = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "stub/data/appReleases").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("[{\"version\": \"6.5.0\", \"updateType\": \"02\", \"versionUrl\": \""
                    + CommonLibConfig.SERVER_SETTING + "cdn/app/6.5.0.apk\", \"descreption\": \"必须更新\"}]").getBytes(StandardCharsets.UTF_8));
        }
        post.getInputStream().close();
        click(activity.findViewById(R.id.tv_version));
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment") != null);
        Dialog offer = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment")).getDialog();
        // Closing a type "02" offer finishes the settings page itself.
        click(offer.findViewById(R.id.iv_close));
        assertTrue(activity.isFinishing());
        LoginSession.resetBackend();
    }

    @Test
    public void logoutForgetsTheUserAndOpensLogin() {
        click(activity.findViewById(R.id.tv_exit));
        // Logout asks for confirmation first; the user is cleared asynchronously afterwards.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitFor(() -> SelletorApplication.Instance().getUserInfo() == null);

        assertFalse(SelletorApplication.isUserLogin());
        // Besides the in-memory user, the copy in the local database is gone too.
        assertNull(SelletorApplication.getUserInfoFromDb());
        // The login page is started through the application context, so it is read from the
        // application's shadow rather than the activity's.
        assertEquals("com.pelreren.client3.user.login.LoginActivity", shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheRevokeDialogKeepsConsentAndOnlyItsRevokeButtonRevokes() {
        // Consent is set first, so the later false shows a revoke cleared it.
        MMKVUtil.setBoolean("keyAcceptAgreeAgreement", true);
        click(activity.findViewById(R.id.tv_revoke_privacy_agreement));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        // settle lets pending work run, so the unchanged login and consent are checked after any
        // effect the cancel could have.
        SignedInUser.settle();
        assertTrue(SelletorApplication.isUserLogin());
        assertTrue(MMKVUtil.getBoolean("keyAcceptAgreeAgreement", false));

        click(activity.findViewById(R.id.tv_revoke_privacy_agreement));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        waitFor(() -> SelletorApplication.Instance().getUserInfo() == null);
        // A default of true means reading false proves a stored false, not a missing key.
        assertFalse(MMKVUtil.getBoolean("keyAcceptAgreeAgreement", true));
    }

    @Test
    public void personalInformationIsSentToAValidEmail() {
        click(activity.findViewById(R.id.tv_personal_info_download));
        PersonalInfoDownloadActivity download = Robolectric.buildActivity(PersonalInfoDownloadActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        EditText email = download.findViewById(R.id.et_email);
        // "zhangsan@" has no domain, so the submit is refused with the email toast and the page
        // stays.
        email.setText("zhangsan@");
        click(download.findViewById(R.id.tv_apply_download));
        assertEquals(download.getString(R.string.personal_rignt_email), ShadowToast.getTextOfLatestToast());

        email.setText("zhangsan@example.com");
        click(download.findViewById(R.id.tv_apply_download));
        waitFor(download::isFinishing);
        assertEquals("申请提交成功，我们将在7个工作日内将您的个人信息发送至您的邮箱", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemPermissionsOpenThisAppsSettings() {
        click(activity.findViewById(R.id.tv_personal_info_permission));
        PersonalInfoPermissionActivity permission = Robolectric.buildActivity(PersonalInfoPermissionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        click(permission.findViewById(R.id.ll_system_permission_manage));
        SystemPermissionActivity system = Robolectric.buildActivity(SystemPermissionActivity.class,
                shadowOf(permission).getNextStartedActivity()).setup().get();
        click(system.findViewById(R.id.ll_permission_location));
        Intent settings = shadowOf(system).getNextStartedActivity();
        // The intent opens the system details page for this package, given as a "package:" URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + system.getPackageName(), settings.getData().toString());
    }

    @Test
    public void elevenTapsOnTheTrickSpotShowTheEnvironmentSwitch() {
        TextView environment = activity.findViewById(R.id.tv_change_environment);
        // The environment switch starts hidden.
        assertEquals(View.GONE, environment.getVisibility());
        View trick = activity.findViewById(R.id.tv_trick);
        // One tap plus ten in the loop makes eleven taps in quick succession.
        click(trick);
        for (int i = 0; i < 10; i++) {
            click(trick);
        }
        // Advancing the main looper by 300 ms runs the work the eleventh tap posts, which sets the
        // debug option, finishes the page and kills the process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(SelletorApplication.Instance().isDebugOption());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // A new page built after the kill reads the debug option and shows the environment entry.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        environment = settings.findViewById(R.id.tv_change_environment);
        assertTrue(environment.isShown());
        assertEquals("测试环境", environment.getText().toString());
        click(environment);
        ChangeEnvironmentActivity change = Robolectric.buildActivity(ChangeEnvironmentActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((Spinner) change.findViewById(R.id.spinner)).setSelection(1);
        // Idling runs the spinner's selection callback, so titleOption saves index 1.
        shadowOf(Looper.getMainLooper()).idle();
        click(change.findViewById(R.id.titleOption));
        // The default of 0 differs from the expected 1, so a missing key fails.
        assertEquals(1, MMKVUtil.getInt(ChangeEnvironmentActivity.KEY_CUR_ENVIRONMENT_MODE, 0));
    }

    @Test
    public void elevenTapsNowAndThenOnTheTrickSpotLeaveTheAppRunning() throws InterruptedException {
        // The debug flag is application state and may already be set, so it is compared with its
        // value before the taps.
        boolean debug = SelletorApplication.Instance().isDebugOption();
        View trick = activity.findViewById(R.id.tv_trick);
        for (int i = 0; i < 11; i++) {
            click(trick);
            // Eleven taps spread over about 4.4 seconds do not count as a sequence.
            Thread.sleep(400); // a tap now and then (wall clock), not in a row
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(debug, SelletorApplication.Instance().isDebugOption());
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
