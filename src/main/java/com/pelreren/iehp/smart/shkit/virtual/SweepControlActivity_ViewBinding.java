/*
 * Connects SweepControlActivity to its layout. The constructor looks up each view by id in source,
 * fills in the activity's fields, and sends clicks on play, back, charge and position to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners and may be
 * called only once; the null target serves as the marker that it has run.
 */
package com.pelreren.iehp.smart.shkit.virtual;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;

public class SweepControlActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind sees the null and throws.
     */
    private SweepControlActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners, including back, charge
     * and position, which have no field on the activity.
     */
    private View viewPlay;
    private View viewBack;
    private View viewCharge;
    private View viewPosition;

    public SweepControlActivity_ViewBinding(SweepControlActivity target) {
        // Searches the activity's decor view, so the activity's content must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SweepControlActivity_ViewBinding(final SweepControlActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so
        // layout errors show up at bind time rather than later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.animView = Utils.findRequiredViewAsType(source, R.id.anim_view, "field 'animView'", LottieAnimationView.class);
        // A single lookup gives both the ivPlay field and the view that receives the play click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageButton.class);
        viewPlay = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        // Back only needs a click listener, so no field is assigned.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.charge, "method 'onViewClicked'");
        viewCharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.position, "method 'onViewClicked'");
        viewPosition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SweepControlActivity target = this.target;
        // Fails fast on a second call instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.animView = null;
        target.ivPlay = null;
        target.tvTip = null;

        // Removes each listener before dropping the view reference, so the views no longer hold a
        // reference back to the activity.
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCharge.setOnClickListener(null);
        viewCharge = null;
        viewPosition.setOnClickListener(null);
        viewPosition = null;
    }
}
