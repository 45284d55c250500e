/*
 * Base activity that, when useSwipeLayout() returns true (the default), makes the window
 * translucent and routes its content through a swipe-back helper so the page can be dragged away.
 * onCreate must run before setContentView, because mHelper is created there. setContentView hands
 * the layout to the helper and then installs the helper's swipe layout as the real content.
 * getSwipeBackLayout, setSwipeBackEnable and scrollToFinishActivity all go through mHelper, so
 * they need useSwipeLayout() to have returned true in onCreate.
 */
package com.pelreren.iehp.smart.shkit.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.pelreren.iehp.smart.shkit.base.size.ISizeCompat;
import com.pelreren.iehp.smart.shkit.base.swipe.MySwipeBackActivityBase;
import com.pelreren.iehp.smart.shkit.base.swipe.MySwipeBackActivityHelper;
import com.pelreren.iehp.smart.shkit.base.swipe.MySwipeBackLayout;
import com.pelreren.iehp.smart.shkit.base.swipe.Utils;

/**
 * 带滑动可返回Activity的基类
 **/

public class BaseSwipeBackActivity extends AppCompatActivity implements MySwipeBackActivityBase, ISizeCompat {

    private MySwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears both the window and the decor view backgrounds, so the window itself draws
        // nothing behind the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundDrawable(null);
        if (useSwipeLayout()) {
            Utils.convertActivityToTranslucentCompat(this);
            mHelper = new MySwipeBackActivityHelper(this);
            mHelper.onActivityCreate();
        }
    }

    @Override
    public void setContentView(int id) {
        if (useSwipeLayout()) {
            mHelper.setContentView(id);
            // The helper now holds the subclass layout, and the swipe layout becomes the
            // activity's root view.
            super.setContentView(getSwipeBackLayout());
        } else {
            super.setContentView(id);
        }
    }

    @Override
    public void setContentView(View view) {
        if (useSwipeLayout()) {
            mHelper.setContentView(view);
            super.setContentView(getSwipeBackLayout());
        } else {
            super.setContentView(view);
        }
    }

    @Override
    public MySwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // Runs before the swipe layout starts its scroll-away.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    /**
     * Subclasses override this to return false and get plain AppCompatActivity content handling.
     */
    protected boolean useSwipeLayout() {
        return true;
    }
}
