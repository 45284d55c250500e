/*
 * Connects SmartLockSettingActivity's view fields and click methods to the views in its layout
 * through ButterKnife's Utils lookups. The constructor finds each required view by id and assigns
 * the activity field. It also keeps a private reference to every clickable view and attaches a
 * DebouncingOnClickListener that forwards to the matching activity method. unbind reverses this:
 * it clears the activity's fields, detaches each listener and drops the private references, and it
 * can succeed only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SmartLockSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is how a second unbind call is detected.
     */
    private SmartLockSettingActivity target;

    /**
     * These references exist so unbind can remove the listeners; the push-setting and device views
     * have no activity field, so these are the only handles to them.
     */
    private View viewCard;
    private View viewDisposablePsw;
    private View viewPushSetting;
    private View viewDevice;
    private View viewManager;

    public SmartLockSettingActivity_ViewBinding(SmartLockSettingActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SmartLockSettingActivity_ViewBinding(final SmartLockSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent under source, and the description string
        // names the field or method in that failure.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_disposable_psw, "field 'tv_disposable_psw' and method 'onEnterDisposablePsw'");
        // castView checks that the found view is a TextView, while the shared local keeps the
        // plain View reference used for the listener.
        target.tv_disposable_psw = Utils.castView(view, R.id.tv_disposable_psw, "field 'tv_disposable_psw'", TextView.class);
        viewDisposablePsw = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap starts the
        // target screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterDisposablePsw(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tv_manager' and method 'onEnterManager'");
        target.tv_manager = Utils.castView(view, R.id.tv_manager, "field 'tv_manager'", TextView.class);
        viewManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterManager(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_card, "field 'tv_card' and method 'onEnterCard'");
        target.tv_card = Utils.castView(view, R.id.tv_card, "field 'tv_card'", TextView.class);
        viewCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterCard(v);
            }
        });
        target.divider1 = Utils.findRequiredView(source, R.id.divider1, "field 'divider1'");
        target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
        target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
        // Looked up only to attach the click handler; no activity field receives this view, and
        // the same holds for the device row below.
        view = Utils.findRequiredView(source, R.id.tv_push_setting, "method 'onEnterPushSetting'");
        viewPushSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterPushSetting(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_device, "method 'onEnterDevice'");
        viewDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterDevice(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind on the same binding throws here.
        if (this.target == null)
            throw new IllegalStateException("Bindings already cleared.");
        SmartLockSettingActivity target = this.target;
        // Cleared before the rest of the work, so even if a later step throws, another unbind call
        // still hits the guard.
        this.target = null;

        target.titlebar = null;
        target.tv_disposable_psw = null;
        target.tv_manager = null;
        target.tv_card = null;
        target.divider1 = null;
        target.divider2 = null;
        target.divider3 = null;

        // Removing each listener drops the anonymous listener that holds the activity, so these
        // views stop referencing it.
        viewDisposablePsw.setOnClickListener(null);
        viewDisposablePsw = null;
        viewManager.setOnClickListener(null);
        viewManager = null;
        viewCard.setOnClickListener(null);
        viewCard = null;
        viewPushSetting.setOnClickListener(null);
        viewPushSetting = null;
        viewDevice.setOnClickListener(null);
        viewDevice = null;
    }
}
