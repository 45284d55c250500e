/*
 * Binds the views of a report-creation fragment's layout to that fragment's fields, and sends
 * clicks on three of those views to its one onViewClicked handler. The constructor finds each
 * required view inside the source view and casts it to the field's type. For each clickable view
 * it keeps the view in a field and sets a debouncing click listener. unbind clears the fragment's
 * view fields, removes the three listeners and drops the views it held. It may be called only once
 * after construction, because a second call throws IllegalStateException.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.NoScrollGridView;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

/**
 * 创建报事页面
 */
public class ReportAddNewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private ReportAddNewFragment target;

    /**
     * These three fields hold the clickable views so unbind can later remove their listeners;
     * view2131299415 has no fragment field and is kept only for that.
     */
    private View view2131299470;
    private View view2131297035;
    private View view2131299415;

    public ReportAddNewFragment_ViewBinding(final ReportAddNewFragment target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // If a view is missing or has the wrong type, these lookups throw an exception, and the
        // quoted description names the field or method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_alter_time, "field 'tvAlterTime' and method 'onViewClicked'");
        target.tvAlterTime = Utils.castView(view,R.id.tv_alter_time, "field 'tvAlterTime'", TextView.class);
        view2131299470 = view;
        // The debouncing listener ignores a click that arrives right after another, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
        target.tagFlowlayout = Utils.findRequiredViewAsType(source, R.id.tag_flowlayout, "field 'tagFlowlayout'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.et_content, "field 'etContent' and method 'onViewClicked'");
        target.etContent = Utils.castView(view,R.id.et_content, "field 'etContent'", EditText.class);
        view2131297035 = view;
        // The content field also sends its clicks to the shared onViewClicked, so that handler
        // must tell the views apart by the one it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.gvSelectPicList = Utils.findRequiredViewAsType(source, R.id.gv_select_pic_list, "field 'gvSelectPicList'", NoScrollGridView.class);
        target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
        // The submit view is bound only for its click, so the fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.tv_add_submit, "method 'onViewClicked'");
        view2131299415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportAddNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvAlterTime = null;
        target.tvType = null;
        target.rvContact = null;
        target.tagFlowlayout = null;
        target.etContent = null;
        target.gvSelectPicList = null;
        target.tv_standard = null;

        // Removing the listeners means these views no longer hold anonymous listeners that point
        // back to the fragment.
        view2131299470.setOnClickListener(null);
        view2131299470 = null;
        view2131297035.setOnClickListener(null);
        view2131297035 = null;
        view2131299415.setOnClickListener(null);
        view2131299415 = null;
    }
}
