/*
 * Builds a three-image Banner with an image loader and a click listener that record what happens,
 * starts it, and checks its looping pager. The loader records each path and page view in creation
 * order, which shows the extra copies at both ends. Advancing the main looper by three seconds
 * checks the automatic paging. Clicks on the copies check that each page reports the index of the
 * image it shows.
 */
package com.pelreren.lib3.view.banner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.pelreren.lib3.view.CustomRoundAngleImageView;
import com.pelreren.lib3.view.banner.loader.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerTest {

    @Test
    public void pagesLoopAndClicksGiveTheImagePosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(600, 300));
        final List<Object> shown = new ArrayList<>();
        final List<View> pages = new ArrayList<>();
        final List<Integer> clicks = new ArrayList<>();
        // Style and page transformer are set before start, together with the images, loader and
        // listener.
        banner.setBannerStyle(1);
        banner.setBannerAnimation(Transformer.Default);
        banner.setImages(Arrays.asList("a.png", "b.png", "c.png"));
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, CustomRoundAngleImageView imageView) {
                shown.add(path);
                pages.add(imageView);
            }
        });
        banner.setOnBannerListener(clicks::add);
        banner.start();
        ShadowLooper.idleMainLooper();

        // The pager is taken as the banner's first child view.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // the three pictures plus a copy of the last before and of the first after
        assertEquals(Arrays.asList("c.png", "a.png", "b.png", "c.png", "a.png"), shown);
        // Item 1 is the first real image, because item 0 is the leading copy of c.png.
        assertEquals(1, pager.getCurrentItem());

        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        // After 3000 ms of looper time the pager has moved on by one item, to b.png at index 2.
        assertEquals(2, pager.getCurrentItem());
        // the copies report the position of the picture they show
        pages.get(4).performClick();
        pages.get(0).performClick();
        pages.get(2).performClick();
        // Traced: page 4 is the trailing copy of a.png and reports 0, page 0 is the leading copy
        // of c.png and reports 2, and page 2 is b.png and reports 1.
        assertEquals(Arrays.asList(0, 2, 1), clicks);
    }
}
