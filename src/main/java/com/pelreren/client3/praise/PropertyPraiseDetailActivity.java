/*
 * Shows one image from a URL passed in the launching intent, in a subsampling scale image view
 * with zooming turned off. actionStart stores the URL under the "longImgUrl" extra, and initData
 * reads it back from the intent. Glide downloads the image to a local file, and that file's URI is
 * handed to the image view. The loading dialog shown in initData stays up until either the
 * download fails or the image view reports that the image loaded or hit an error.
 */
package com.pelreren.client3.praise;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelreren.base.BaseActivity;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.picscan.ImageSource;
import com.pelreren.lib3.view.picscan.ImageViewState;
import com.pelreren.lib3.view.picscan.SubsamplingScaleImageView;

import java.io.File;
import com.pelreren.client3.R;

/**
 * Description 点赞图片详情页面
 */
public class PropertyPraiseDetailActivity extends BaseActivity {

    /**
     * The extra key used here must match the one initData reads, or the detail screen gets a null
     * URL.
     */
    public static void actionStart(Activity activity, String longImgUrl) {
        Intent intent = new Intent(activity, PropertyPraiseDetailActivity.class);
        intent.putExtra("longImgUrl", longImgUrl);
        activity.startActivity(intent);
    }

    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;

    private String mLongImgUrl;

    @Override
    public void initView() {
        setContentView(R.layout.activity_property_praise_detail);
        ButterKnife.bind(this);
        // Pinch zoom is off, so the image keeps the scale set when it is loaded.
        imageView.setZoomEnabled(false);
    }

    @Override
    public void initData() {
        setTitle("详情");
        mLongImgUrl = getIntent().getStringExtra("longImgUrl");

        // The dialog opens before the download starts. A failed download, or the image view's
        // loaded or error callbacks below, close it.
        loadingDialog.showDialog();
        // checkUrlProfix adjusts the stored URL before loading; downloadOnly yields a file on disk
        // rather than a decoded bitmap, so the image view can decode the image itself.
        Glide.with(this)
                .load(StringUtil.checkUrlProfix(mLongImgUrl))
                .downloadOnly(new SimpleTarget<File>() {

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        // The view state opens the image at scale 1 with center point (0,0) and
                        // orientation 0.
                        imageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(1f, new PointF(0, 0), 0));
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On a failed download no image is ever set, so none of the view's
                        // callbacks fire and the dialog must be closed here.
                        super.onLoadFailed(e, errorDrawable);
                        loadingDialog.closeDialog();
                    }
                });

        // The listener is set right after the download is queued; once onResourceReady calls
        // setImage, its callbacks close the dialog.
        imageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {
            @Override
            public void onReady() {

            }

            // Every load or error callback closes the dialog; onReady and onPreviewReleased leave
            // it alone.
            @Override
            public void onImageLoaded() {
                loadingDialog.closeDialog();
            }

            @Override
            public void onPreviewLoadError(Exception e) {
                loadingDialog.closeDialog();
            }

            @Override
            public void onImageLoadError(Exception e) {
                loadingDialog.closeDialog();
            }

            @Override
            public void onTileLoadError(Exception e) {
                loadingDialog.closeDialog();
            }

            @Override
            public void onPreviewReleased() {

            }
        });
    }
}
