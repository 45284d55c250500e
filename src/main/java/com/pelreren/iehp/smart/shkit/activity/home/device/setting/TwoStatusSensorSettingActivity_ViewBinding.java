/*
 * Connects TwoStatusSensorSettingActivity's view fields to the layout's views and routes clicks on
 * the normal row, the delay row and the alarm row to the activity's handlers, then undoes all of
 * it in unbind. The parent binding is set up first, through super(target, source), and torn down
 * last, through super.unbind. The three clickable views are kept in fields so their listeners can
 * be removed on unbind.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TwoStatusSensorSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
    private com.pelreren.iehp.smart.shkit.activity.home.device.setting.TwoStatusSensorSettingActivity target;

    private View normalLayoutView;

    private View delayOffView;
    private View alarmView;

    /**
     * Uses the activity window's decor view as the root, so every lookup searches the whole
     * window.
     */
    public TwoStatusSensorSettingActivity_ViewBinding(com.pelreren.iehp.smart.shkit.activity.home.device.setting.TwoStatusSensorSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TwoStatusSensorSettingActivity_ViewBinding(final com.pelreren.iehp.smart.shkit.activity.home.device.setting.TwoStatusSensorSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type, so
        // a layout change that drops one of these views fails at bind time rather than later.
        target.btnNormal = Utils.findRequiredViewAsType(source, R.id.btn_normal, "field 'btnNormal'", ImageView.class);
        target.tvNormalName = Utils.findRequiredViewAsType(source, R.id.tv_normal_name, "field 'tvNormalName'", TextView.class);
        target.btnAlarm = Utils.findRequiredViewAsType(source, R.id.btn_alarm, "field 'btnAlarm'", ImageView.class);
        target.tvAlarmName = Utils.findRequiredViewAsType(source, R.id.tv_alarm_name, "field 'tvAlarmName'", TextView.class);
        target.tvDelayOff = Utils.findRequiredViewAsType(source, R.id.tv_delay_off, "field 'tvDelayOff'", TextView.class);
        View view;
        // The normal row serves both as the llNormalLayout field and as a click target, hence one
        // lookup followed by a cast.
        view = Utils.findRequiredView(source, R.id.rl_normal_layout, "field 'llNormalLayout' and method 'onBtnNormalClicked'");
        target.llNormalLayout = Utils.castView(view, R.id.rl_normal_layout, "field 'llNormalLayout'", RelativeLayout.class);
        normalLayoutView = view;
        // DebouncingOnClickListener ignores a click that arrives before a previous one has been
        // processed, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnNormalClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_delay_off, "field 'rlDelayOff' and method 'onDelayClicked'");
        target.rlDelayOff = Utils.castView(view, R.id.rl_delay_off, "field 'rlDelayOff'", RelativeLayout.class);
        delayOffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDelayClicked();
            }
        });
        target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
        // The alarm row gets no field, only a listener, so the activity reaches it only through
        // onBtnAlarmClicked.
        view = Utils.findRequiredView(source, R.id.rl_alarm, "method 'onBtnAlarmClicked'");
        alarmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnAlarmClicked();
            }
        });
    }

    @Override
    public void unbind() {
        com.pelreren.iehp.smart.shkit.activity.home.device.setting.TwoStatusSensorSettingActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNormal = null;
        target.tvNormalName = null;
        target.btnAlarm = null;
        target.tvAlarmName = null;
        target.tvDelayOff = null;
        target.llNormalLayout = null;
        target.rlDelayOff = null;
        target.line1 = null;

        normalLayoutView.setOnClickListener(null);
        normalLayoutView = null;
        delayOffView.setOnClickListener(null);
        delayOffView = null;
        alarmView.setOnClickListener(null);
        alarmView = null;

        super.unbind();
    }
}
