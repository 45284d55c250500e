/*
 * Connects ThirdSwitchControlActivity to its layout. The constructor looks up the title, the three
 * images and the three switches by id in source and stores them on the activity. It sends clicks
 * on each switch and on back to onViewClicked through debouncing listeners. unbind clears every
 * field it assigned, removes the four click listeners and drops the view references, and throws if
 * it is called again after target has been cleared.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;

public class ThirdSwitchControlActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ThirdSwitchControlActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners. Back has no field on the
     * activity, so viewBack is the only reference to it.
     */
    private View viewSwitchOne;
    private View viewSwitchTwo;
    private View viewSwitchThree;
    private View viewBack;

    public ThirdSwitchControlActivity_ViewBinding(ThirdSwitchControlActivity target) {
        // Searches the decor view, so the activity's layout must already be in place before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public ThirdSwitchControlActivity_ViewBinding(final ThirdSwitchControlActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is not the expected type,
        // so a changed layout fails here instead of when it is first used.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imageOneSwitch = Utils.findRequiredViewAsType(source, R.id.image_one_switch, "field 'imageOneSwitch'", ImageView.class);
        target.imageTwoSwitch = Utils.findRequiredViewAsType(source, R.id.image_two_switch, "field 'imageTwoSwitch'", ImageView.class);
        target.imageThreeSwitch = Utils.findRequiredViewAsType(source, R.id.image_three_switch, "field 'imageThreeSwitch'", ImageView.class);
        // Each switch is found once and used both as the activity's field and as the view that
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.switch_one, "field 'switchOne' and method 'onViewClicked'");
        target.switchOne = Utils.castView(view, R.id.switch_one, "field 'switchOne'", SwitchButton.class);
        viewSwitchOne = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not toggle
        // a switch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_two, "field 'switchTwo' and method 'onViewClicked'");
        target.switchTwo = Utils.castView(view, R.id.switch_two, "field 'switchTwo'", SwitchButton.class);
        viewSwitchTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_three, "field 'switchThree' and method 'onViewClicked'");
        target.switchThree = Utils.castView(view, R.id.switch_three, "field 'switchThree'", SwitchButton.class);
        viewSwitchThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Back is bound for clicks only; no field is assigned.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThirdSwitchControlActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity no longer holds on to its views
        // after unbinding.
        target.tvTitle = null;
        target.imageOneSwitch = null;
        target.imageTwoSwitch = null;
        target.imageThreeSwitch = null;
        target.switchOne = null;
        target.switchTwo = null;
        target.switchThree = null;

        // Each listener is removed before its reference is dropped, because the listener holds a
        // reference to the activity.
        viewSwitchOne.setOnClickListener(null);
        viewSwitchOne = null;
        viewSwitchTwo.setOnClickListener(null);
        viewSwitchTwo = null;
        viewSwitchThree.setOnClickListener(null);
        viewSwitchThree = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
