/*
 * Binds the views of SmartHomeH5Activity's layout to its fields in the ButterKnife binder style.
 * The constructor finds each required view by id under the source view, which is the window's
 * decor view by default. It casts each view, assigns it to the target, and wires a debounced click
 * on the operate text view to onReloadClick. unbind reverses this by nulling every bound field and
 * detaching the click listener, and it may run only once per binder.
 */
package com.pelreren.iehp.smart.shkit.h5;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

import wendu.dsbridge.DWebView;

public class SmartHomeH5Activity_ViewBinding implements Unbinder {
    private SmartHomeH5Activity target;

    /**
     * Kept so unbind can still remove the click listener after target.tv_operate has been nulled.
     */
    private View tvOperateView;

    public SmartHomeH5Activity_ViewBinding(SmartHomeH5Activity target) {
        // Uses the activity's decor view as the lookup root, so every bound id must exist
        // somewhere under the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public SmartHomeH5Activity_ViewBinding(final SmartHomeH5Activity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws with the quoted field name if the id is missing or has the
        // wrong type, so a layout that drops one of these views fails at construction.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.dWebView = Utils.findRequiredViewAsType(source, R.id.dwebview, "field 'dWebView'", DWebView.class);
        target.fl_fit_video = Utils.findRequiredViewAsType(source, R.id.fl_fit_video, "field 'fl_fit_video'", FrameLayout.class);
        target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_no_data_desc = Utils.findRequiredViewAsType(source, R.id.tv_no_data_desc, "field 'tv_no_data_desc'", TextView.class);
        // Found as a plain View first because it serves both the field and the click binding; the
        // description names both for the error message.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'onReloadClick'");
        target.tv_operate = Utils.castView(view, R.id.tv_operate, "field 'tv_operate'", TextView.class);
        tvOperateView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // processed, so rapid taps trigger a single reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReloadClick();
            }
        });
        target.sv_debug = Utils.findRequiredViewAsType(source, R.id.sv_debug, "field 'sv_debug'", HorizontalScrollView.class);
        target.tv_debug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'tv_debug'", TextView.class);
        target.btn_copy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btn_copy'", Button.class);
    }

    @Override
    public void unbind() {
        SmartHomeH5Activity target = this.target;
        // A second call lands here because the first call cleared target; callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.progress_bar = null;
        target.dWebView = null;
        target.fl_fit_video = null;
        target.ll_no_data = null;
        target.iv_no_data = null;
        target.tv_no_data_desc = null;
        target.tv_operate = null;
        target.sv_debug = null;
        target.tv_debug = null;
        target.btn_copy = null;

        // Uses the saved view because target.tv_operate is already null at this point.
        tvOperateView.setOnClickListener(null);
        tvOperateView = null;
    }
}
