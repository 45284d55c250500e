/*
 * Wires the six permission rows of SystemPermissionActivity's layout to its click handlers. The
 * constructor finds each row by id and attaches a debouncing listener that calls the matching
 * method, and unbind() removes those listeners once. No activity fields are set here, since the
 * activity declares none with @BindView. The row references live only in this object so that
 * unbind() can reach them.
 */
package com.pelreren.client3.user.setting;

import com.pelreren.client3.R;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SystemPermissionActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a repeated unbind() is detected.
     */
    private SystemPermissionActivity target;

    private View locationPermissionView;
    private View devicePermissionView;
    private View storagePermissionView;
    private View phonePermissionView;
    private View cameraPermissionView;
    private View microphonePermissionView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    public SystemPermissionActivity_ViewBinding(SystemPermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SystemPermissionActivity_ViewBinding(final SystemPermissionActivity target, View source) {
        this.target = target;
        
        // Throws when the layout has no view with this id; the string only names the handler in
        // that error.
        locationPermissionView = Utils.findRequiredView(source, R.id.ll_permission_location, "method 'onLocationPermissionClick'");
        // A tap that arrives while the shared debounce guard from a prior tap is set is dropped,
        // so quick repeated taps do not open the settings screen several times.
        locationPermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six rows end in the same openAppSettings() call on the activity, so the
                // handlers differ only in which row was tapped.
                target.onLocationPermissionClick();
            }
        });
        
        devicePermissionView = Utils.findRequiredView(source, R.id.ll_permission_device, "method 'onDevicePermissionClick'");
        devicePermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDevicePermissionClick();
            }
        });
        
        storagePermissionView = Utils.findRequiredView(source, R.id.ll_permission_storage, "method 'onStoragePermissionClick'");
        storagePermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStoragePermissionClick();
            }
        });
        
        phonePermissionView = Utils.findRequiredView(source, R.id.ll_permission_phone, "method 'onPhonePermissionClick'");
        phonePermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhonePermissionClick();
            }
        });
        
        cameraPermissionView = Utils.findRequiredView(source, R.id.ll_permission_camera, "method 'onCameraPermissionClick'");
        cameraPermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCameraPermissionClick();
            }
        });
        
        microphonePermissionView = Utils.findRequiredView(source, R.id.ll_permission_microphone, "method 'onMicrophonePermissionClick'");
        microphonePermissionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMicrophonePermissionClick();
            }
        });
    }

    @Override
    public void unbind() {
        SystemPermissionActivity target = this.target;
        // Throws on a second call, so the owner must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        // Removing the listener ends the view's reference to the listener, which captured the
        // activity.
        locationPermissionView.setOnClickListener(null);
        locationPermissionView = null;
        devicePermissionView.setOnClickListener(null);
        devicePermissionView = null;
        storagePermissionView.setOnClickListener(null);
        storagePermissionView = null;
        phonePermissionView.setOnClickListener(null);
        phonePermissionView = null;
        cameraPermissionView.setOnClickListener(null);
        cameraPermissionView = null;
        microphonePermissionView.setOnClickListener(null);
        microphonePermissionView = null;
    }
}
