/*
 * Wires InvitingVisitorsActivity's views and click handlers to its layout in ButterKnife style.
 * The constructor looks up each required view by id, casts it to the declared type and stores it
 * in the activity's field. It then attaches debounced click listeners that call the activity's
 * handler methods. The views that carry listeners are also kept here so unbind can detach them.
 * unbind runs once after binding: it clears the activity's fields and listeners, and a second call
 * throws.
 */
package com.pelreren.client3.door;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.BounceRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvitingVisitorsActivity_ViewBinding implements Unbinder {
    private InvitingVisitorsActivity target;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set or
     * the required lookups throw.
     */
    public InvitingVisitorsActivity_ViewBinding(InvitingVisitorsActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    /**
     * Held only so unbind can clear the click listener set on this view.
     */
    private View viewQueryAllRecentVisitor;

    private View viewVisitTime;

    /**
     * Each findRequiredViewAsType call throws if the id is missing from source or the view has
     * another type, so a layout change shows up here as an exception rather than as a null field
     * later.
     */
    public InvitingVisitorsActivity_ViewBinding(final InvitingVisitorsActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);

        target.cl_recent_visitor = Utils.findRequiredViewAsType(source, R.id.cl_recent_visitor, "field 'cl_recent_visitor'", ConstraintLayout.class);
        target.rv_recent_visitor_list = Utils.findRequiredViewAsType(source, R.id.rv_recent_visitor_list, "field 'rv_recent_visitor_list'", BounceRecyclerView.class);

        //访客信息
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.rg_sex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rg_sex'", RadioGroup.class);
        target.rb_man = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rb_man'", RadioButton.class);
        target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);

        //授权信息
        target.rv_visitor_date_list = Utils.findRequiredViewAsType(source, R.id.rv_visitor_date_list, "field 'rv_visitor_date_list'", RecyclerView.class);
        target.tv_more_date = Utils.findRequiredViewAsType(source, R.id.tv_more_date, "field 'tv_more_date'", TextView.class);
        target.rv_open_way_list = Utils.findRequiredViewAsType(source, R.id.rv_open_way_list, "field 'rv_open_way_list'", RecyclerView.class);
        target.ll_custom_content = Utils.findRequiredViewAsType(source, R.id.ll_custom_content, "field 'll_custom_content'", LinearLayout.class);

        target.rl_shadow = Utils.findRequiredViewAsType(source, R.id.rl_shadow, "field 'rl_shadow'", RelativeLayout.class);

        // tv_submit is both a bound field and a click target, so it is looked up once, cast for
        // the field and kept as viewSubmit for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onSubmitClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        viewSubmit = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, which
        // keeps rapid taps from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick();
            }
        });

        // This view and the visit-time view have no field in the activity; only their click
        // handlers are bound, and the references kept here exist for unbind.
        view = Utils.findRequiredView(source, R.id.tv_query_all_recent_visitor, "method 'queryAllRecentVisitor'");
        viewQueryAllRecentVisitor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queryAllRecentVisitor();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_visit_time, "method 'onVisitTimeClicked'");
        viewVisitTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVisitTimeClicked();
            }
        });
    }

    private View viewSubmit;

    @Override
    public void unbind() {
        // Reading target first and then nulling it makes a second unbind throw instead of
        // repeating the work.
        InvitingVisitorsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.scrollView = null;

        target.cl_recent_visitor = null;
        target.rv_recent_visitor_list = null;

        //访客信息
        target.et_name = null;
        target.rg_sex = null;
        target.rb_man = null;
        target.rb_female = null;

        //授权信息
        target.rv_visitor_date_list = null;
        target.tv_more_date = null;
        target.rv_open_way_list = null;
        target.ll_custom_content = null;

        target.rl_shadow = null;

        target.tv_submit = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the
        // activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewQueryAllRecentVisitor.setOnClickListener(null);
        viewQueryAllRecentVisitor = null;
        viewVisitTime.setOnClickListener(null);
        viewVisitTime = null;
    }
}
