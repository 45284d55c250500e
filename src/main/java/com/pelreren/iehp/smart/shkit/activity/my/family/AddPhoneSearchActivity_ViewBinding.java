/*
 * Binds AddPhoneSearchActivity's eight view fields from the layout and makes the result row
 * clickable, calling the activity's no-argument onViewClicked through a debounced listener. The
 * result row is both a field and a click target, so its view is also kept here for unbind to
 * detach. unbind nulls every bound field, removes the listener and throws if it is called a second
 * time.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.CircleImageView;
import com.pelreren.iehp.smart.shkit.view.SearchEditText;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class AddPhoneSearchActivity_ViewBinding implements Unbinder {
    private AddPhoneSearchActivity target;
    private View viewUserView;

    /**
     * Binds against the window's decor view, which requires the activity's layout to be set
     * already.
     */
    public AddPhoneSearchActivity_ViewBinding(AddPhoneSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddPhoneSearchActivity_ViewBinding(final AddPhoneSearchActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", SearchEditText.class);
        target.llPhoneErrTips = Utils.findRequiredViewAsType(source, R.id.ll_phone_err_tips, "field 'llPhoneErrTips'", LinearLayout.class);
        target.cirImgUser = Utils.findRequiredViewAsType(source, R.id.cirImg_user, "field 'cirImgUser'", CircleImageView.class);
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        View view;
        // The row is fetched once untyped, then cast to RelativeLayout for the field. A missing id
        // or a different view type fails here with the quoted description.
        view = Utils.findRequiredView(source, R.id.rv_user_view, "field 'rvUserView' and method 'onViewClicked'");
        target.rvUserView = Utils.castView(view, R.id.rv_user_view, "field 'rvUserView'", RelativeLayout.class);
        viewUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on because the activity's handler takes no
                // argument and only this row calls it.
                target.onViewClicked();
            }
        });
        target.llErr = Utils.findRequiredViewAsType(source, R.id.llErr, "field 'llErr'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddPhoneSearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.etPhone = null;
        target.llPhoneErrTips = null;
        target.cirImgUser = null;
        target.tvPhoneNumber = null;
        target.tvUserName = null;
        target.rvUserView = null;
        target.llErr = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // row view.
        viewUserView.setOnClickListener(null);
        viewUserView = null;
    }
}
