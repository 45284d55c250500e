/*
 * Builds one indicator dot per image inside the given layout and keeps the dots in step with the
 * ViewPager. The first dot starts with the selected image. A page-change listener then repaints
 * every dot on each selection, so only the dot at the selected position shows the selected image.
 */
package com.pelreren.lib3.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelreren.lib3.R;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager 指示点集合
 */

public class ViewPagerOriginUtil {
    public static void  setViewPagerOrigin(LinearLayout originLayout,List<String> imgList,Context context,ViewPager viewPager){

        // A null or empty list adds no dots and registers no listener.
        if (imgList == null || imgList.size() == 0) {
            return;
        }
        // Dots are kept in the same order as imgList, so a list index equals a page position in
        // onPageSelected.
        final List<ImageView> originViewList = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            ImageView originView = new ImageView(context);
            if (i == 0) {
                originView.setImageResource(R.mipmap.point01);
            } else {
                originView.setImageResource(R.mipmap.point02);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp.
            params.leftMargin = 10;
            params.rightMargin = 10;
            params.gravity = Gravity.CENTER;
            // Dots are appended after any existing children, so calling this again on the same
            // layout adds a further set.
            originLayout.addView(originView,params);
            originViewList.add(originView);
        }
        // This adds a listener rather than replacing one, so each call registers another listener
        // on the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A position outside the list leaves every dot showing the unselected image.
                for (int i = 0; i < imgList.size(); i++) {
                    ImageView originView = originViewList.get(i);
                    if (position == i) {
                        originView.setImageResource(R.mipmap.point01);
                    } else {
                        originView.setImageResource(R.mipmap.point02);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
