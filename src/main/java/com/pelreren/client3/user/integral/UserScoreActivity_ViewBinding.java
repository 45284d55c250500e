/*
 * Butterknife binding for UserScoreActivity. The constructors look up the pager and the indicator
 * by id under a root view and assign them to the activity's fields. unbind clears those fields and
 * the target, and throws if it is called a second time.
 */
package com.pelreren.client3.user.integral;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelreren.client3.R;
import com.pelreren.lib3.view.indicator.ViewPagerIndicator;

public class UserScoreActivity_ViewBinding implements Unbinder {
    private UserScoreActivity target;

    @UiThread
    public UserScoreActivity_ViewBinding(UserScoreActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserScoreActivity_ViewBinding(UserScoreActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, naming the field in the
        // message.
        target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
        target.vp_score_indicator = Utils.findRequiredViewAsType(source, R.id.vp_score_indicator, "field 'vp_score_indicator'", ViewPagerIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserScoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.vp_score_indicator = null;
    }
}
