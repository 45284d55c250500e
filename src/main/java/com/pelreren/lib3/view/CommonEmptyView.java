/*
 * Empty-state panel that inflates its own layout, containing an animation view and a message.
 * Setters change the text, play a Lottie animation from assets, set the text size, and reveal the
 * panel with a fade-in.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelreren.lib3.R;

/**
 * 空数据提示：图片（或 Lottie 动画）与文字
 */
public class CommonEmptyView extends LinearLayout {

    private final LottieAnimationView iv_show_text;
    private final TextView tv_show_text;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // LinearLayout before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.lib_common_empty_view, this, true);
        iv_show_text = findViewById(R.id.iv_show_text);
        tv_show_text = findViewById(R.id.tv_show_text);
    }

    /**
     * Has the same effect as setEmptyInfo(String): only the message text changes.
     */
    public void setContent(String text) {
        tv_show_text.setText(text);
    }

    public void setEmptyInfo(String text) {
        tv_show_text.setText(text);
    }

    /**
     * @param animation assets 中的 Lottie 动画文件名
     */
    public void setEmptyInfo(String text, String animation) {
        tv_show_text.setText(text);
        // The animation is looked up by file name in assets and played right after loading.
        iv_show_text.setAnimation(animation);
        iv_show_text.playAnimation();
    }

    /** Text size of the message, in sp. */
    public void setTextSize(int sp) {
        // TextView.setTextSize(float) reads the value as sp.
        tv_show_text.setTextSize(sp);
    }

    /**
     * 淡入显示
     */
    public void showSlow() {
        // The view is made visible first so that the 500 ms fade from alpha 0 to 1 can actually be
        // seen.
        setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        startAnimation(animation);
    }
}
