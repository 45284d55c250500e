/*
 * Full-screen gallery activity that pages through the image addresses in the "picList" extra,
 * starting at the "index" extra, and shows an "n/total" label. Each page is a
 * SubsamplingScaleImageView built when the pager asks for it. Glide downloads the image to a local
 * file, and the file's Uri is then handed to the view for decoding. Tapping any image closes the
 * activity.
 */
package com.pelreren.lib3.view.picscan;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelreren.lib3.R;
import com.pelreren.lib3.util.StringUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * 大图浏览：左右翻看 "picList" 里的图片，从第 "index" 张开始，点图片关闭
 */
public class PicScanActivity extends Activity {
    private ArrayList<String> mImageList;
    private TextView tv_index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_scan);
        mImageList = getIntent().getStringArrayListExtra("picList");
        // With no list there is nothing to page through, and the return stops the code below from
        // reading the size of a missing list.
        if (mImageList == null || mImageList.isEmpty()) {
            finish();
            return;
        }
        // Without the extra, paging starts at the first image.
        int index = getIntent().getIntExtra("index", 0);
        tv_index = (TextView) findViewById(R.id.tv_pic_scan_index);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_pic_scan);
        pager.setAdapter(new ScanPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndex(position);
            }
        });
        pager.setCurrentItem(index);
        // The label is set from the pager's own current item rather than from the raw extra, so it
        // matches the page that is really shown, including at start-up when no page-selected event
        // may fire.
        updateIndex(pager.getCurrentItem());
    }

    private void updateIndex(int position) {
        // Converts the zero-based page to a one-based label, for example position 0 of 5 images
        // gives "1/5".
        tv_index.setText((position + 1) + "/" + mImageList.size());
    }

    private class ScanPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is built for each page the pager creates, and destroyItem removes it
            // again, so no view is reused between positions.
            final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(PicScanActivity.this);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // downloadOnly makes Glide deliver the cached original file, not a Bitmap, so the
            // large-image view can do its own subsampled decode from a file Uri.
            Glide.with(PicScanActivity.this)
                    .load(StringUtil.checkUrlProfix(mImageList.get(position)))
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            // A null state makes the view start at its minimum zoom with the whole
                            // image fitted and centred.
                            imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), null);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // On failure the page stays blank and only a short toast is shown.
                            Toast.makeText(PicScanActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
            // The view itself is the page key, which is what isViewFromObject's identity check and
            // destroyItem's cast both rely on.
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
