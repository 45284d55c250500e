/*
 * Binds UpdatePasswordActivity's five annotated fields from its layout and wires its two clickable
 * views, submit and forgot-password, to the matching handlers through debouncing listeners.
 * unbind() clears the fields and listeners and may run only once.
 */
package com.pelreren.client3.user.setting;

import com.pelreren.client3.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.lib3.view.ComonClearEditText;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
    private UpdatePasswordActivity target;

    private View submitView;
    private View forgotPasswordView;

    /**
     * Searches from the window's decor view, so the layout must already be set.
     */
    public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
        this.target = target;

        target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", ComonClearEditText.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", ComonClearEditText.class);
        target.et_repassword = Utils.findRequiredViewAsType(source, R.id.et_repassword, "field 'et_repassword'", ComonClearEditText.class);
        // One lookup serves both the tv_submit field and the submit click. The view is kept here
        // for unbind() and cast to TextView for the activity, and the cast throws if the view is
        // another type.
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmitClick'");
        target.tv_submit = Utils.castView(submitView, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A debounced tap calls onSubmitClick(), whose own checks decide whether a request
                // is sent.
                target.onSubmitClick();
            }
        });
        target.rl_shadow = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);
        forgotPasswordView = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPasswordClick'");
        forgotPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onForgotPasswordClick();
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePasswordActivity target = this.target;
        // A second unbind() throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_old_password = null;
        target.et_password = null;
        target.et_repassword = null;
        // tv_submit is nulled on the activity here, while the same view's listener is removed
        // below through submitView.
        target.tv_submit = null;
        target.rl_shadow = null;

        submitView.setOnClickListener(null);
        submitView = null;

        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;

    }
}
