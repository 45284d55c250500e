/*
 * Binds TemHumSensorSettingActivity's eight view fields to their layout views by id, and clears
 * them on unbind. For each condition these are a switch, a comparison wheel, a value wheel and a
 * container layout. The base class binding runs first in the constructor, and last in unbind, so
 * the base class's views are handled around these fields.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.setting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.SwitchButton;
import com.pelreren.iehp.smart.shkit.view.loopview.LoopView;

public class TemHumSensorSettingActivity_ViewBinding extends BaseSettingActivity_ViewBinding {
    private TemHumSensorSettingActivity target;

    /**
     * Uses the activity window's decor view as the root searched for each id.
     */
    public TemHumSensorSettingActivity_ViewBinding(TemHumSensorSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * super runs first, so the base class's views are bound before this class's fields.
     */
    public TemHumSensorSettingActivity_ViewBinding(TemHumSensorSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view is of another type, naming
        // the field in its message.
        target.switchTem = Utils.findRequiredViewAsType(source, R.id.switch_tem, "field 'switchTem'", SwitchButton.class);
        target.lvMeteTem = Utils.findRequiredViewAsType(source, R.id.lv_metes_tem, "field 'lvMeteTem'", LoopView.class);
        target.lvValueTem = Utils.findRequiredViewAsType(source, R.id.lv_alarm_tem, "field 'lvValueTem'", LoopView.class);
        target.llTemLayout = Utils.findRequiredViewAsType(source, R.id.ll_tem_layout, "field 'llTemLayout'", LinearLayout.class);
        target.switchHum = Utils.findRequiredViewAsType(source, R.id.switch_hum, "field 'switchHum'", SwitchButton.class);
        target.lvMeteHum = Utils.findRequiredViewAsType(source, R.id.lv_metes_hum, "field 'lvMeteHum'", LoopView.class);
        target.lvValueHum = Utils.findRequiredViewAsType(source, R.id.lv_alarm_hum, "field 'lvValueHum'", LoopView.class);
        target.llHumLayout = Utils.findRequiredViewAsType(source, R.id.ll_hum_layout, "field 'llHumLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TemHumSensorSettingActivity target = this.target;
        // A second unbind throws, because the target reference is dropped the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the activity's views be released once unbound.
        target.switchTem = null;
        target.lvMeteTem = null;
        target.lvValueTem = null;
        target.llTemLayout = null;
        target.switchHum = null;
        target.lvMeteHum = null;
        target.lvValueHum = null;
        target.llHumLayout = null;

        super.unbind();
    }
}
