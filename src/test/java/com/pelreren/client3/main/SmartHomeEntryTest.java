package com.pelreren.client3.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.syvito.base.PluginProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** The verified owner enters the smart-home kit from Mine's smart-home card. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeEntryTest {

    private static void file(File file, long size) throws IOException {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }

    @Test
    public void theOwnerEntersTheKit() throws IOException {
        // the kit's native libraries (armeabi-v7a, Robolectric's ABI) were fetched on an earlier entry
        Context app = RuntimeEnvironment.getApplication();
        File so = new File(app.getFilesDir(), "dy_So/608");
        file(new File(so, "xj608_armeabi-v7a.7z"), 4196281);
        file(new File(so, "xj608_armeabi-v7a/libHCCore.so"), 2496532);
        file(new File(so, "xj608_armeabi-v7a/libmsc.so"), 2215900);
        // Robolectric binds no service: the plug-in process the kit binds while it starts
        PluginProcess.bind(RuntimeEnvironment.getApplication());
        SignedInUser.signIn();
        SelletorApplication.disableNeedGuide();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_mine).performClick();
        main.findViewById(R.id.cl_smart_home).performClick();
        Intent loading = shadowOf(main).getNextStartedActivity();
        assertEquals(DataLoadingActivity.class.getName(), loading.getComponent().getClassName());

        Robolectric.buildActivity(DataLoadingActivity.class, loading).setup();
        // the token hand-over: the kit asks the app (AuthBroadManagerUnit), signs in with the token, opens its main screen
        SignedInUser.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MainKitActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
