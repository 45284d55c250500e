package com.syvito.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.baselib.BaseTools;
import com.pelreren.client3.LoginSession;
import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ParamsBean;
import com.pelreren.lib3.config.CommonLibConfig;
import com.plugin_infrared.control.InfraredAirControlActivity;
import com.syvito.R;
import com.syvito.utils.CommonHelper;
import com.syvito.utils.PluginHelper;
import com.syvito.utils.PluginListManager;
import com.syvito.utils.PluginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The smart-home kit starts the plug-in manager; a device whose type is a plug-in opens PluginLoadActivity. */
@RunWith(RobolectricTestRunner.class)
public class PluginLoadActivityTest {
    private Application app;
    private Activity home;
    private ActivityController<MainKitActivity> kit;

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the kit's start (SHUIKitImpl.init) starts the plug-in manager
        KitSession.start();
        await("manager and plug-in list", () -> PluginHelper.getInstance().getUsingManager().getSubVersion() == 27
                && PluginListManager.INSTANCE.findPlugin("768_424", CommonHelper.getENTER_ID_CONTROL()) != null);
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Closes the kit's main screen once its pages' requests have been answered; the stand-in back to its seed. */
    @After
    public void close() {
        KitSession.settle();
        if (kit != null) {
            kit.pause().stop().destroy();
        }
        LoginSession.resetBackend();
    }

