/*
 * Looks up the curtain fragment's views by resource id, stores them in its fields, and routes
 * clicks on the three buttons to its handlers. The base class binds its own views first through
 * `super`. Clicks pass through `DebouncingOnClickListener`, which drops extra clicks that arrive
 * before the previous one has been handled. `unbind` undoes all of this and may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;

public class CurtainControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
    /**
     * Set to null by `unbind`, which is how a second call is detected.
     */
    private CurtainControlDialogFragment target;

    /**
     * The clickable views are kept so `unbind` can detach their listeners.
     */
    private View ivOpenView;
    private View ivPauseView;
    private View ivCloseView;

    public CurtainControlDialogFragment_ViewBinding(final CurtainControlDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvProgressValue = Utils.findRequiredViewAsType(source, R.id.tv_progress_value, "field 'tvProgressValue'", TextView.class);
        target.curtainSeekBar = Utils.findRequiredViewAsType(source, R.id.curtain_seek_bar, "field 'curtainSeekBar'", SeekBar.class);
        View view;
        // `findRequiredView` throws if the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onIvOpenClicked'");
        target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageButton.class);
        ivOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvOpenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onIvPauseClicked'");
        target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageButton.class);
        ivPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvPauseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onIvCloseClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageButton.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvCloseClicked();
            }
        });
        target.lv_state = Utils.findRequiredViewAsType(source, R.id.lv_state, "field 'lv_state'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        CurtainControlDialogFragment target = this.target;
        // A second `unbind` throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProgressValue = null;
        target.curtainSeekBar = null;
        target.ivOpen = null;
        target.ivPause = null;
        target.ivClose = null;
        target.lv_state = null;

        // Removing the listeners drops their references to the fragment.
        ivOpenView.setOnClickListener(null);
        ivOpenView = null;
        ivPauseView.setOnClickListener(null);
        ivPauseView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        // The base bindings are cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
