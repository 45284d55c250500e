package com.pelreren.client3;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.pelreren.client3.service.SignedInUser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.reflect.Method;
import java.nio.file.Path;

/**
 * The app as every test runs it (Robolectric takes the Test-named class beside the manifest's): after
 * each test the answers its pages still had on their way arrive within that test, not in the next one,
 * where its pages' lists would be filled without that test's signed-in user; then its windows (screens,
 * dialogs, popups) are taken off, so that the next test neither finds them nor lays them out.
 */
public class TestSelletorApplication extends SelletorApplication implements TestLifecycleApplication {

    /** The phone's external storage (its files and cache directories), the same in every test of the sandbox: the first test's. */
    private static Path files;
    private static Path storage;

    /**
     * Every test keeps the external storage of the first: Robolectric gives each test new directories,
     * while the code keeps paths in statics made once in the process (the kit's ConstantUtil.APKPATH,
     * FileProvider's roots, Glide's cache), which would point into an earlier test's directory.
     */
    @Override
    public void beforeTest(Method method) {
        if (files == null) {
            files = RuntimeEnvironment.getTempDirectory().createIfNotExists("external-files");
            storage = RuntimeEnvironment.getTempDirectory().createIfNotExists("external-cache");
        }
        ShadowEnvironment.setExternalStoragePublicDirectory(files);
        ShadowEnvironment.setExternalStorageDirectory(storage);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        SignedInUser.settle();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) {
                windows.removeView(root, true);
            }
        }
    }
}
