/*
 * Runs Android runtime permission requests for an Activity or Fragment host through a builder:
 * with() stores the host, the setters fill in the request code, permissions and rationale, and
 * request() either reports an immediate grant, shows a rationale dialog first, or asks the system.
 * The system's answer must be passed by the host into the static onRequestPermissionsResult, which
 * splits it into granted and denied lists. Callbacks reach the host only when the host itself
 * implements PermissionCallback. The cancel listener is static and is used up by the next
 * request().
 */
package com.pelreren.lib3.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限申请：with(activity/fragment).addRequestCode(code).permissions(...).rationale(...).request()，
 * 结果由宿主的 onRequestPermissionsResult 交给 onRequestPermissionsResult，回调宿主实现的 PermissionCallback
 */
public class PermissionUtils {

    /**
     * Implemented by the host itself; both request() and onRequestPermissionsResult call it only
     * when the host is an instance of this interface.
     */
    public interface PermissionCallback {
        void onPermissionGranted(int requestCode, List<String> perms);

        void onPermissionDenied(int requestCode, List<String> perms);
    }

    /**
     * Called when the user taps cancel in the rationale dialog, just before the denied callback.
     */
    public interface OnCancelClickListener {
        void cancel();
    }

    /**
     * Static, so it is shared by all builders; request() reads it and clears it, so it applies to
     * one request only.
     */
    private static OnCancelClickListener mOnCancelClickListener;

    /**
     * An Activity or a Fragment; any other type makes request() return at once and makes the
     * never-ask-again check return false.
     */
    private final Object host;
    private int requestCode;
    /**
     * Defaults to empty, in which case hasPermissions is true and request() reports a grant with
     * an empty list.
     */
    private String[] permissions = new String[0];
    /**
     * When null, no dialog is shown even if a rationale is due, and the system request is made
     * directly.
     */
    private String rationale;

    private PermissionUtils(Object host) {
        this.host = host;
    }

    /**
     * @param host Activity 或 Fragment
     */
    public static PermissionUtils with(Object host) {
        return new PermissionUtils(host);
    }

    public PermissionUtils addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionUtils permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionUtils rationale(String rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionUtils setOnCancelClickListener(OnCancelClickListener listener) {
        // Sets the static field, so it must be called before request() and is picked up by
        // whichever request() runs next.
        mOnCancelClickListener = listener;
        return this;
    }

    public static void removeOnCancelClickListener() {
        // Clears a listener that was set but never used because request() did not run.
        mOnCancelClickListener = null;
    }

    /**
     * 已全部授权时直接回调；曾被拒绝过时先说明原因再申请
     */
    public void request() {
        // The listener is moved into a local and the static field cleared first, even if the
        // method then returns early, so only this request's cancel button can call it.
        final OnCancelClickListener cancelListener = mOnCancelClickListener;
        mOnCancelClickListener = null;
        // A Fragment not attached to an activity gives null, and the request is dropped without
        // any callback.
        Activity activity = getActivity(host);
        if (activity == null) {
            return;
        }
        // When everything is already granted, no system dialog appears and the granted callback
        // runs synchronously with a new list of all the permissions.
        if (hasPermissions(activity, permissions)) {
            if (host instanceof PermissionCallback) {
                ((PermissionCallback) host).onPermissionGranted(requestCode, new ArrayList<>(Arrays.asList(permissions)));
            }
            return;
        }
        boolean shouldShowRationale = false;
        // True if any permission needs a rationale, meaning the user denied it before without
        // choosing not to be asked again; once true, the remaining permissions are not checked.
        for (String permission : permissions) {
            shouldShowRationale = shouldShowRationale || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (shouldShowRationale && rationale != null) {
            // Not cancelable, so back or an outside tap cannot dismiss it and one of the two
            // buttons always decides.
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> executePermissionsRequest())
                    .setNegativeButton("取消", (dialog, which) -> {
                        // Cancel runs the listener first, then reports every requested permission
                        // as denied.
                        if (cancelListener != null) {
                            cancelListener.cancel();
                        }
                        if (host instanceof PermissionCallback) {
                            ((PermissionCallback) host).onPermissionDenied(requestCode, new ArrayList<>(Arrays.asList(permissions)));
                        }
                    })
                    .show();
        } else {
            // With no rationale due, or none set, the system is asked directly; the answer comes
            // later through the host's onRequestPermissionsResult.
            executePermissionsRequest();
        }
    }

    private void executePermissionsRequest() {
        // A Fragment requests through itself so that the result reaches the fragment's own
        // onRequestPermissionsResult.
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(permissions, requestCode);
        } else {
            // The cast holds because request() only gets here after getActivity found an Activity
            // or a Fragment host.
            ActivityCompat.requestPermissions((Activity) host, permissions, requestCode);
        }
    }

    public static boolean hasPermissions(Context context, String... perms) {
        // Stops at the first permission that is not granted; an empty list counts as all granted.
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 把申请结果分为已授权与被拒绝两组，回调宿主
     */
    public static void onRequestPermissionsResult(Object host, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Permissions and grantResults are paired by index, and a permission with no result counts
        // as denied; if both arrays are empty, the granted callback runs with an empty list.
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The lists are built first, but nothing is reported when the host cannot receive
        // callbacks.
        if (!(host instanceof PermissionCallback)) {
            return;
        }
        // All or nothing: one denial sends only the denied list, so granting camera and denying
        // storage gives onPermissionDenied with just storage, and the granted ones are not
        // reported.
        if (denied.isEmpty()) {
            ((PermissionCallback) host).onPermissionGranted(requestCode, granted);
        } else {
            ((PermissionCallback) host).onPermissionDenied(requestCode, denied);
        }
    }

    /**
     * 被拒绝且不再询问的权限，提示前往设置页面授予；返回是否提示了
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(Object host, String rationale, List<String> deniedPerms) {
        final Activity activity = getActivity(host);
        if (activity == null || deniedPerms == null) {
            return false;
        }
        for (String perm : deniedPerms) {
            // After a denial, a false here means the user chose never to be asked again, so only
            // the system settings page can still grant it.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                // Shows at most one dialog and returns true at the first such permission; the
                // other permissions are not checked.
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton("去设置", (dialog, which) -> {
                            // Opens this app's details page in system settings, identified by a
                            // package URI.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                        })
                        .setNegativeButton("取消", null)
                        .show();
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the host to its Activity; a detached Fragment gives null, and so does any other type.
     */
    private static Activity getActivity(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        } else if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return null;
    }
}
