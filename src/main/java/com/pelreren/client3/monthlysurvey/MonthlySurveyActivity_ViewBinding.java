/*
 * Connects MonthlySurveyActivity's annotated fields to views found by id under a source view, and
 * routes submit-button clicks to onViewClicked. unbind reverses this by nulling every field and
 * detaching the click listener, and it may run only once.
 */
package com.pelreren.client3.monthlysurvey;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.client3.monthlysurvey.view.ScoreBar;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;

public class MonthlySurveyActivity_ViewBinding implements Unbinder {
    private MonthlySurveyActivity target;

    /**
     * Keeps the submit button so that unbind can still remove its click listener after the
     * target's field is cleared.
     */
    private View view2131296589;

    public MonthlySurveyActivity_ViewBinding(MonthlySurveyActivity target) {
        // With only an activity given, views are searched from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MonthlySurveyActivity_ViewBinding(final MonthlySurveyActivity target, View source) {
        this.target = target;

        View view;
        target.scorebar = Utils.findRequiredViewAsType(source, R.id.scorebar, "field 'scorebar'", ScoreBar.class);
        target.flElevation = Utils.findRequiredViewAsType(source, R.id.fl_elevation, "field 'flElevation'", TagFlowLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The submit button is fetched untyped first because the same view is both cast into the
        // field and given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296589 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    }

    @Override
    public void unbind() {
        MonthlySurveyActivity target = this.target;
        // Setting target to null below marks the binding as spent, so a second unbind throws here
        // rather than failing later.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scorebar = null;
        target.flElevation = null;
        target.etContent = null;
        target.btnSubmit = null;
        target.ivBanner = null;

        view2131296589.setOnClickListener(null);
        view2131296589 = null;
    }
}
