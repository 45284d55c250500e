/*
 * Binds BaseOfflineHelpActivity's titlebar, tvTip1 and img_setting fields to views found by id,
 * and clears them again on unbind. The one-argument constructor searches the activity's decor
 * view. Each lookup fails with an error naming the field when the view is missing or of the wrong
 * type.
 */
package com.pelreren.iehp.smart.shkit.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class BaseOfflineHelpActivity_ViewBinding implements Unbinder {
    private BaseOfflineHelpActivity target;

    @UiThread
    public BaseOfflineHelpActivity_ViewBinding(BaseOfflineHelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseOfflineHelpActivity_ViewBinding(BaseOfflineHelpActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", TextView.class);
        target.img_setting = Utils.findRequiredViewAsType(source, R.id.img_setting, "field 'img_setting'", ImageView.class);
    }

    @Override
    public void unbind() {
        BaseOfflineHelpActivity target = this.target;
        // unbind works once; the target is set to null before the fields are cleared, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tvTip1 = null;
        target.img_setting = null;
    }
}
