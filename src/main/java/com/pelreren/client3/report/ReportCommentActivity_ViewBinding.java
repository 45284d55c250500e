/*
 * Binds the comment screen's rating bar, content field and length counter to the activity's
 * fields, and sends clicks on the submit view to onSubmitClick through a debouncing listener;
 * unbind clears them all and may run only once.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.RatingBarView;

public class ReportCommentActivity_ViewBinding implements Unbinder {
    private ReportCommentActivity target;

    private View view2131300533;
    /**
     * This form uses the activity's decor view as the root, so views are searched across the whole
     * window.
     */
    public ReportCommentActivity_ViewBinding(ReportCommentActivity activity){
        this(activity,activity.getWindow().getDecorView());
    }

    public ReportCommentActivity_ViewBinding(final ReportCommentActivity target, View source) {
        this.target = target;

        View view;
        target.rb_ratingbar = Utils.findRequiredViewAsType(source, R.id.rb_ratingbar, "field 'rb_ratingbar'", RatingBarView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_feedback_length = Utils.findRequiredViewAsType(source, R.id.tv_feedback_length, "field 'tv_feedback_length'", TextView.class);
        // The submit view is found only for its click, so the activity gets no field for it, but
        // it is kept here so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_go_comment, "method 'onSubmitClick'");
        view2131300533 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportCommentActivity target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_ratingbar = null;
        target.et_content = null;
        target.tv_feedback_length = null;

        view2131300533.setOnClickListener(null);
        view2131300533 = null;
    }
}
