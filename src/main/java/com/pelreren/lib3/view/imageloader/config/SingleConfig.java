/*
 * Holds one image request's options. The chained Builder fills them, and calling into or asBitmap
 * snapshots them into a SingleConfig that goes straight to ImageLoader.request. Unset int fields
 * stay 0 and unset references stay null, and ImageLoader treats those values as "not set". The
 * callback interfaces let callers receive either a Bitmap or the display target's load events.
 */
package com.pelreren.lib3.view.imageloader.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

import java.io.File;

/**
 * 单次图片加载的配置：来源（url/file/res）、占位图、错误图、缩放、形状，由 Builder 链式设置后 into 加载
 */
public class SingleConfig {

    /**
     * Used by asBitmap; ImageLoader calls onSuccess with the decoded bitmap and onFail when
     * loading fails.
     */
    public interface BitmapListener {
        void onSuccess(Bitmap bitmap);

        void onFail();
    }

    /**
     * Used by into(View, listener); ImageLoader calls these after the ImageView target has handled
     * each event, and passes null as the animation.
     */
    public interface ImageLoaderListener {
        void onLoadStarted(Drawable placeholder);

        void onResourceReady(Drawable resource, GlideAnimation<? super Drawable> glideAnimation);

        void onLoadFailed(Exception e, Drawable errorDrawable);
    }

    /**
     * Used for Glide.with, for building scale transformations and for reading screen density.
     */
    public final Context context;
    public String url;
    public File file;
    /**
     * 0 means no resource; a file takes precedence over it, and it takes precedence over url.
     */
    public int resId;
    public int placeHolderResId;
    public int errorResId;
    public boolean dontAnimate;
    public int crossFadeDuration;
    //1 centerCrop，2 fitCenter
    public int scaleMode;
    /**
     * Both must be above 0 for the size override to apply.
     */
    public int width;
    public int height;
    public DiskCacheStrategy diskCacheStrategy;
    public DecodeFormat decodeFormat;
    //1 低 ~ 4 立即
    public int priority;
    /**
     * Takes precedence over rectRoundCorner and topRoundPx; only one shape is ever applied.
     */
    public boolean asCircle;
    //圆角，单位dp
    public int rectRoundCorner;
    //仅上方两个角为圆角，单位px
    public int topRoundPx;
    /**
     * Only an ImageView target gets loaded; any other view ends the request without a load.
     */
    public View target;
    public ImageLoaderListener imageLoaderListener;
    public BitmapListener bitmapListener;

    /**
     * Target and listeners are not taken from the builder; into and asBitmap set them on the new
     * config.
     */
    private SingleConfig(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.file = builder.file;
        this.resId = builder.resId;
        this.placeHolderResId = builder.placeHolderResId;
        this.errorResId = builder.errorResId;
        this.dontAnimate = builder.dontAnimate;
        this.crossFadeDuration = builder.crossFadeDuration;
        this.scaleMode = builder.scaleMode;
        this.width = builder.width;
        this.height = builder.height;
        this.diskCacheStrategy = builder.diskCacheStrategy;
        this.decodeFormat = builder.decodeFormat;
        this.priority = builder.priority;
        this.asCircle = builder.asCircle;
        this.rectRoundCorner = builder.rectRoundCorner;
        this.topRoundPx = builder.topRoundPx;
    }

    public static class Builder {
        private final Context context;
        private String url;
        private File file;
        private int resId;
        private int placeHolderResId;
        private int errorResId;
        private boolean dontAnimate;
        private int crossFadeDuration;
        private int scaleMode;
        private int width;
        private int height;
        private DiskCacheStrategy diskCacheStrategy;
        private DecodeFormat decodeFormat;
        private int priority;
        private boolean asCircle;
        private int rectRoundCorner;
        private int topRoundPx;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        public Builder res(int resId) {
            this.resId = resId;
            return this;
        }

        public Builder placeholder(int placeHolderResId) {
            this.placeHolderResId = placeHolderResId;
            return this;
        }

        public Builder error(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        /**
         * Wins over crossFade if both are set.
         */
        public Builder dontAnimate() {
            this.dontAnimate = true;
            return this;
        }

        public Builder crossFade(int duration) {
            this.crossFadeDuration = duration;
            return this;
        }

        public Builder scale(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        public Builder override(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder setDecodeFormat(DecodeFormat decodeFormat) {
            this.decodeFormat = decodeFormat;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder asCircle() {
            this.asCircle = true;
            return this;
        }

        public Builder rectRoundCorner(int rectRoundCorner) {
            this.rectRoundCorner = rectRoundCorner;
            return this;
        }

        public Builder asSquareTopRoundPx(int topRoundPx) {
            this.topRoundPx = topRoundPx;
            return this;
        }

        /**
         * Each into or asBitmap call builds a new config from the builder's current values, so one
         * builder can issue several requests.
         */
        public void into(View targetView) {
            into(targetView, null);
        }

        public void into(View targetView, ImageLoaderListener listener) {
            SingleConfig config = new SingleConfig(this);
            config.target = targetView;
            config.imageLoaderListener = listener;
            ImageLoader.request(config);
        }

        /**
         * Leaves target null and applies only the source, placeholder and error; all other options
         * have no effect on this path.
         */
        public void asBitmap(BitmapListener listener) {
            SingleConfig config = new SingleConfig(this);
            config.bitmapListener = listener;
            ImageLoader.request(config);
        }
    }
}
