/*
 * Connects InfraredStudyActivity to its layout with ButterKnife. The constructor looks up each
 * view from the source, assigns it to the activity's fields and attaches debouncing click
 * listeners for the result, relearn and next buttons. ButterKnife's required lookups throw when an
 * id is missing or has the wrong type, so binding fails at construction rather than later. unbind
 * reverses the work exactly once, nulling the fields and detaching the listeners.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TimeCountDownView;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class InfraredStudyActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value is how a second unbind call is detected.
     */
    private InfraredStudyActivity target;

    /**
     * Click-target views are kept so unbind can detach their listeners after the activity's fields
     * are nulled.
     */
    private View resultBtnView;
    private View afreshStudyBtnView;
    private View nextBtnView;

    public InfraredStudyActivity_ViewBinding(InfraredStudyActivity target) {
        // Without an explicit source, the window's decor view is searched, which covers the whole
        // content of the activity.
        this(target, target.getWindow().getDecorView());
    }

    public InfraredStudyActivity_ViewBinding(final InfraredStudyActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.infraredStudyTip = Utils.findRequiredViewAsType(source, R.id.infraredStudyTip, "field 'infraredStudyTip'", TextView.class);
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", ImageButton.class);
        target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switchLayout, "field 'switchLayout'", LinearLayout.class);
        // resultBtn is both a field and a click target, so it is looked up once as a View, then
        // cast for the field and also kept for unbind.
        view = Utils.findRequiredView(source, R.id.resultBtn, "field 'resultBtn' and method 'onResultBtnClicked'");
        target.resultBtn = Utils.castView(view, R.id.resultBtn, "field 'resultBtn'", Button.class);
        resultBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResultBtnClicked();
            }
        });
        target.testResultLinearLayout = Utils.findRequiredViewAsType(source, R.id.testResultLinearLayout, "field 'testResultLinearLayout'", LinearLayout.class);
        target.timeCountDownLayout = Utils.findRequiredViewAsType(source, R.id.timeCountDownLayout, "field 'timeCountDownLayout'", RelativeLayout.class);
        target.timeCountDown = Utils.findRequiredViewAsType(source, R.id.timeCountDown, "field 'timeCountDown'", TimeCountDownView.class);
        target.airStudyLayout = Utils.findRequiredViewAsType(source, R.id.airStudyLayout, "field 'airStudyLayout'", LinearLayout.class);
        target.tvBoxStudyLayout = Utils.findRequiredViewAsType(source, R.id.tvBoxStudyLayout, "field 'tvBoxStudyLayout'", LinearLayout.class);
        target.electricFanStudy = Utils.findRequiredViewAsType(source, R.id.electricFanStudy, "field 'electricFanStudy'", LinearLayout.class);
        target.timeTip = Utils.findRequiredViewAsType(source, R.id.timeTip, "field 'timeTip'", TextView.class);
        // The relearn and next buttons have no field in the activity; only their click listener is
        // attached.
        view = Utils.findRequiredView(source, R.id.afreshStudyBtn, "method 'onAfreshStudyBtnClicked'");
        afreshStudyBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAfreshStudyBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.nextBtn, "method 'onNextBtnClicked'");
        nextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InfraredStudyActivity target = this.target;
        // Rejects a repeated unbind instead of dereferencing the already nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.infraredStudyTip = null;
        target.switchBtn = null;
        target.switchLayout = null;
        target.resultBtn = null;
        target.testResultLinearLayout = null;
        target.timeCountDownLayout = null;
        target.timeCountDown = null;
        target.airStudyLayout = null;
        target.tvBoxStudyLayout = null;
        target.electricFanStudy = null;
        target.timeTip = null;

        // Detaching listeners stops clicks from calling back into an activity whose bound fields
        // are now null.
        resultBtnView.setOnClickListener(null);
        resultBtnView = null;
        afreshStudyBtnView.setOnClickListener(null);
        afreshStudyBtnView = null;
        nextBtnView.setOnClickListener(null);
        nextBtnView = null;
    }
}
