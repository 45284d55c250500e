/*
 * Connects the activity's view fields and click handlers to its layout. The constructor looks up
 * each required view by id with a type check, assigns it to the matching field and hooks three
 * click handlers through DebouncingOnClickListener. unbind reverses all of it, nulling the fields
 * and removing the listeners, and it may run only once.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.client3.complain.view.ImageList;
import com.pelreren.lib3.view.CircleImageView;
import com.pelreren.lib3.view.RatingBarView;

public class ReportOrderDetailActivity2_ViewBinding implements Unbinder {
    private ReportOrderDetailActivity2 target;
    private View tvDetailClickView;
    private View tvOperationClickView;
    private View showProcessStepView;

    public ReportOrderDetailActivity2_ViewBinding(ReportOrderDetailActivity2 target) {
        // Uses the activity's decor view as the root, so every id is looked up in the whole window
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ReportOrderDetailActivity2_ViewBinding(ReportOrderDetailActivity2 target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the message names the field so a layout mismatch is found at bind time, not at first
        // use.
        target.rl_common_top = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_common_top, "field 'rl_common_top'", RelativeLayout.class);
        target.iv_icon = (CircleImageView) Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", CircleImageView.class);
        target.rl_icon = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rl_icon'", RelativeLayout.class);
        target.iv_vaccinated = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_vaccinated, "field 'iv_vaccinated'", ImageView.class);
        target.tv_status = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.ratingbar = (RatingBarView) Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBarView.class);
        target.tv_status_desc = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tv_status_desc'", TextView.class);
        target.tv_del_date = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_del_date, "field 'tv_del_date'", TextView.class);
        // This view serves both as the tv_detail field and as the click source, so one lookup
        // feeds both, and the reference is kept to clear its listener in unbind.
        View view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onContentDetailClick'");
        target.tv_detail = (TextView) Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
        this.tvDetailClickView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the next main-thread
        // cycle, so a double tap calls onContentDetailClick once and the toggle does not flip
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentDetailClick();
            }
        });
        target.tv_content = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.ll_create = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'll_create'", LinearLayout.class);
        target.imageList = (ImageList) Utils.findRequiredViewAsType(source, R.id.imageList, "field 'imageList'", ImageList.class);
        target.tv_date = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_address = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_name_and_phone = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tv_name_and_phone'", TextView.class);
        target.tv_appointment_time = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tv_appointment_time'", TextView.class);
        target.rl_shadow = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_operation, "field 'tv_operation' and method 'onOperateClick'");
        target.tv_operation = (TextView) Utils.castView(view2, R.id.tv_operation, "field 'tv_operation'", TextView.class);
        this.tvOperationClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOperateClick();
            }
        });
        // rl_current_process is used only for its click; no field holds it, which is why the
        // activity looks it up with findViewById inside its handler.
        showProcessStepView = Utils.findRequiredView(source, R.id.rl_current_process, "method 'onShowProcessStepClicked'");
        showProcessStepView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShowProcessStepClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReportOrderDetailActivity2 target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // cleared references.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rl_common_top = null;
        target.iv_icon = null;
        target.rl_icon = null;
        target.iv_vaccinated = null;
        target.tv_status = null;
        target.ratingbar = null;
        target.tv_status_desc = null;
        target.tv_del_date = null;
        target.tv_detail = null;
        target.tv_content = null;
        target.ll_create = null;
        target.imageList = null;
        target.tv_date = null;
        target.tv_address = null;
        target.tv_name_and_phone = null;
        target.tv_appointment_time = null;
        target.rl_shadow = null;
        target.tv_operation = null;
        // The listeners hold the activity through target, so they are removed from the views and
        // the saved view references are dropped too.
        this.tvDetailClickView.setOnClickListener(null);
        this.tvDetailClickView = null;
        this.tvOperationClickView.setOnClickListener(null);
        this.tvOperationClickView = null;
        showProcessStepView.setOnClickListener(null);
        showProcessStepView = null;
    }
}
