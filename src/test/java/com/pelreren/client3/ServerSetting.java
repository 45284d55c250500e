package com.pelreren.client3;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import standin.Backend;

/**
 * Runs before any test of the JVM (surefire listener): starts the stand-in backend once and sets
 * the server setting (community.server) that CommonLibConfig reads once. Also lets Retrofit deliver
 * its callbacks on the main looper as on a device (its platform check reads java.vm.name).
 */
public class ServerSetting extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        System.setProperty("java.vm.name", "Dalvik");
        Backend.startOnce();
    }
}
