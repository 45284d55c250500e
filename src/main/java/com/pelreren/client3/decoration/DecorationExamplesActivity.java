/*
 * Shows the decoration drawing examples, resizing both example image views right after the layout
 * is set so they scale with the display width.
 */
package com.pelreren.client3.decoration;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.lib3.util.DensityUtil;

public class DecorationExamplesActivity extends BaseActivity {
    private ImageView iv_img_one;
    private ImageView iv_img_tow;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DecorationExamplesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_decoration_examples);
        iv_img_one = (ImageView) findViewById(R.id.iv_img_one);
        iv_img_tow = (ImageView) findViewById(R.id.iv_img_tow);
        initCameraImageSize();
    }

    @Override
    public void initData() {
        setTitle("装修图纸");
    }

    /**
     * Sizes are worked out in dp and converted back to pixels in setImageSize.
     */
    public void initCameraImageSize() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Screen width in dp minus margins, with a 1.8:1 aspect ratio
        int width = (int) ((screenWidth / dm.density)) - 30;
        // E.g. a 1080-pixel-wide screen at density 3 is 360 dp, giving 330 dp wide and 183 dp high
        // after truncation.
        int height = (int) (width / 1.8);

        setImageSize(width, height, iv_img_one);
        setImageSize(width, height, iv_img_tow);

    }

    /**
     * Values are in dp and converted by DensityUtil.dip2px; a non-positive dimension is left
     * unchanged, and the params are reapplied only when at least one was set.
     */
    private void setImageSize(int width, int height, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (width > 0) {
            params.width = DensityUtil.dip2px(this, width);
        }
        if (height > 0) {
            params.height = DensityUtil.dip2px(this, height);
        }
        if (width > 0 || height > 0) {
            view.setLayoutParams(params);
        }
    }

}
