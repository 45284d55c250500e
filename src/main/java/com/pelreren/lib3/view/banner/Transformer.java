/*
 * Lists the banner page-transition options; Default points at DefaultTransformer, whose
 * transformPage leaves every page unchanged, so pages keep ViewPager's plain slide.
 */
package com.pelreren.lib3.view.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播切换动画
 */
public class Transformer {
    /** 普通左右滑动 */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
