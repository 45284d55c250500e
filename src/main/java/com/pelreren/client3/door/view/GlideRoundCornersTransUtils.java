/*
 * Applies Glide bitmap transformation that redraws the source bitmap through a shader onto a
 * same-sized ARGB_8888 bitmap with rounded corners. The corners are rounded on all sides, or only
 * on the top when the bottom corners are squared off again. getId feeds Glide's cache key, so each
 * radius and corner type pair is cached separately.
 */
package com.pelreren.client3.door.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 圆角：全部圆角，或只圆上边两个角
 */
public class GlideRoundCornersTransUtils extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP
    }

    /**
     * The radius is in pixels and is used for both x and y. No conversion from dp happens in this
     * class.
     */
    private final int radius;
    private final CornerType cornerType;

    public GlideRoundCornersTransUtils(Context context, int radius, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Reuses a pooled bitmap when one is available and allocates a new one only when the pool
        // returns null.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP extends edge pixels, but the rect below matches the bitmap exactly, so only real
        // pixels are drawn.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, width, height), radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // Repaints the bottom strip as a plain rectangle, which squares the two bottom
            // corners. For example, with height 200 and radius 20 the strip runs from y=180 to
            // 200. max(0, ...) keeps the strip inside the bitmap when the radius is larger than
            // the height.
            canvas.drawRect(new RectF(0f, Math.max(0, height - radius), width, height), paint);
        }
        return bitmap;
    }

    /**
     * The id must change whenever a drawing parameter changes. Otherwise Glide would return a
     * cached bitmap drawn with other settings.
     */
    @Override
    public String getId() {
        return "GlideRoundCornersTransUtils(" + radius + "," + cornerType + ")";
    }
}
