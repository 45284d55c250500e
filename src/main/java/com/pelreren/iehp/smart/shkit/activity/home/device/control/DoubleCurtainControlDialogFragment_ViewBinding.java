/*
 * Binds the double curtain dialog's views and click handlers after the base binding has bound the
 * inherited fields. The constructor finds each view by id and casts it into the fragment's field.
 * For the three control buttons and the two channel rows, it also attaches a debouncing listener
 * that calls the matching handler. unbind clears the fields, detaches the five listeners, then
 * unbinds the base; a second call throws IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;

public class DoubleCurtainControlDialogFragment_ViewBinding extends BaseControlDialogFragment_ViewBinding {
    private DoubleCurtainControlDialogFragment target;

    /**
     * One reference per clickable view, held so unbind can remove its listener.
     */
    private View ivOpenClickView;
    private View ivPauseClickView;
    private View ivCloseClickView;
    private View llOneLayoutClickView;
    private View llTwoLayoutClickView;

    public DoubleCurtainControlDialogFragment_ViewBinding(DoubleCurtainControlDialogFragment target, View source) {
        super(target, source);
        this.target = target;

        // Reused for each clickable view in turn; each result is copied to its own field before
        // the next lookup overwrites it.
        View view;
        // findRequiredViewAsType throws an exception quoting this description if the layout lacks
        // the id or the view has another type.
        target.tvOneCurtain = Utils.findRequiredViewAsType(source, R.id.tvOneCurtain, "field 'tvOneCurtain'", TextView.class);
        target.tvTwoCurtain = Utils.findRequiredViewAsType(source, R.id.tvTwoCurtain, "field 'tvTwoCurtain'", TextView.class);
        target.btnOneCurtain = Utils.findRequiredViewAsType(source, R.id.btnOneCurtain, "field 'btnOneCurtain'", Button.class);
        target.btnTwoCurtain = Utils.findRequiredViewAsType(source, R.id.btnTwoCurtain, "field 'btnTwoCurtain'", Button.class);
        view = Utils.findRequiredView(source, R.id.ivOpen, "field 'ivOpen' and method 'onIvOpenClicked'");
        target.ivOpen = Utils.castView(view, R.id.ivOpen, "field 'ivOpen'", ImageButton.class);
        ivOpenClickView = view;
        // The debouncing listener ignores a click that follows another before clicks are
        // re-enabled, so rapid taps on open are not each passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvOpenClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPause, "field 'ivPause' and method 'onIvPauseClicked'");
        target.ivPause = Utils.castView(view, R.id.ivPause, "field 'ivPause'", ImageButton.class);
        ivPauseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvPauseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onIvCloseClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageButton.class);
        ivCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvCloseClicked();
            }
        });
        // The channel rows are clickable too; their handlers change which channel the control
        // buttons act on.
        view = Utils.findRequiredView(source, R.id.llOneLayout, "field 'llOneLayout' and method 'onLlOneLayoutClicked'");
        target.llOneLayout = Utils.castView(view, R.id.llOneLayout, "field 'llOneLayout'", RelativeLayout.class);
        llOneLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlOneLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.llTwoLayout, "field 'llTwoLayout' and method 'onLlTwoLayoutClicked'");
        target.llTwoLayout = Utils.castView(view, R.id.llTwoLayout, "field 'llTwoLayout'", RelativeLayout.class);
        llTwoLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLlTwoLayoutClicked();
            }
        });
        // lv_state is bound but gets no listener, although initView dims it when offline.
        target.lv_state = Utils.findRequiredViewAsType(source, R.id.lv_state, "field 'lv_state'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        DoubleCurtainControlDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind fail at the check above.
        this.target = null;

        target.tvOneCurtain = null;
        target.tvTwoCurtain = null;
        target.btnOneCurtain = null;
        target.btnTwoCurtain = null;
        target.ivOpen = null;
        target.ivPause = null;
        target.ivClose = null;
        target.llOneLayout = null;
        target.llTwoLayout = null;
        target.lv_state = null;

        // Listeners are removed after the fields are nulled; each one refers to target, so
        // detaching them releases the fragment.
        ivOpenClickView.setOnClickListener(null);
        ivOpenClickView = null;
        ivPauseClickView.setOnClickListener(null);
        ivPauseClickView = null;
        ivCloseClickView.setOnClickListener(null);
        ivCloseClickView = null;
        llOneLayoutClickView.setOnClickListener(null);
        llOneLayoutClickView = null;
        llTwoLayoutClickView.setOnClickListener(null);
        llTwoLayoutClickView = null;

        // Base fields and listeners are released last.
        super.unbind();
    }
}
