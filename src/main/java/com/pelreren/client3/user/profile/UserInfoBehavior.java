/*
 * CoordinatorLayout behavior for the profile ViewPager that fades the title-bar background as the
 * view it depends on moves, and passes the same ratio to a registered listener. The ratio is the
 * dependency's bottom minus the tab bar height, divided by the title background's height. For
 * example, bottom 200, tabs 100 and background 200 give 0.5.
 */
package com.pelreren.client3.user.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelreren.client3.R;
import com.pelreren.lib3.util.LogUtil;
import com.google.android.material.appbar.AppBarLayout;

public class UserInfoBehavior extends AppBarLayout.ScrollingViewBehavior {
    private float deltaY;
    private int height;
    private int startOffset;
    private ScrllLister scrllLister;

    public UserInfoBehavior() {
    }

    public UserInfoBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setScrllLister(ScrllLister scrllLister) {
        this.scrllLister = scrllLister;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Unlike the base check, any sibling counts as a dependency once the child is view_paeg.
        return child.getId() == R.id.view_paeg;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {

        float itemHeight = ((float) (dependency.getBottom() - parent.findViewById(R.id.tl_title).getHeight()) / parent.findViewById(R.id.rl_title_bg).getHeight());
        LogUtil.e("******" + itemHeight);
        parent.findViewById(R.id.rl_title_bg).setAlpha(itemHeight);
        if(null!=scrllLister){
            scrllLister.ScrllListrBack(itemHeight);
        }
        // The base behavior still repositions the child below the dependency.
        return super.onDependentViewChanged(parent, child, dependency);
    }


    public interface ScrllLister {
        public void ScrllListrBack(float alhp);
    }
}
