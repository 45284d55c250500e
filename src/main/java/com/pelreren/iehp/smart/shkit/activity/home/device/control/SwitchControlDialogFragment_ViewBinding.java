/*
 * Binds the three switch tiles of SwitchControlDialogFragment to its fields after the base binding
 * runs. It routes each tile's clicks to the matching handler and keeps each tile view so that
 * unbind can detach its listener later. unbind clears the fields and listeners and then calls the
 * base unbind; a second call throws.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;

public class SwitchControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private SwitchControlDialogFragment target;
    private View swOneClickView;
    private View swTwoClickView;
    private View swThreeClickView;

    public SwitchControlDialogFragment_ViewBinding(SwitchControlDialogFragment target, View view) {
        super(target, view);
        this.target = target;

        // If the layout lacks the id, findRequiredView fails with this description; castView then
        // checks that the view is a ConstraintLayout.
        View view2 = Utils.findRequiredView(view, R.id.sw_one, "field 'sw_one' and method 'onSwitchOneClicked'");
        target.sw_one = Utils.castView(view2, R.id.sw_one, "field 'sw_one'", ConstraintLayout.class);
        swOneClickView = view2;
        // ButterKnife's debouncing listener drops a second click that arrives right after the
        // first, so a quick double tap does not toggle the tile twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchOneClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.sw_two, "field 'sw_two' and method 'onSwitchTwoClicked'");
        target.sw_two = Utils.castView(view3, R.id.sw_two, "field 'sw_two'", ConstraintLayout.class);
        swTwoClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchTwoClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.sw_three, "field 'sw_three' and method 'onSwitchThreeClicked'");
        target.sw_three = Utils.castView(view4, R.id.sw_three, "field 'sw_three'", ConstraintLayout.class);
        swThreeClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSwitchThreeClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SwitchControlDialogFragment target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.sw_one = null;
        target.sw_two = null;
        target.sw_three = null;
        // Removing the listeners stops the tile views from keeping the fragment reachable through
        // the anonymous listener classes.
        swOneClickView.setOnClickListener(null);
        swOneClickView = null;
        swTwoClickView.setOnClickListener(null);
        swTwoClickView = null;
        swThreeClickView.setOnClickListener(null);
        swThreeClickView = null;
        // The base bindings are released last, after this class has cleared its own fields.
        super.unbind();
    }
}
