package com.pelreren.client3;

import android.view.View;
import android.view.WindowManagerGlobal;

import com.pelreren.client3.linphone.LinPhoneSDK;
import com.pelreren.client3.service.SignedInUser;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The app as every test runs it (Robolectric takes the Test-named class beside the manifest's): after
 * each test the answers its pages still had on their way arrive within that test, not in the next one,
 * where its pages' lists would be filled without that test's signed-in user; then its windows (screens,
 * dialogs, popups) are taken off, so that the next test neither finds them nor lays them out. Before
 * each test the intercom's last login is put long ago, as in a new process: the app's statics outlive a
 * test, while Robolectric's clock (System.currentTimeMillis here) starts again at 100 ms, so
 * LinPhoneSDK's two-second guard would take the test's login for a repeat of an earlier test's.
 */
public class TestSelletorApplication extends SelletorApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        try {
            Field login = LinPhoneSDK.class.getDeclaredField("loginTimeStamp");
            login.setAccessible(true);
            login.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
