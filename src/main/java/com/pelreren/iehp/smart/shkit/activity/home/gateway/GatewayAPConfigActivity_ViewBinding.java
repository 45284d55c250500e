/*
 * Binds GatewayAPConfigActivity's three view fields from a root view and clears them again on
 * unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayAPConfigActivity_ViewBinding implements Unbinder {
    private GatewayAPConfigActivity target;

    public GatewayAPConfigActivity_ViewBinding(GatewayAPConfigActivity target) {
        // When only the activity is given, its window's decor view is the root searched for the
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public GatewayAPConfigActivity_ViewBinding(GatewayAPConfigActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type; the description
        // string names the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        target.lottieAnimView = Utils.findRequiredViewAsType(source, R.id.lottieAnimView, "field 'lottieAnimView'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        GatewayAPConfigActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws; nulling the fields stops
        // the activity from holding its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvTip = null;
        target.lottieAnimView = null;
    }
}
