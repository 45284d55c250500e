/*
 * Calls ServiceContext.jump with ServiceJumpBean values, built by hand or reached by a click on
 * the home page, and reads the outcome through Robolectric shadows: the next started Intent, the
 * latest dialog's content_text, or the latest toast. Each test signs a user in first and then
 * varies one input at a time, such as the user's check status, the fifth or sixth bean argument,
 * the tourist flag, or whether the address is a web page. A dialog is answered by clicking its
 * confirm_button, and the screen that this starts is then checked.
 */
package com.pelreren.client3.service.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.anno.AnnoListActivity;
import com.pelreren.client3.door.RemoteOpenDoorActivity;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.user.house.MyHouseNewActivity;
import com.pelreren.client3.user.integral.UserIntegralActivity;
import com.pelreren.client3.user.login.LoginActivity;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The service routing every card uses: a function code routes to its screen through ServiceContext
 * and the factory's strategy, an http code to the browser; the gates before a service opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceContextTest {

    /**
     * Searches the view tree depth-first, children in index order, and returns the first TextView
     * whose text equals text exactly and which isShown. A matching TextView that is hidden, or
     * whose ancestor is hidden, is skipped, so a hidden copy of the same label is never returned.
     * The result is null when nothing matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * getNextStartedActivity removes the Intent from the shadow's queue, so each call looks at a
     * newer start. Null means nothing was started since the previous read.
     */
    private static String opened(AppCompatActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Returns null when no dialog was created or the latest one is no longer showing, so a
     * dismissed dialog from an earlier step does not count. Otherwise the dialog must have a
     * content_text TextView.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(R.id.content_text)).getText().toString();
    }

    /** A service of the home page opens its screen through the routing. */
    @Test
    @Config(qualifiers = "w360dp-h3000dp")
    public void aHomeServiceOpensItsScreen() {
        SignedInUser.signIn();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // The label may not be in the tree straight after setup, so the test polls before it
        // searches.
        SignedInUser.await(() -> withText(root, "社区公告") != null);
        View item = withText(root, "社区公告");
        // The label view itself may have no listener, so the loop climbs to the nearest ancestor
        // that has one, which is the view the tap is meant for.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        assertEquals(AnnoListActivity.class.getName(), opened(main));

        // from home, a house check still pending here ("01") is asked of the server first: it is done there
        SelletorApplication.Instance().getUserInfo().setMainCheckStatus("01");
        // The user's status is set to "01" before this jump. The remote-door screen is started
        // only after a wait, not at once.
        new ServiceContext().jump(new ServiceJumpBean(main, "远程开门", "ET9924", "15", "00", ""));
        SignedInUser.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(RemoteOpenDoorActivity.class.getName(), opened(main));
    }

    @Test
    public void aServiceNeedingAVerifiedHouseAsksForVerificationFirst() {
        SignedInUser.signIn().setMainCheckStatus("00");
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ServiceContext routing = new ServiceContext();

        // With "00" on both the user and the bean, nothing is started and the verification dialog
        // is shown instead.
        routing.jump(new ServiceJumpBean(from, "远程开门", "ET9924", "15", "00", "1.0.0"));
        assertNull(opened(from));
        assertEquals("请先进行房屋认证", dialogText());
        // Confirming the dialog starts MyHouseNewActivity, the screen where a house is verified.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(MyHouseNewActivity.class.getName(), opened(from));

        // the points page (LS101) and services that need no verification open all the same
        routing.jump(new ServiceJumpBean(from, "积分", "LS101", "14", "00", "1.0.0"));
        // LS101 with the same "00" flags opens directly, so the verification gate does not apply
        // to this code.
        assertEquals(UserIntegralActivity.class.getName(), opened(from));
        // The same ET9924 code with "01" in the bean opens at once, so the bean's fifth argument
        // decides whether the gate applies.
        routing.jump(new ServiceJumpBean(from, "远程开门", "ET9924", "15", "01", "1.0.0"));
        assertEquals(RemoteOpenDoorActivity.class.getName(), opened(from));
    }

    @Test
    public void aTouristIsAskedToLogInFirst() {
        // setTourist is called on the value signIn returns, which turns the signed-in user into a
        // tourist for both jumps below.
        SignedInUser.signIn().setTourist(true);
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A web address built from SERVER_URL gets the same login prompt that the function code
        // LS101 gets further down.
        new ServiceContext().jump(new ServiceJumpBean(from, "充值", CommonLibConfig.SERVER_URL + "gshop/charge/index.html", "", "01", ""));
        assertNull(opened(from));
        assertEquals("请登录后继续操作", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(LoginActivity.class.getName(), opened(from));

        // A fresh ServiceContext shows the same prompt, so the gate does not depend on a
        // particular routing instance.
        new ServiceContext().jump(new ServiceJumpBean(from, "积分", "LS101", "14", "01", ""));
        assertNull(opened(from));
        assertEquals("请登录后继续操作", dialogText());
    }

    @Test
    public void aServiceThisVersionCannotOpenAsksForAnUpdate() {
        SignedInUser.signIn();
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ServiceContext routing = new ServiceContext();
        // Both cases below are expected to show this one message.
        String update = "为了提供更好的体验,该功能已经优化升级,请更新至最新版本,谢谢!";

        // a newer minimum version than the app's (6.4.4)
        routing.jump(new ServiceJumpBean(from, "远程开门", "ET9924", "15", "01", "6.5.0"));
        // The app reports version 6.4.4, as AboutUsActivityTest checks, so a minimum of 6.5.0 is
        // newer and nothing opens.
        assertNull(opened(from));
        assertEquals(update, dialogText());
        // The dialog is dismissed so that dialogText returns null unless the next jump shows a new
        // one. Without this, the old dialog would satisfy the next assertion on its own.
        ShadowDialog.getLatestDialog().dismiss();

        // a code no strategy knows
        routing.jump(new ServiceJumpBean(from, "新服务", "ET9999X", "99", "01", ""));
        // A code that no strategy handles gets the update prompt instead of an error, even when
        // the bean gives no minimum version.
        assertNull(opened(from));
        assertEquals(update, dialogText());
    }

    @Test
    public void aWebAddressOpensInTheBrowserAndInsideItReplacesThePage() {
        SignedInUser.signIn();
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        String page = CommonLibConfig.H5_URL + "life/clean.html";
        new ServiceContext().jump(new ServiceJumpBean(from, "家政保洁", page, "", "01", ""));
        Intent browse = shadowOf(from).getNextStartedActivity();
        assertEquals(PelreRenH5Activity.class.getName(), browse.getComponent().getClassName());

        // The browser is built from the exact Intent the first jump produced, so it carries the
        // same extras that a real start would.
        PelreRenH5Activity browser = Robolectric.buildActivity(PelreRenH5Activity.class, browse).setup().get();
        String next = CommonLibConfig.H5_URL + "life/laundry.html";
        new ServiceContext().jump(new ServiceJumpBean(browser, "洗衣服务", next, "", "01", ""));
        // When the jump comes from inside PelreRenH5Activity, no new activity is started; the
        // address goes to the existing WebView wv_detail instead.
        assertNull(shadowOf(browser).getNextStartedActivity());
        String loaded = shadowOf((android.webkit.WebView) browser.findViewById(R.id.wv_detail)).getLastLoadedUrl();
        // startsWith is used instead of equals, so text appended after the page address does not
        // fail the check.
        assertTrue(loaded, loaded.startsWith(next));
    }

    /** The taxi service opens DiDi, or asks to install it. */
    @Test
    public void theTaxiServiceOpensDiDi() {
        SignedInUser.signIn();
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // No launcher activity is registered yet for the taxi app's package, so the jump only
        // shows a toast asking the user to install it.
        new ServiceContext().jump(new ServiceJumpBean(from, "滴滴出行", "ET9906", "20", "01", ""));
        assertNull(opened(from));
        assertEquals("赶紧下载安装滴滴出行吧", ShadowToast.getTextOfLatestToast());

        // Registers a launcher ResolveInfo for the package, so the package manager finds its main
        // activity and the second jump starts that activity by class name.
        Intent didi = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.sdu.didi.psnger");
        shadowOf(from.getPackageManager()).addResolveInfoForIntent(didi, resolve("com.sdu.didi.psnger", "com.sdu.didi.psnger.Main"));
        new ServiceContext().jump(new ServiceJumpBean(from, "滴滴出行", "ET9906", "20", "01", ""));
        assertEquals("com.sdu.didi.psnger.Main", opened(from));
    }

    /**
     * Fills in only the package name and the class name, because those are all the started
     * Intent's component is compared against.
     */
    private static ResolveInfo resolve(String pkg, String cls) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = cls;
        return info;
    }
}
