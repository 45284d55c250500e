package com.pelreren.iehp.smart.shkit.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.activity.my.update.ApkFileUtil;
import com.pelreren.iehp.smart.shkit.activity.my.update.UpdateService;
import com.pelreren.iehp.smart.shkit.h5.SmartHomeH5Activity;
import com.pelreren.iehp.smart.shkit.view.UpdateDialog;
import com.pelreren.iehp.smart.shlib.http.OkHttpManager;
import com.pelreren.client3.LoginSession;
import com.pelreren.lib3.config.CommonLibConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.squareup.okhttp.Interceptor;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;


/** The kit's main screen as the host opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainKitActivityTest {

    /** The drawer lists the user's families; tapping the other one makes it the current family. */
    @Test
    public void anotherFamilyIsChosenInTheDrawer() throws Exception {
        KitSession.start();
        MainKitActivity main = open();
        RecyclerView families = main.findViewById(R.id.rv_family);
        KitSession.await(() -> families.getAdapter() != null && families.getAdapter().getItemCount() == 2);
        families.measure(0, 0);
        families.layout(0, 0, 1000, 2000);
        View parents = null;
        for (int i = 0; i < families.getChildCount(); i++) {
            if ("父母家".contentEquals(((TextView) families.getChildAt(i).findViewById(R.id.tv_name)).getText())) {
                parents = families.getChildAt(i);
            }
        }
        parents.performClick();
        // the kit takes the new family only once the cloud has stored it
        KitSession.await(() -> SHUIKitImpl.getInstance().getAppUserInfo().getCurrentFamilyId() == 30002L);
    }

    /** A home tile shows its device's state (卧室灯 on, as the gateway reports it) whole, inside its card. */
    @Test
    public void aHomeTileShowsTheLightsStateInsideItsCard() throws Exception {
        KitSession.start();
        KitSession.addGateway(90001L, "客厅网关");
        MainKitActivity main = open();
        View card = KitSession.shows(main, "卧室灯");
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        TextView state = card.findViewById(R.id.tv_online_status);
        KitSession.await(() -> "开".contentEquals(state.getText()));
        layout(main);
        assertTrue(state.getHeight() > 0 && state.getTop() >= 0 && state.getBottom() <= card.getHeight());
    }

    /** The Play tab lists the cloud's recommended content; a tapped item opens its page. */
    @Test
    public void thePlayTabOpensARecommendedItem() throws Exception {
        KitSession.start();
        MainKitActivity main = open();
        main.findViewById(R.id.tv_play).performClick();
        layout(main);
        KitSession.await(() -> {
            RecyclerView list = main.findViewById(R.id.rv_hot);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
        RecyclerView hot = main.findViewById(R.id.rv_hot);
        hot.measure(0, 0);
        hot.layout(0, 0, 1000, 2000);
        hot.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        while (page != null && !SmartHomeH5Activity.class.getName().equals(page.getComponent().getClassName())) {
            page = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(page.getStringExtra("url").contains("playDetails?title=一键回家&fodderId=2&familyId=30001"));
    }

    /** A scene card of the home page runs its scene with one tap. */
    @Test
    public void aHomeSceneCardRunsItsScene() throws Exception {
        KitSession.start();
        MainKitActivity main = open();
        AtomicReference<View> card = new AtomicReference<>();
        KitSession.await(() -> {
            layout(main);
            card.set(main.findViewById(R.id.img_bg));
            return card.get() != null;
        });
        String scene = ((TextView) ((View) card.get().getParent()).findViewById(R.id.tv_title)).getText().toString();
        card.get().performClick();
        String id = "回家".equals(scene) ? "70001" : "70002";
        KitSession.await(() -> {
            try {
                return KitSession.stubData("sceneRuns").contains(id);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The My tab's mall opens in WeChat; on a phone without WeChat the kit asks to install it. */
    @Test
    public void theMallAsksForWeChatWhenItIsMissing() throws Exception {
        KitSession.start();
        MainKitActivity main = open();
        main.findViewById(R.id.tv_me).performClick();
        layout(main);
        // ButterKnife takes the next tap once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_shopping_mall).performClick();
        KitSession.await(() -> KitSession.toasts().contains("请先安装微信"));
    }

    /**
     * The My tab asks for the unread messages; the user leaves the kit before the answer, and the phone
     * has no network: the closed page takes the failure quietly.
     */
    @Test
    public void anUnreadCheckFailingAfterTheUserLeftIsTakenQuietly() throws Exception {
        KitSession.start();
        MainKitActivity main = open();
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch left = new CountDownLatch(1);
        // no network for the unread check: it fails to connect once the user has left
        Interceptor noNetwork = chain -> {
            if (!chain.request().urlString().contains("msg/updateMsg")) {
                return chain.proceed(chain.request());
            }
            asked.countDown();
            try {
                left.await(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            throw new ConnectException("Failed to connect to " + chain.request().url().getHost());
        };
        OkHttpManager.getInstance().getClient().interceptors().add(noNetwork);
        try {
            main.findViewById(R.id.tv_me).performClick();
            layout(main);
            KitSession.await(() -> asked.getCount() == 0);
            shown.pause().stop().destroy();
            shown = null;
            left.countDown();
            KitSession.settle();
        } finally {
            left.countDown();
            OkHttpManager.getInstance().getClient().interceptors().remove(noNetwork);
        }
        assertFalse(KitSession.toasts().contains("网络未连接"));
    }

    /** The main screen offers the cloud's newer kit version; "update now" downloads it from the stand-in. */
    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        KitSession.start();
        String apk = CommonLibConfig.SERVER_SETTING + "cdn/shkit/v9.9.9.apk";
        HttpURLConnection post = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "stub/data/appVersions").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(("[{\"force\": 1, \"version\": \"v9.9.9\", \"url\": \"" + apk + "\", \"ext\": \"更稳定\"}]").getBytes(StandardCharsets.UTF_8));
        }
        post.getInputStream().close();
        MainKitActivity main = open();
        // other answers may open their dialogs after it
        KitSession.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog));
        Dialog offer = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog).findFirst().get();
        assertEquals("发现新版本 V9.9.9", ((TextView) offer.findViewById(R.id.tv_title)).getText().toString());
        offer.findViewById(R.id.btn_confirm).performClick();
        Intent download;
        do {
            download = shadowOf(main).getNextStartedService();
        } while (!new ComponentName(main, UpdateService.class).equals(download.getComponent()));
        assertEquals(apk, download.getStringExtra("apkURL"));
        Robolectric.buildService(UpdateService.class, download).create().startCommand(0, 1);
        KitSession.await(() -> ApkFileUtil.updateFile != null && ApkFileUtil.updateFile.exists());
        assertEquals("stand-in download shkit/v9.9.9.apk", new String(Files.readAllBytes(ApkFileUtil.updateFile.toPath()), StandardCharsets.UTF_8));
    }

    private ActivityController<MainKitActivity> shown;

    /**
     * Closes the main screen once what its pages asked for has been answered (a later answer would run on
     * the closed page, with the user it cleared), so its pages stop listening to the kit's events, and the link to
     * the gateway; the stand-in back to its seed.
     */
    @After
    public void close() {
        KitSession.settle();
        if (shown != null) {
            shown.pause().stop().destroy();
        }
        KitSession.close();
        LoginSession.resetBackend();
    }

    /**
     * The main screen shown, its tab pages laid out, once its pages' first answers have arrived (its drawer
     * shows the families cached before then, which the home page cannot switch to yet).
     */
    private MainKitActivity open() {
        shown = Robolectric.buildActivity(MainKitActivity.class).setup();
        MainKitActivity main = shown.get();
        layout(main);
        KitSession.settle();
        return main;
    }

    /** A layout pass of the whole screen, as the phone's next frame does (the tab pager fills its pages then). */
    private static void layout(MainKitActivity main) {
        View screen = main.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
