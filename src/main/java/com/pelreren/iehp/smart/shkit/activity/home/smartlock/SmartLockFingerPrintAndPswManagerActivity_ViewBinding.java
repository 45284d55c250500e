/*
 * Binds the manager activity's title bar, tab layout and view pager by id, and sets them to null
 * on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.google.android.material.tabs.TabLayout;

public class SmartLockFingerPrintAndPswManagerActivity_ViewBinding implements Unbinder {
    private SmartLockFingerPrintAndPswManagerActivity target;

    public SmartLockFingerPrintAndPswManagerActivity_ViewBinding(SmartLockFingerPrintAndPswManagerActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SmartLockFingerPrintAndPswManagerActivity_ViewBinding(SmartLockFingerPrintAndPswManagerActivity target, View source) {
        this.target = target;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        // Each required lookup throws if no view has that id or the view has another type.
        target.tl_title = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tl_title'", TabLayout.class);
        target.vp_content= Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SmartLockFingerPrintAndPswManagerActivity target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tl_title = null;
        target.vp_content =null;
    }
}