    /** Opens the load screen the program opened and waits until it is done. */
    private PluginLoadActivity load() throws InterruptedException {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginLoadActivity.class.getName(), intent.getComponent().getClassName());
        PluginLoadActivity activity = Robolectric.buildActivity(PluginLoadActivity.class, intent).setup().get();
        await("load screen done", activity::isFinishing);
        return activity;
    }

    /** The seeded air conditioner tapped on the kit's home: its plug-in is downloaded, loaded and shows the device. */
    @Test
    public void theSeededAirConditionerOpensItsPlugin() throws Exception {
        kit = Robolectric.buildActivity(MainKitActivity.class).setup();
        MainKitActivity main = kit.get();
        View[] card = new View[1];
        KitSession.await(() -> {
            View screen = main.getWindow().getDecorView();
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1080, 1920);
            ArrayList<View> found = new ArrayList<>();
            screen.findViewsWithText(found, "客厅空调", View.FIND_VIEWS_WITH_TEXT);
            for (View name : found) {
                if (name.isShown() && name.getId() == com.pelreren.iehp.smart.shkit.R.id.tv_device_name) {
                    card[0] = name;
                }
            }
            return card[0] != null;
        });
        while (!(card[0].getParent() instanceof RecyclerView)) {
            card[0] = (View) card[0].getParent();
        }
        // what the home page opened before the tap
        shadowOf(main).clearNextStartedActivities();
        card[0].performClick();

        PluginLoadActivity loading = KitSession.next(main, PluginLoadActivity.class);
        assertEquals("红外空调", ((TextView) loading.findViewById(R.id.tv_plugin_name)).getText().toString());
        await("plug-in loaded", loading::isFinishing);
        Intent plugin = PluginProcess.nextStartedActivity();
        assertEquals(InfraredAirControlActivity.class.getName(), plugin.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(InfraredAirControlActivity.class, plugin).setup().get();
        assertTrue(LoginSession.shows(screen, "客厅空调"));
        assertTrue(LoginSession.shows(screen, "在线"));
    }

    @Test
    public void managerAndBaseAreKeptUpToDate() throws Exception {
        // the kit's start replaced the packaged manager (-1@26) by the server's -1@27
        File dir = BaseTools.getPluginSaveFileDir();
        assertTrue(new File(dir, "-1@27@38@manager@0.apk").exists());
        // a plug-in built for a newer base (main version 3) asks for the base update first
        PluginLoadActivity.startPlugin(home, CommonHelper.getENTER_ID_CONTROL(), "16_412_1_1", null);
        load();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginUpdateActivity.class.getName(), update.getComponent().getClassName());
        PluginUpdateActivity updateActivity = Robolectric.buildActivity(PluginUpdateActivity.class, update).setup().get();
        updateActivity.findViewById(R.id.tv_update).performClick();
        await("base updated", updateActivity::isFinishing);
        assertEquals(3, PluginHelper.getInstance().getCurUsingMainVersion());
        await("old base removed", () -> !new File(dir, "2@8@30@loader@1.so").exists());

        load();
        Intent plugin = PluginProcess.nextStartedActivity();
        assertEquals("com.plugin_lecheng.control.LeChengPlayActivity", plugin.getComponent().getClassName());
        assertEquals("lc", plugin.getStringExtra("sdk"));
    }

    /** The newer base's package is on the phone already (fetched ahead of the update): the update takes it and completes. */
    @Test
    public void aBaseUpdateWhosePackageIsThereAlreadyCompletes() throws Exception {
        File dir = BaseTools.getPluginSaveFileDir();
        try {
            try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "cdn/plugin/3@1@31@loader@1.so").openStream()) {
                Files.copy(in, new File(dir, "3@1@31@loader@1.so").toPath());
            }
            PluginLoadActivity.startPlugin(home, CommonHelper.getENTER_ID_CONTROL(), "16_412_1_1", null);
            load();
            Intent update = shadowOf(app).getNextStartedActivity();
            assertEquals(PluginUpdateActivity.class.getName(), update.getComponent().getClassName());
            PluginUpdateActivity updateActivity = Robolectric.buildActivity(PluginUpdateActivity.class, update).setup().get();
            updateActivity.findViewById(R.id.tv_update).performClick();
            await("base updated", updateActivity::isFinishing);
            assertEquals(3, PluginHelper.getInstance().getCurUsingMainVersion());
            load();
            assertEquals("com.plugin_lecheng.control.LeChengPlayActivity", PluginProcess.nextStartedActivity().getComponent().getClassName());
        } finally {
            // the base packaged with the app again, as the next test expects
            for (File file : dir.listFiles()) {
                if (file.getName().startsWith("3@")) {
                    file.delete();
                }
            }
            PluginHelper.getInstance().init(app);
        }
    }

    /** The base update's package cannot be downloaded: the update screen says so and closes, the base stays. */
    @Test
    public void aFailedBaseUpdateSaysSo() throws Exception {
        String plugins;
        try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/plugins").openStream()) {
            plugins = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        HttpURLConnection post = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "stub/data/plugins").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(plugins.replace("cdn/plugin/3@1@31@loader@1.so", "gone/3@1@31@loader@1.so").getBytes(StandardCharsets.UTF_8));
        }
        post.getInputStream().close();

        PluginLoadActivity.startPlugin(home, CommonHelper.getENTER_ID_CONTROL(), "16_412_1_1", null);
        load();
        Intent update = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginUpdateActivity.class.getName(), update.getComponent().getClassName());
        PluginUpdateActivity updateActivity = Robolectric.buildActivity(PluginUpdateActivity.class, update).setup().get();
        updateActivity.findViewById(R.id.tv_update).performClick();
        await("update screen closed", updateActivity::isFinishing);
        assertTrue(ShadowToast.showedToast("更新失败，请稍后再试"));
        assertEquals(2, PluginHelper.getInstance().getCurUsingMainVersion());
    }

    /** After the start's refresh, the manager checks again every 5 minutes and takes a newer manager posted since. */
    @Test
    public void aLaterCheckTakesANewerManager() throws Exception {
        File dir = BaseTools.getPluginSaveFileDir();
        try {
            newInstall(dir);
            await("first refresh", () -> PluginHelper.getInstance().getUsingManager().getSubVersion() == 27);
            String plugins;
            try (InputStream in = new URL(CommonLibConfig.SERVER_SETTING + "stub/data/plugins").openStream()) {
                plugins = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            HttpURLConnection post = (HttpURLConnection) new URL(CommonLibConfig.SERVER_SETTING + "stub/data/plugins").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            try (OutputStream out = post.getOutputStream()) {
                out.write(plugins.replace("\"subVersion\":27", "\"subVersion\":28").replace("-1@27@", "-1@28@").getBytes(StandardCharsets.UTF_8));
            }
            post.getInputStream().close();

            // five minutes on, and on again while a check still on its way makes the next one skip
            await("newer manager", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
                return PluginHelper.getInstance().getUsingManager().getSubVersion() == 28;
            });
            assertTrue(new File(dir, "-1@28@38@manager@0.apk").exists());
        } finally {
            // the next start finds the manager of the stand-in's seed again
            new File(dir, "-1@28@38@manager@0.apk").delete();
        }
    }

    /**
     * The plug-in host as a new install starts it (what the kit's start does, PluginManager.init): the
     * manager of the run so far stopped as a refresh stops it, the downloaded managers gone.
     */
    private void newInstall(File dir) throws Exception {
        PluginManager host = PluginManager.getInstance();
        host.getPluginManager().enter(app, 444, null, null);
        Field loaded = PluginManager.class.getDeclaredField("mPluginManager");
        loaded.setAccessible(true);
        loaded.set(host, null);
        for (File file : dir.listFiles()) {
            if (file.getName().startsWith("-1@")) {
                file.delete();
            }
        }
        PluginManager.init(app);
    }

    @Test
    public void aControlTargetOfTypeAndModelIsDecided() {
        // a target of the device type and model only, as the plug-in list's business targets are
        assertTrue(CommonHelper.isPlugin(CommonHelper.getENTER_ID_CONTROL(), "768_424", new Device()));
    }

    @Test
    public void hostQueriesGoToTheManagerPartTheirIdNames() {
        // 1009: the activity manager asks PluginUser; the host's own air conditioners stay in the host
        assertTrue(CommonHelper.isPlugin(CommonHelper.getENTER_ID_CONTROL(), "768_424_1_1", new Device()));
        assertFalse(CommonHelper.isPlugin(CommonHelper.getENTER_ID_CONTROL(), "768_1_1_1", new Device()));
        assertTrue(CommonHelper.isPlugin(CommonHelper.getENTER_ID_CONTROL(), "9999"));
        // 3001 and 2005/2002: the common part with the device descriptions
        assertTrue(CommonHelper.isSensorDevice(40));
        assertFalse(CommonHelper.isSensorDevice(768));
        ArrayList<ParamsBean> params = new ArrayList<>(Arrays.asList(new ParamsBean("04030000050002", 10, null),
                new ParamsBean("03030000070001", 26, null), new ParamsBean("04030000050001", 3, null)));
        assertEquals("开 | 26℃ | 制冷", CommonHelper.getHomeDeviceState(0x300, params));
        assertEquals(4, CommonHelper.getDefaultExtParam(0x300, 0, 1, 1, 1, 1, "").size());
    }
}
