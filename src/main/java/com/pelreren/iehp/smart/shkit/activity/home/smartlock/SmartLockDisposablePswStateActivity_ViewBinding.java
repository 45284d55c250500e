/*
 * Binds the state activity's views and sends clicks on tv_action to onCopyPsw. It keeps that view
 * so unbind can detach the click listener.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SmartLockDisposablePswStateActivity_ViewBinding implements Unbinder {
    private SmartLockDisposablePswStateActivity target;

    /**
     * This reference exists so unbind can clear the click listener set below; it is set to null
     * afterwards.
     */
    private View view2131299391;

    public SmartLockDisposablePswStateActivity_ViewBinding(SmartLockDisposablePswStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SmartLockDisposablePswStateActivity_ViewBinding(final SmartLockDisposablePswStateActivity target, View source) {
        this.target = target;
        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tv_psw = Utils.findRequiredViewAsType(source, R.id.tv_psw, "field 'tv_psw'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // One lookup serves both the field and the click binding, which is why the error
        // description names both.
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onCopyPsw'");
        target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
        view2131299391 = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so one burst of
        // taps cannot copy twice or open two delete dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCopyPsw(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SmartLockDisposablePswStateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titlebar = null;
        target.tv_psw = null;
        target.tv_tip = null;
        target.tv_action = null;

        // Removing the listener drops the anonymous class's hold on the target activity.
        view2131299391.setOnClickListener(null);
        view2131299391 = null;
    }
}
