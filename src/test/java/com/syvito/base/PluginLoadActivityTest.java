package com.syvito.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.base.baselib.BaseTools;
import com.pelreren.iehp.smart.shlib.SHSDK;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ParamsBean;
import com.pelreren.iehp.smart.shlib.constants.ConstantUrl;
import com.pelreren.lib3.config.CommonLibConfig;
import com.syvito.R;
import com.syvito.utils.CommonHelper;
import com.syvito.utils.PluginHelper;
import com.syvito.utils.PluginListManager;
import com.syvito.utils.PluginManager;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** PL01/PL02: the smart-home kit starts the plug-in manager; a device whose type is a plug-in opens PluginLoadActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginLoadActivityTest {
    private Application app;
    private Activity home;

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
        // what SHUIKitImpl.init does up to PluginManager.init
        MMKV.initialize(app);
        SHSDK.init(app);
        ConstantUrl.IP_BASE_URL = CommonLibConfig.SERVER_SETTING + "sh";
        ConstantUrl.IP_BASE_SCENE_URL = CommonLibConfig.SERVER_SETTING + "dfs";
        ConstantUrl.IP_BASE_H5_URL = CommonLibConfig.SERVER_SETTING + "shh5";
        PluginProcess.bind(app);
        PluginManager.init(app);
        await("manager and plug-in list", () -> PluginHelper.getInstance().getUsingManager().getSubVersion() == 27
                && PluginListManager.INSTANCE.findPlugin("768_424", CommonHelper.getENTER_ID_CONTROL()) != null);
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the load screen the program opened and waits until it is done. */
    private PluginLoadActivity load() throws InterruptedException {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginLoadActivity.class.getName(), intent.getComponent().getClassName());
        PluginLoadActivity activity = Robolectric.buildActivity(PluginLoadActivity.class, intent).setup().get();
        await("load screen done", activity::isFinishing);
        return activity;
    }

    @Test
    public void pluginDeviceDownloadsLoadsAndEntersThePlugin() throws Exception {
        String target = CommonHelper.makeTarget(768, 424, 1, 1);
        assertTrue(CommonHelper.isPlugin(CommonHelper.getENTER_ID_CONTROL(), target, new Device()));
        Bundle extras = new Bundle();
        extras.putLong("GSH_KEY_ROOM_ID", 50001);
        PluginLoadActivity.startPlugin(home, CommonHelper.getENTER_ID_CONTROL(), target, extras);

        PluginLoadActivity activity = load();
        assertEquals("海尔空调", ((TextView) activity.findViewById(R.id.tv_plugin_name)).getText().toString());
        Intent plugin = PluginProcess.nextStartedActivity();
        assertEquals("com.plugin_haier.control.HaierAirControlActivity", plugin.getComponent().getClassName());
        assertEquals(50001, plugin.getLongExtra("GSH_KEY_ROOM_ID", 0));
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
