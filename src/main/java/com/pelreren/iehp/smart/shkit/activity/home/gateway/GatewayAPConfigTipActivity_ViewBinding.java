/*
 * Binds the tip screen's title bar field and wires the next button's clicks to onViewClicked;
 * unbind clears both.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class GatewayAPConfigTipActivity_ViewBinding implements Unbinder {
    private GatewayAPConfigTipActivity target;

    /**
     * The button has no field in the activity, so this reference is what unbind uses to detach its
     * listener.
     */
    private View nextBtnView;

    public GatewayAPConfigTipActivity_ViewBinding(GatewayAPConfigTipActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GatewayAPConfigTipActivity_ViewBinding(final GatewayAPConfigTipActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        // Throws if the layout has no next button; only the method is named in that error because
        // no field is bound.
        view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onViewClicked'");
        nextBtnView = view;
        // Debounced so rapid taps are ignored; the activity's own id check then picks out the next
        // button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GatewayAPConfigTipActivity target = this.target;
        // Nulling target makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;

        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
