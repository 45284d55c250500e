/*
 * Binds TestActivity's ten text and edit fields to layout views by id. It also attaches debounced
 * click listeners that route five test buttons to auth, bindFamily, cancleBindFamily, bindDetail
 * and familyList. The button views are kept here so unbind can remove their listeners. unbind also
 * clears the activity's fields, and a second call throws.
 */
package com.pelreren.iehp.smart.shkit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class TestActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a repeated unbind is detected.
     */
    private TestActivity target;

    /**
     * These buttons are held only so unbind can detach their listeners; the activity has no fields
     * for them.
     */
    private View authView;
    private View bindFamilyView;
    private View cancelBindFamilyView;
    private View bindDetailView;
    private View familyListView;

    public TestActivity_ViewBinding(TestActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type, so a
        // mismatched layout fails at bind time.
        target.ConnectTv = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'ConnectTv'", TextView.class);
        target.DisconnectTv = Utils.findRequiredViewAsType(source, R.id.tv_disconnect, "field 'DisconnectTv'", TextView.class);
        target.WifiConfigTv = Utils.findRequiredViewAsType(source, R.id.tv_wifiConfig, "field 'WifiConfigTv'", TextView.class);
        target.DeviceListTv = Utils.findRequiredViewAsType(source, R.id.tv_device_list, "field 'DeviceListTv'", TextView.class);
        target.EndScanTv = Utils.findRequiredViewAsType(source, R.id.tv_end_device_list, "field 'EndScanTv'", TextView.class);
        target.etDeviceSn = Utils.findRequiredViewAsType(source, R.id.et_device_list_sn, "field 'etDeviceSn'", EditText.class);
        target.AddDeviceTv = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'AddDeviceTv'", TextView.class);
        target.etGatewayId = Utils.findRequiredViewAsType(source, R.id.et_gateway_id, "field 'etGatewayId'", EditText.class);
        target.etSsid = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'etSsid'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        // No cast is needed because the button is looked up only to attach its listener.
        authView = Utils.findRequiredView(source, R.id.btn_test_auth, "method 'auth'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap calls
        // auth once.
        authView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.auth();
            }
        });
        bindFamilyView = Utils.findRequiredView(source, R.id.btn_test_bind, "method 'bindFamily'");
        bindFamilyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindFamily();
            }
        });
        cancelBindFamilyView = Utils.findRequiredView(source, R.id.btn_test_cancle, "method 'cancleBindFamily'");
        cancelBindFamilyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancleBindFamily();
            }
        });
        bindDetailView = Utils.findRequiredView(source, R.id.btn_test_detail, "method 'bindDetail'");
        bindDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bindDetail();
            }
        });
        familyListView = Utils.findRequiredView(source, R.id.btn_test_list, "method 'familyList'");
        familyListView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.familyList();
            }
        });

    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // A second unbind fails because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ConnectTv = null;
        target.DisconnectTv = null;
        target.WifiConfigTv = null;
        target.DeviceListTv = null;
        target.EndScanTv = null;
        target.etDeviceSn = null;
        target.AddDeviceTv = null;
        target.etGatewayId = null;
        target.etSsid = null;
        target.etPwd = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        authView.setOnClickListener(null);
        authView = null;
        bindFamilyView.setOnClickListener(null);
        bindFamilyView = null;
        cancelBindFamilyView.setOnClickListener(null);
        cancelBindFamilyView = null;
        bindDetailView.setOnClickListener(null);
        bindDetailView = null;
        familyListView.setOnClickListener(null);
        familyListView = null;
    }
}
