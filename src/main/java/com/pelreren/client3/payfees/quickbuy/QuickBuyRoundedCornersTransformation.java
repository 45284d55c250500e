/*
 * Glide transformation that redraws a bitmap with rounded corners of a fixed pixel radius. The
 * output keeps the source's own width and height; outWidth and outHeight are not used. getId
 * includes the radius so results with different radii are cached separately.
 */
package com.pelreren.client3.payfees.quickbuy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class QuickBuyRoundedCornersTransformation extends BitmapTransformation {

    private final int radius;

    public QuickBuyRoundedCornersTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Takes a reusable ARGB_8888 bitmap of the source size from the pool and creates one only
        // when the pool has none to give.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The source is painted through a shader, so only the pixels inside the rounded rectangle
        // are drawn. CLAMP matters little, because the rectangle matches the source exactly.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
        // The radius is in pixels; the adapter passes 6dp already converted.
        canvas.drawRoundRect(rect, radius, radius, paint);
        return bitmap;
    }

    /**
     * Cache key for Glide: two instances with the same radius produce the same key and share
     * cached output.
     */
    @Override
    public String getId() {
        return "QuickBuyRoundedCornersTransformation(" + radius + ")";
    }
}
