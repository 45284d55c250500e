/*
 * Fills the four @BindView fields of PaymentRecordActivity by looking up each id in a source view
 * and casting it to the field type. unbind sets them back to null. The one-argument constructor
 * uses the window's decor view as the source, so it only finds views after setContentView has run.
 */
package com.pelreren.client3.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.pullrefresh.XListView;

public class PaymentRecordActivity_ViewBinding implements Unbinder {
    private PaymentRecordActivity target;

    public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaymentRecordActivity_ViewBinding(PaymentRecordActivity target, View source) {
        this.target = target;

        // Butterknife raises an error that names the field if the view is missing or has another
        // type.
        target.xl_list = Utils.findRequiredViewAsType(source, R.id.xl_list, "field 'xl_list'", XListView.class);
        target.rl_empty_view = Utils.findRequiredViewAsType(source, R.id.rl_empty_view, "field 'rl_empty_view'", RelativeLayout.class);
        target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", ImageView.class);
        target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentRecordActivity target = this.target;
        // A second unbind call fails, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference lets the binding release the activity.
        this.target = null;

        target.xl_list = null;
        target.rl_empty_view = null;
        target.iv_no_data = null;
        target.tv_tip_content = null;
    }
}
