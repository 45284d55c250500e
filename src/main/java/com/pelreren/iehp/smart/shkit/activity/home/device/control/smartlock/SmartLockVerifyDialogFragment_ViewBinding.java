/*
 * Binds SmartLockVerifyDialogFragment's input and show-password fields and routes both confirm and
 * cancel clicks to its single onClick handler, which tells them apart by view id; unbind clears
 * the fields and listeners.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control.smartlock;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class SmartLockVerifyDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the bindings as already cleared.
     */
    private SmartLockVerifyDialogFragment target;

    /**
     * Held only so unbind can remove their listeners.
     */
    private View confirmView;
    private View cancelView;

    @UiThread
    public SmartLockVerifyDialogFragment_ViewBinding(final SmartLockVerifyDialogFragment target, View source) {
        this.target = target;

        target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
        target.img_show_pwd = Utils.findRequiredViewAsType(source, R.id.img_show_pwd, "field 'img_show_pwd'", CheckBox.class);

        // The confirm button has no field of its own; it is only a click target, passed to onClick
        // as the clicked view.
        View view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel goes to the same handler with its own view.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SmartLockVerifyDialogFragment target = this.target;
        // Throws on a second call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_input = null;
        target.img_show_pwd = null;

        // The listeners captured the fragment, so removing them drops those references.
        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
