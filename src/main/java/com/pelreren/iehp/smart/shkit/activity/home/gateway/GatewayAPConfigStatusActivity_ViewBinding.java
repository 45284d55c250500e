/*
 * Binds the status screen's title bar, message, image and retry button, and routes retry clicks to
 * onViewClicked; unbind clears the fields and detaches the listener.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayAPConfigStatusActivity_ViewBinding implements Unbinder {
    private GatewayAPConfigStatusActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View retryBtnView;

    public GatewayAPConfigStatusActivity_ViewBinding(GatewayAPConfigStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GatewayAPConfigStatusActivity_ViewBinding(final GatewayAPConfigStatusActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.failText = Utils.findRequiredViewAsType(source, R.id.failText, "field 'failText'", TextView.class);
        target.statusImg = Utils.findRequiredViewAsType(source, R.id.statusImg, "field 'statusImg'", ImageView.class);
        // Looked up once as a plain View, then cast to Button for the field and reused for the
        // listener.
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'onViewClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        retryBtnView = view;
        // The debouncing listener ignores extra clicks in quick succession, so a double tap does
        // not open the tip screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GatewayAPConfigStatusActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.failText = null;
        target.statusImg = null;
        target.retryBtn = null;

        // The listener captures the activity, so it is detached to let the activity be released.
        retryBtnView.setOnClickListener(null);
        retryBtnView = null;
    }
}
