/*
 * Binds a MainKitActivity to its layout. The constructor looks up the view pager, four Lottie tab
 * animations, four tab labels, a close image and an update ViewStub by resource id and stores them
 * in the activity's fields. It also attaches debounced click listeners: the four labels go to
 * onTabClick and the close image goes to onCloseSDK. The clicked views are also kept in this
 * object so unbind can detach their listeners later. unbind clears both the activity's fields and
 * those listeners, and a second call throws.
 */
package com.pelreren.iehp.smart.shkit.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.NoScrollViewPager;

public class MainKitActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MainKitActivity target;
    /**
     * These views carry the click listeners and are held only so unbind can remove those listeners
     * after clearing the activity's fields.
     */
    private View homeTextView;
    private View sceneTextView;
    private View playTextView;
    private View meTextView;
    private View closeSdkView;

    public MainKitActivity_ViewBinding(MainKitActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the activity
        // and every id must exist somewhere in its full view tree.
        this(target, target.getWindow().getDecorView());
    }

    public MainKitActivity_ViewBinding(MainKitActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is absent or the view has another type, so a
        // layout lacking any of these views fails here at bind time rather than later in the
        // activity.
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", NoScrollViewPager.class);
        target.lavHomeView = Utils.findRequiredViewAsType(source, R.id.lav_home, "field 'lavHomeView'", LottieAnimationView.class);
        // The label is fetched once as a plain View, cast for the field, and reused for the
        // listener and for homeTextView. All four tabs share onTabClick, which receives the
        // clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHomeText' and method 'onTabClick'");
        target.tvHomeText = Utils.castView(view, R.id.tv_home, "field 'tvHomeText'", TextView.class);
        homeTextView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap reaches
        // onTabClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        target.lavSceneView = Utils.findRequiredViewAsType(source, R.id.lav_scene, "field 'lavSceneView'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.tv_scene, "field 'tvSceneText' and method 'onTabClick'");
        target.tvSceneText = Utils.castView(view, R.id.tv_scene, "field 'tvSceneText'", TextView.class);
        sceneTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        target.lavPlayView = Utils.findRequiredViewAsType(source, R.id.lav_play, "field 'lavPlayView'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlayText' and method 'onTabClick'");
        target.tvPlayText = Utils.castView(view, R.id.tv_play, "field 'tvPlayText'", TextView.class);
        playTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        target.lavMeView = Utils.findRequiredViewAsType(source, R.id.lav_me, "field 'lavMeView'", LottieAnimationView.class);
        view = Utils.findRequiredView(source, R.id.tv_me, "field 'tvMeText' and method 'onTabClick'");
        target.tvMeText = Utils.castView(view, R.id.tv_me, "field 'tvMeText'", TextView.class);
        meTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTabClick(v);
            }
        });
        // Unlike the tabs, the close image calls onCloseSDK without passing the clicked view.
        view = Utils.findRequiredView(source, R.id.iv_close_sdk, "field 'iv_close_sdk' and method 'onCloseSDK'");
        target.iv_close_sdk = Utils.castView(view, R.id.iv_close_sdk, "field 'iv_close_sdk'", ImageView.class);
        closeSdkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseSDK();
            }
        });
        // The ViewStub is only bound here, not inflated, and gets no listener.
        target.vs_update = Utils.findRequiredViewAsType(source, R.id.vs_update, "field 'vs_update'", ViewStub.class);
    }

    @Override
    public void unbind() {
        MainKitActivity target = this.target;
        // A second unbind fails because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPage = null;
        target.lavHomeView = null;
        target.tvHomeText = null;
        target.lavSceneView = null;
        target.tvSceneText = null;
        target.lavPlayView = null;
        target.tvPlayText = null;
        target.lavMeView = null;
        target.tvMeText = null;
        target.iv_close_sdk = null;
        target.vs_update = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        homeTextView.setOnClickListener(null);
        homeTextView = null;
        sceneTextView.setOnClickListener(null);
        sceneTextView = null;
        playTextView.setOnClickListener(null);
        playTextView = null;
        meTextView.setOnClickListener(null);
        meTextView = null;
        closeSdkView.setOnClickListener(null);
        closeSdkView = null;
    }
}
