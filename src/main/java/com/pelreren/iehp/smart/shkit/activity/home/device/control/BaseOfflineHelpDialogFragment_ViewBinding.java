/*
 * Binds the offline help sheet's tip text and enter button, on top of the bindings done by
 * BaseSettingDialogFragment_ViewBinding. It clears them again on unbind, which can run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.home.device.setting.BaseSettingDialogFragment_ViewBinding;

public class BaseOfflineHelpDialogFragment_ViewBinding extends BaseSettingDialogFragment_ViewBinding {
    private BaseOfflineHelpDialogFragment target;

    public BaseOfflineHelpDialogFragment_ViewBinding(BaseOfflineHelpDialogFragment target, View source) {
        // The parent binding runs first and binds the base class's fields, then this subclass
        // binds its own two fields.
        super(target, source);
        this.target = target;

        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        target.enter_device = Utils.findRequiredViewAsType(source, R.id.enter_device, "field 'enter_device'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseOfflineHelpDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears this subclass's fields before calling super.unbind(), which clears the inherited
        // ones. A second call throws before the super call is reached.
        target.tvTip1 = null;
        target.enter_device = null;
        super.unbind();
    }
}
