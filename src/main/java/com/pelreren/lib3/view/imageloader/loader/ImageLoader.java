/*
 * Turns a SingleConfig into a Glide 3 request. request chooses the source, then either decodes to
 * a Bitmap for a BitmapListener or applies display options, scaling and shape. The display path
 * loads into an ImageView, wrapping the target to forward events when an ImageLoaderListener is
 * given. RoundTransformation does the shape step, cropping to a circle or rounding corners on a
 * pooled bitmap.
 */
package com.pelreren.lib3.view.imageloader.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pelreren.lib3.view.imageloader.config.SingleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载入口（Glide 3）：ImageLoader.with(context).url(url).placeholder(id).error(id).into(imageView)
 */
public class ImageLoader {

    public static SingleConfig.Builder with(Context context) {
        return new SingleConfig.Builder(context);
    }

    /**
     * 按配置加载：有 bitmapListener 时取 Bitmap 回调，否则加载到目标 ImageView
     */
    public static void request(final SingleConfig config) {
        // Glide ties the request's lifetime to this context.
        RequestManager manager = Glide.with(config.context);
        DrawableTypeRequest<?> request;
        // Source precedence is file, then resource id, then url; a null url is passed as an empty
        // string.
        if (config.file != null) {
            request = manager.load(config.file);
        } else if (config.resId != 0) {
            request = manager.load(config.resId);
        } else {
            request = manager.load(config.url == null ? "" : config.url);
        }
        // Returns before the display options below, so animation, size, cache, priority, scale and
        // shape don't affect bitmap requests.
        if (config.bitmapListener != null) {
            BitmapTypeRequest<?> bitmapRequest = request.asBitmap();
            if (config.placeHolderResId != 0) {
                bitmapRequest.placeholder(config.placeHolderResId);
            }
            if (config.errorResId != 0) {
                bitmapRequest.error(config.errorResId);
            }
            bitmapRequest.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    config.bitmapListener.onSuccess(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    config.bitmapListener.onFail();
                }
            });
            return;
        }
        if (config.placeHolderResId != 0) {
            request.placeholder(config.placeHolderResId);
        }
        if (config.errorResId != 0) {
            request.error(config.errorResId);
        }
        // dontAnimate wins over cross-fade, and a cross-fade is set only for a positive duration.
        if (config.dontAnimate) {
            request.dontAnimate();
        } else if (config.crossFadeDuration > 0) {
            request.crossFade(config.crossFadeDuration);
        }
        if (config.width > 0 && config.height > 0) {
            request.override(config.width, config.height);
        }
        if (config.diskCacheStrategy != null) {
            request.diskCacheStrategy(config.diskCacheStrategy);
        }
        if (config.priority > 0) {
            // Reads the enum from its end. With n constants, priority 1 picks index n-1 (the last
            // constant) and priority n picks index 0. Larger values clamp to index 0.
            request.priority(Priority.values()[Math.max(0, Priority.values().length - config.priority)]);
        }
        // Scaling is added before rounding, so the corners are cut on the already-scaled bitmap.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (config.scaleMode == 1) {
            transformations.add(new CenterCrop(config.context));
        } else if (config.scaleMode == 2) {
            transformations.add(new FitCenter(config.context));
        }
        if (config.asCircle) {
            transformations.add(new RoundTransformation(config.context, -1, false));
        } else if (config.rectRoundCorner > 0) {
            // Converts dp to px; for example, 8 dp at density 2.0 gives 16 px.
            float px = config.rectRoundCorner * config.context.getResources().getDisplayMetrics().density;
            transformations.add(new RoundTransformation(config.context, px, false));
        } else if (config.topRoundPx > 0) {
            // topRoundPx is already in pixels, so it needs no density conversion.
            transformations.add(new RoundTransformation(config.context, config.topRoundPx, true));
        }
        if (!transformations.isEmpty()) {
            request.bitmapTransform(transformations.toArray(new BitmapTransformation[0]));
        }

        // Any other target, including null, ends the call without starting a load.
        if (!(config.target instanceof ImageView)) {
            return;
        }
        ImageView imageView = (ImageView) config.target;
        if (config.imageLoaderListener == null) {
            request.into(imageView);
            return;
        }
        // Each override calls super first, so the ImageView is updated before the listener hears
        // of the event.
        request.into(new GlideDrawableImageViewTarget(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                config.imageLoaderListener.onLoadStarted(placeholder);
            }

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                // The animation is not passed on; listeners always get null here.
                config.imageLoaderListener.onResourceReady(resource, null);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                config.imageLoaderListener.onLoadFailed(e, errorDrawable);
            }
        });
    }

    /**
     * 圆形（radius 小于 0）或圆角；topOnly 时只有上方两个角为圆角
     */
    private static class RoundTransformation extends BitmapTransformation {
        private final float radius;
        private final boolean topOnly;

        RoundTransformation(Context context, float radius, boolean topOnly) {
            super(context);
            this.radius = radius;
            this.topOnly = topOnly;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap source = toTransform;
            // Circle mode first crops a centred square. For a 200x100 bitmap this gives size 100
            // at x offset 50 and y offset 0, and the radius below becomes width/2 = 50.
            if (radius < 0) {
                int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
                source = Bitmap.createBitmap(toTransform, (toTransform.getWidth() - size) / 2,
                        (toTransform.getHeight() - size) / 2, size, size);
            }
            int width = source.getWidth();
            int height = source.getHeight();
            // Reuses a pooled bitmap of the same size when one is available; otherwise a new one
            // is allocated.
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The result is the same size as the source, so the unscaled shader maps source pixels
            // one to one onto it.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = radius < 0 ? width / 2f : radius;
            canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
            // Paints over the lower corners with a plain rectangle from r downward, leaving only
            // the top two corners rounded.
            if (topOnly) {
                canvas.drawRect(new RectF(0, r, width, height), paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide 3 uses this id in its cache key, so it includes both parameters to keep
            // different shapes apart.
            return "RoundTransformation(" + radius + "," + topOnly + ")";
        }
    }
}
