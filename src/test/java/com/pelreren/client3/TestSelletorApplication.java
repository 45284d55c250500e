package com.pelreren.client3;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.pelreren.client3.service.SignedInUser;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as every test runs it (Robolectric takes the Test-named class beside the manifest's): after
 * each test the answers its pages still had on their way arrive within that test, not in the next one,
 * where its pages' lists would be filled without that test's signed-in user; then its windows (screens,
 * dialogs, popups) are taken off, so that the next test neither finds them nor lays them out.
 */
public class TestSelletorApplication extends SelletorApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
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
