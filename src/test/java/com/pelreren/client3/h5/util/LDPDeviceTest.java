package com.pelreren.client3.h5.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.Manifest;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.anno.AnnoListActivity;
import com.pelreren.client3.door.RemoteOpenDoorActivity;
import com.pelreren.client3.h5.AudioOrVideoActivity;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.lib3.config.CommonLibConfig;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.util.vedio.VideoChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * A page of the app browser calls native features through the bridge (ldjsbridge://device/...),
 * as LDJSBridge in the page does, and gets its answer back in the page.
 */
@RunWith(RobolectricTestRunner.class)
public class LDPDeviceTest {

    private PelreRenH5Activity browser;
    private WebView web;

    @Before
    public void openAPage() {
        SignedInUser.signIn();
        String page = CommonLibConfig.H5_URL + "gshop/index.html";
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PelreRenH5Activity.startH5Activity(from, page, "商城");
        browser = Robolectric.buildActivity(PelreRenH5Activity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        web = browser.findViewById(R.id.wv_detail);
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
    }

    /** The page's call: the action, its callback id (the action's name here) and its parameter object. */
    private void callNative(String action, String params) {
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ldjsbridge://device/" + action
                + "?callbackId=" + action + "&params=" + Uri.encode("[" + params + "]"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String answer() {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private Intent started() {
        return shadowOf(browser).getNextStartedActivity();
    }

    /** The page asks for the user; after the user's consent (asked once) it gets the signed-in user. */
    @Test
    public void thePageGetsTheUserAfterConsent() {
        callNative("getUserInfo", "{}");
        DialogFragment consent = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("AuthFragment");
        consent.getDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answer(), answer().contains("callbackFromNative(\"getUserInfo\",")
                && answer().contains("\"userId\":\"10001\"") && answer().contains("\"projectCode\":\"P001\""));

        callNative("getSessionInfo", "{}");
        assertTrue(answer(), answer().contains("callbackFromNative(\"getSessionInfo\",") && answer().contains("P001"));
    }

    /** The page starts the app's payment of its order. */
    @Test
    public void thePageStartsNativePay() {
        callNative("PelreRenPay", "{\"orderNo\":\"GS1001\",\"amount\":\"12.50\",\"objectID\":\"7\",\"shopID\":\"S1\"}");
        Intent pay = started();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("GS1001", pay.getStringExtra("carOrderID"));
        assertEquals("12.50", pay.getStringExtra("payCount"));
        assertEquals(3, pay.getIntExtra("tradeType", 0));
    }

    /** The page opens a native screen through the service routing. */
    @Test
    public void thePageOpensANativeService() {
        callNative("jumpNativeService", "{\"data\":\"{\\\"functionUrl\\\":\\\"ET9924\\\",\\\"needVerify\\\":\\\"01\\\"}\"}");
        assertEquals(RemoteOpenDoorActivity.class.getName(), started().getComponent().getClassName());
        // the older form: a local page by its code (ServiceUtils)
        callNative("goLocalPage", "{\"type\":2,\"code\":\"\",\"name\":\"社区公告\",\"url\":\"ET9902\",\"needVerify\":\"01\"}");
        assertEquals(AnnoListActivity.class.getName(), started().getComponent().getClassName());
    }

    /** A WeChat mini program asks first; without WeChat the user is told to install it. */
    @Test
    public void aWeChatMiniProgramNeedsWeChat() {
        callNative("goToWXMiniProgram", "{\"wxAppId\":\"gh_0001\",\"path\":\"pages/index\",\"openType\":0}");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否跳转至第三方微信小程序", ((TextView) ask.findViewById(R.id.content_text)).getText().toString());
        ask.findViewById(R.id.confirm_button).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    /** The page records audio for its form and gets the uploaded recording's address. */
    @Test
    public void thePageRecordsAudio() {
        shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // the device's player reads the recording's length: two seconds
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        callNative("startAudioRecording", "{}");
        Intent recorder = started();
        assertEquals(AudioOrVideoActivity.class.getName(), recorder.getComponent().getClassName());
        Robolectric.buildActivity(AudioOrVideoActivity.class, recorder).setup();
        SignedInUser.await(() -> true);
        callNative("stopAudioRecording", "{}");
        SignedInUser.await(() -> answer() != null && answer().contains("stopAudioRecording"));
        String answer = answer().replace("\\/", "/");
        assertTrue(answer, answer.contains("\"audioUrl\":\"" + SystemConfig.IMG_SERVER) && answer.contains("\"audioDuration\":\"2\""));
    }

    /** The page stops a recording and at once starts the next: the first reaches the page while the next runs. */
    @Test
    public void aRecordingStartedRightAfterAStopLeavesTheFirstWhole() {
        shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // the microphone hands over its sound two seconds at a time
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return sizeInBytes;
            }
        });
        callNative("startAudioRecording", "{}");
        Robolectric.buildActivity(AudioOrVideoActivity.class, started()).setup();
        callNative("stopAudioRecording", "{}");
        callNative("startAudioRecording", "{}");
        Robolectric.buildActivity(AudioOrVideoActivity.class, started()).setup();
        SignedInUser.await(() -> answer() != null && answer().contains("stopAudioRecording"));
        String first = answer();
        assertTrue(first, first.replace("\\/", "/").contains("\"audioUrl\":\"" + SystemConfig.IMG_SERVER));
        // the second recording ends too, before the test does
        callNative("stopAudioRecording", "{}");
        SignedInUser.await(() -> answer().contains("stopAudioRecording") && !answer().equals(first));
    }

    /** The page opens the camera without the optional crop flag: after consent the camera opens. */
    @Test
    public void thePageOpensTheCameraWithoutTheCropFlag() {
        shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        callNative("openCamera", "{}");
        DialogFragment consent = (DialogFragment) browser.getSupportFragmentManager().findFragmentByTag("AuthFragment");
        consent.getDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started().getAction());
    }

    /** The page asks for a video from the album of a phone that has none: the album opens, empty. */
    @Test
    public void theVideoAlbumOfAPhoneWithoutVideosOpensEmpty() {
        shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        callNative("getVideo", "{\"getVideoType\":\"1\"}");
        AudioOrVideoActivity chooser = Robolectric.buildActivity(AudioOrVideoActivity.class, started()).setup().get();
        VideoChooseActivity album = Robolectric.buildActivity(VideoChooseActivity.class, shadowOf(chooser).getNextStartedActivity()).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        SignedInUser.await(() -> !loading.isShowing());
        assertEquals(0, ((RecyclerView) album.findViewById(R.id.rv_vedio_pic)).getAdapter().getItemCount());
    }
}
