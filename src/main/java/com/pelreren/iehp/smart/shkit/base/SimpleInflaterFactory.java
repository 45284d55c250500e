/*
 * LayoutInflater factory that builds views by calling constructors directly for a fixed set of tag
 * names, avoiding the inflater's reflective class lookup for them. Any other tag is logged and
 * null is returned, and LayoutInflater then creates that view itself. Matching is exact on the tag
 * string as written in the layout XML.
 */
package com.pelreren.iehp.smart.shkit.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.iehp.smart.shkit.view.NoScrollViewPager;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 处理自定义View适配的操作
 **/
public class SimpleInflaterFactory implements LayoutInflater.Factory {
    /**
     * Example: "TextView" yields a new TextView, while "android.widget.TextView" matches no case
     * and falls to the default branch.
     */
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        View v = null;
        switch (name) {
            // Framework widgets match on the short names used in XML.
            case "TextView":
                v = new TextView(context, attrs);
                break;
            case "ImageView":
                v = new ImageView(context, attrs);
                break;
            case "RelativeLayout":
                v = new RelativeLayout(context, attrs);
                break;
            case "ScrollView":
                v = new ScrollView(context, attrs);
                break;
            case "View":
                v = new View(context, attrs);
                break;
            case "LinearLayout":
                v = new LinearLayout(context, attrs);
                break;
            case "FrameLayout":
                v = new FrameLayout(context, attrs);
                break;
            // Library and app views match only on their fully qualified class names.
            case "androidx.constraintlayout.widget.ConstraintLayout":
                v = new ConstraintLayout(context, attrs);
                break;
            case "ViewStub":
                v = new ViewStub(context, attrs);
                break;
            case "androidx.coordinatorlayout.widget.CoordinatorLayout":
                v = new CoordinatorLayout(context, attrs);
                break;
            case "com.google.android.material.appbar.AppBarLayout":
                v = new AppBarLayout(context, attrs);
                break;
            case "com.google.android.material.tabs.TabLayout":
                v = new TabLayout(context, attrs);
                break;
            case "androidx.viewpager.widget.ViewPager":
                v = new ViewPager(context, attrs);
                break;
            // The app's own NoScrollViewPager is included, so layouts must reference it by its
            // full package name.
            case "com.pelreren.iehp.smart.shkit.view.NoScrollViewPager":
                v = new NoScrollViewPager(context, attrs);
                break;
            case "androidx.recyclerview.widget.RecyclerView":
                v = new RecyclerView(context, attrs);
                break;
            case "com.airbnb.lottie.LottieAnimationView":
                v = new LottieAnimationView(context, attrs);
                break;
            case "ProgressBar":
                v = new ProgressBar(context, attrs);
                break;
            case "com.scwang.smartrefresh.layout.SmartRefreshLayout":
                v = new SmartRefreshLayout(context, attrs);
                break;
            // The log line carries the unmatched tag name, which shows which views are still
            // created by the inflater's own path.
            default:
                LogUtil.e("f xx " + name);
                break;
        }
        // Null for any unmatched tag, which tells LayoutInflater to fall back to its normal
        // creation.
        return v;
    }
}
