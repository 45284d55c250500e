/*
 * Holds the look of one menu button through chained setters. SwipeMenuLayout.setRightMenu reads
 * the values back when it builds each TextView.
 */
package com.pelreren.iehp.smart.shkit.view.swipeRecyclerView;

import android.content.Context;
import android.graphics.Color;

/**
 * 侧滑菜单中的一个按钮
 */
public class SwipeMenuItem {

    private final Context mContext;
    private int backgroundColor = Color.RED;
    private String text;
    private int textColor = Color.WHITE;
    /**
     * The size is in pixels, matching the COMPLEX_UNIT_PX unit used when the button is built. The
     * default is therefore 16 px, not 16 sp.
     */
    private int textSize = 16;
    /**
     * −2 is the value of LayoutParams.WRAP_CONTENT, so by default a button sizes to its text. The
     * height default works the same way.
     */
    private int width = -2;
    private int height = -2;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * 文字大小，单位px
     */
    public SwipeMenuItem setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }
}
