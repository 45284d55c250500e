/*
 * Connects LoginGalleyActivity to its layout. The constructor finds each required view by id,
 * assigns the six view fields and attaches click listeners that call the activity's handler
 * methods. unbind reverses this by nulling those fields and detaching every listener. The
 * clickable views are kept in this object so their listeners can be removed without going back
 * through the activity.
 */
package com.pelreren.client3.user.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class LoginGalleyActivity_ViewBinding implements Unbinder {
    private LoginGalleyActivity target;

    private View viewLookAround;
    private View viewBack;
    private View viewWxLogin;
    private View viewAgreeUserAgreement;
    private View viewAgreeUserPrivate;

    public LoginGalleyActivity_ViewBinding(LoginGalleyActivity target) {
        // With no source view given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public LoginGalleyActivity_ViewBinding(final LoginGalleyActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the error raised when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_look_around, "field 'tv_look_around' and method 'onLookAroundClicked'");
        target.tv_look_around = Utils.castView(view, R.id.tv_look_around, "field 'tv_look_around'", TextView.class);
        viewLookAround = view;
        // ButterKnife's debouncing listener ignores a repeat tap that arrives before the previous
        // click has been handled, so the tourist request is not sent twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLookAroundClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onFinishClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinishClicked();
            }
        });
        target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
        target.tv_change_environment = Utils.findRequiredViewAsType(source, R.id.tv_change_environment, "field 'tv_change_environment'", TextView.class);
        // This view is kept only here, because the activity has no field for it and just handles
        // its click.
        view = Utils.findRequiredView(source, R.id.rl_wx_login, "method 'onWxLoginClicked'");
        viewWxLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxLoginClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree_user_agreement, "method 'onAgreeUserAgreementClicked'");
        viewAgreeUserAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgreeUserAgreementClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree_user_private, "method 'onAgreeUserPrivateClicked'");
        viewAgreeUserPrivate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAgreeUserPrivateClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginGalleyActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_look_around = null;
        target.iv_back = null;
        target.check_box = null;
        target.ll_bottom = null;
        target.tv_welcome = null;
        target.tv_change_environment = null;

        // Detaching the listeners drops their references to the activity through the captured
        // target.
        viewLookAround.setOnClickListener(null);
        viewLookAround = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewWxLogin.setOnClickListener(null);
        viewWxLogin = null;
        viewAgreeUserAgreement.setOnClickListener(null);
        viewAgreeUserAgreement = null;
        viewAgreeUserPrivate.setOnClickListener(null);
        viewAgreeUserPrivate = null;
    }
}
