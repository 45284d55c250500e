/*
 * Creates a MySwipeBackLayout for one activity and places the activity's content inside it.
 * onActivityCreate must run before either setContentView, since both use the layout it creates.
 */
package com.pelreren.iehp.smart.shkit.base.swipe;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 为Activity包一层滑动返回布局
 */
public class MySwipeBackActivityHelper {

    private final Activity mActivity;
    private MySwipeBackLayout mSwipeBackLayout;

    public MySwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    public void onActivityCreate() {
        mSwipeBackLayout = new MySwipeBackLayout(mActivity);
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public void setContentView(int layoutResID) {
        // Inflated with the swipe layout as parent so the root gets that parent's layout params,
        // but not attached; setContentView adds it.
        setContentView(LayoutInflater.from(mActivity).inflate(layoutResID, mSwipeBackLayout, false));
    }

    public void setContentView(View view) {
        mSwipeBackLayout.setContentView(view);
    }

    public MySwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
