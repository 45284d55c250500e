/*
 * Looks up the evaluation screen's rating bar and content field by id and assigns them to the
 * activity's fields, then nulls them on unbind. Lookup fails if either view is missing from the
 * layout. Clearing target first makes a second unbind throw IllegalStateException.
 */
package com.pelreren.client3.myhousekeeper;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.RatingBarView;

/**
 * Title: 评价管家
 */
public class HouseKeeperEvaluationActivity_ViewBinding implements Unbinder {
    private HouseKeeperEvaluationActivity target;

    public HouseKeeperEvaluationActivity_ViewBinding(HouseKeeperEvaluationActivity target) {
        // The single-argument form searches under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public HouseKeeperEvaluationActivity_ViewBinding(HouseKeeperEvaluationActivity target, View source) {
        this.target = target;

        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBarView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    }

    @Override
    public void unbind() {
        HouseKeeperEvaluationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingBar = null;
        target.et_content = null;
    }
}
