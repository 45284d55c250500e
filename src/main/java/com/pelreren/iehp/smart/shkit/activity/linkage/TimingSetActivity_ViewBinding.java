/*
 * Binds TimingSetActivity's title bar, time label, hour and minute wheels and its seven day check
 * boxes. The one-argument constructor uses the window's decor view as the root. Each lookup by id
 * fails when the view is missing or has another type, and the error message names the field.
 * unbind nulls every bound field and marks the binding as cleared, so a second call throws
 * IllegalStateException.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class TimingSetActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind checks it to detect a repeated call.
     */
    private TimingSetActivity target;

    @UiThread
    public TimingSetActivity_ViewBinding(TimingSetActivity target) {
        // The activity's layout must already be in the window, since every view is searched for
        // under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TimingSetActivity_ViewBinding(TimingSetActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.wvMinute = Utils.findRequiredViewAsType(source, R.id.wv_minute, "field 'wvMinute'", WheelView.class);
        target.wvHour = Utils.findRequiredViewAsType(source, R.id.wv_hour, "field 'wvHour'", WheelView.class);
        // cb1..cb7 follow the ids cb_f1..cb_f7 in order; TimingSetActivity reorders them when it
        // maps the week chars.
        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_f1, "field 'cb1'", CheckBox.class);
        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_f2, "field 'cb2'", CheckBox.class);
        target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_f3, "field 'cb3'", CheckBox.class);
        target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_f4, "field 'cb4'", CheckBox.class);
        target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_f5, "field 'cb5'", CheckBox.class);
        target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb_f6, "field 'cb6'", CheckBox.class);
        target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb_f7, "field 'cb7'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimingSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call fails at the check above.
        this.target = null;

        target.titlebar = null;
        target.tvTime = null;
        target.wvMinute = null;
        target.wvHour = null;
        target.cb1 = null;
        target.cb2 = null;
        target.cb3 = null;
        target.cb4 = null;
        target.cb5 = null;
        target.cb6 = null;
        target.cb7 = null;
    }
}
