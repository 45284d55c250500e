/*
 * Binds ApplyHomeWarrantyActivity's view fields and two click handlers to a view tree, and undoes
 * that in unbind. The one-argument constructor uses the activity window's decor view as the
 * source. Each required lookup fails when its id is absent, so the layout must contain every id
 * listed. Clicks on rl_appointment_check_time and tv_submit go through DebouncingOnClickListener
 * to onAppointmentCheckTimeClick and onSubmitClick.
 */
package com.pelreren.client3.homewarranty;

import com.pelreren.client3.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

public class ApplyHomeWarrantyActivity_ViewBinding implements Unbinder {
    private ApplyHomeWarrantyActivity target;

    /**
     * The two clickable views are kept so that unbind can detach their listeners.
     */
    private View view7f090913;
    private View view7f0910b5;

    public ApplyHomeWarrantyActivity_ViewBinding(ApplyHomeWarrantyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyHomeWarrantyActivity_ViewBinding(final ApplyHomeWarrantyActivity target, View source) {
        this.target = target;

        View view;
        target.btn_right_1 = Utils.findRequiredViewAsType(source, R.id.btn_right_1, "field 'btn_right_1'", TextView.class);
        target.tag_flowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tag_flowlayout'", TagFlowLayout.class);
        target.tv_valid_date = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tv_valid_date'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.gv_select_pic_list = Utils.findRequiredViewAsType(source, R.id.gv_select_pic_list, "field 'gv_select_pic_list'", NoScrollGridView.class);
        target.tv_appointment_check_time_desc = Utils.findRequiredViewAsType(source, R.id.tv_appointment_check_time_desc, "field 'tv_appointment_check_time_desc'", TextView.class);
        target.tv_appointment_check_time = Utils.findRequiredViewAsType(source, R.id.tv_appointment_check_time, "field 'tv_appointment_check_time'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_appointment_check_time, "method 'onAppointmentCheckTimeClick'");
        view7f090913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAppointmentCheckTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
        view7f0910b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyHomeWarrantyActivity target = this.target;
        // unbind can run only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its view references, so any later use of them in the
        // activity sees null.
        target.btn_right_1 = null;
        target.tag_flowlayout = null;
        target.tv_valid_date = null;
        target.et_content = null;
        target.gv_select_pic_list = null;
        target.tv_appointment_check_time_desc = null;
        target.tv_appointment_check_time = null;
        target.rv_list = null;

        // Removing the listeners stops these views from calling back into the activity.
        view7f090913.setOnClickListener(null);
        view7f090913 = null;
        view7f0910b5.setOnClickListener(null);
        view7f0910b5 = null;
    }
}
