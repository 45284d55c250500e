/*
 * Builds and launches the system package installer for a downloaded apk file. install first stores
 * the application context and then asks getInstallAppIntent for the intent; that intent relies on
 * the stored context to build a FileProvider content URI and grants the installer read access to
 * it.
 */
package com.pelreren.client3.user.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的 apk
 */
public class ApkInstallUtils {

    /**
     * Shared static state: getInstallAppIntent returns null until setApplicationContext or install
     * has run at least once.
     */
    private static Context applicationContext;

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static void install(Context context, File apkFile) {
        // Must come before getInstallAppIntent, which checks applicationContext and returns null
        // when it is unset.
        setApplicationContext(context);
        Intent intent = getInstallAppIntent(apkFile);
        if (intent != null) {
            // A null intent means the file is missing or cannot be shared; nothing is started and
            // the caller is not told.
            context.startActivity(intent);
        }
    }

    /**
     * The system installer intent for the file, or null when the file cannot be shared (no file,
     * no FileProvider for it).
     */
    public static Intent getInstallAppIntent(File apkFile) {
        if (applicationContext == null || apkFile == null || !apkFile.exists()) {
            return null;
        }
        Uri uri;
        try {
            // The authority is the package name plus ".FileProvider" and must match a provider
            // declared by the app; getUriForFile throws IllegalArgumentException when the file
            // lies outside that provider's configured paths.
            uri = FileProvider.getUriForFile(applicationContext,
                    applicationContext.getPackageName() + ".FileProvider", apkFile);
        } catch (IllegalArgumentException e) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the stored application context start the activity too;
        // GRANT_READ_URI_PERMISSION lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
