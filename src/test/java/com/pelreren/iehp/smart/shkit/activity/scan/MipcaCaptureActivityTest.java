/*
 * Each test starts the kit, grants the camera permission and builds the scanner with a page type
 * and family id 30001. KitSession.showQr feeds it a code, and the test then expects a particular
 * next activity. A "ScanLogin:" code leads to the login confirmation. A Base64-encoded member JSON
 * leads to AddMemberActivity, with the member and the family id passed on. Plain text leads to
 * ScanFailActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.login.ScanCodeLoginActivity;
import com.pelreren.iehp.smart.shkit.activity.my.family.AddMemberActivity;
import com.pelreren.iehp.smart.shkit.bean.AddUserInformation;
import com.pelreren.iehp.smart.shkit.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Scanning: a scan-to-login code leads to the login confirmation, a member's "my QR code"
 * to adding that member, anything else to the failure page.
 */
@RunWith(RobolectricTestRunner.class)
public class MipcaCaptureActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        // Granted before any scanner is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Runs the scanner through setup; pageType sets which flow it serves, and familyId is what
     * AddMemberActivity is later expected to receive.
     */
    private static MipcaCaptureActivity scanner(int pageType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MipcaCaptureActivity.class);
        intent.putExtra("PageType", pageType);
        intent.putExtra("familyId", 30001L);
        return Robolectric.buildActivity(MipcaCaptureActivity.class, intent).setup().get();
    }

    @Test
    public void aScanLoginCodeIsConfirmedAndSignsThePadIn() throws Exception {
        // The page type is ADD_OTHER, yet the login code must still lead to the login page; the
        // page finishing after its button is pressed is the pass condition.
        MipcaCaptureActivity scan = scanner(MipcaCaptureActivity.ADD_OTHER);
        KitSession.showQr("ScanLogin:pad-1");
        ScanCodeLoginActivity login = KitSession.next(scan, ScanCodeLoginActivity.class);
        login.findViewById(R.id.login_btn).performClick();
        KitSession.await(login::isFinishing);
    }

    @Test
    public void aMembersCodeOpensAddingThatMember() throws Exception {
        MipcaCaptureActivity scan = scanner(MipcaCaptureActivity.ADD_MEMBER);
        String json = "{\"childUserId\":20003,\"childUserPicPath\":\"\",\"childUserPhone\":\"13800000003\",\"childUserName\":\"王五\"}";
        // The JSON is encoded from UTF-8 bytes to Base64; after decoding, childUserId 20003 and
        // the intent's familyId 30001 must both reach AddMemberActivity.
        KitSession.showQr(Base64.encode(json.getBytes("UTF-8")));
        AddMemberActivity add = KitSession.next(scan, AddMemberActivity.class);
        AddUserInformation member = (AddUserInformation) add.getIntent().getSerializableExtra("childUserData");
        assertEquals(20003, member.getChildUserId());
        assertEquals(30001L, add.getIntent().getLongExtra("familyId", 0));
    }

    @Test
    public void anUnknownCodeShowsTheFailurePage() throws Exception {
        MipcaCaptureActivity scan = scanner(MipcaCaptureActivity.ADD_MEMBER);
        KitSession.showQr("hello");
        // The test rests on next finding a started ScanFailActivity; no separate assertion
        // follows.
        KitSession.next(scan, ScanFailActivity.class);
    }

    @Test
    public void backOnTheFailurePageClosesIt() throws Exception {
        MipcaCaptureActivity scan = scanner(MipcaCaptureActivity.ADD_MEMBER);
        KitSession.showQr("hello");
        ScanFailActivity fail = KitSession.next(scan, ScanFailActivity.class);
        // Back on the failure page must finish it.
        fail.onBackPressed();
        assertTrue(fail.isFinishing());
    }
}
