/*
 * Draws the image drawable cropped to a circle centred in the view, with an optional fill colour
 * behind it and an optional stroked border ring. The radius comes from the smaller padded
 * dimension. The border either sits inside that radius, shrinking the image, or overlaps the image
 * when border overlay is on. Each setter stores its value and invalidates, so the next onDraw uses
 * it.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆形图片，可带边框和底色
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private int mBorderWidth;
    private int mBorderColor = Color.BLACK;
    private int mFillColor = Color.TRANSPARENT;
    private boolean mBorderOverlay;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Padding shrinks the radius, but the circle stays centred on the full view. For example,
        // 100x80 with 10 px padding on every side gives outer = min(80, 60) / 2 = 30.
        float outer = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float inner = mBorderOverlay ? outer : outer - mBorderWidth;
        if (mFillColor != Color.TRANSPARENT) {
            mFillPaint.setColor(mFillColor);
            canvas.drawCircle(cx, cy, inner, mFillPaint);
        }
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap != null && inner > 0) {
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Uses the larger ratio so the bitmap covers the circle's square, like centre-crop.
            // With inner 30 and a 120x60 bitmap, scale is max(0.5, 1.0) = 1.0, and the translate
            // centres the scaled bitmap on (cx, cy).
            float scale = Math.max(inner * 2 / bitmap.getWidth(), inner * 2 / bitmap.getHeight());
            mShaderMatrix.setScale(scale, scale);
            mShaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2, cy - bitmap.getHeight() * scale / 2);
            shader.setLocalMatrix(mShaderMatrix);
            mBitmapPaint.setShader(shader);
            canvas.drawCircle(cx, cy, inner, mBitmapPaint);
        }
        if (mBorderWidth > 0) {
            mBorderPaint.setStyle(Paint.Style.STROKE);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            mBorderPaint.setColor(mBorderColor);
            // A stroke is centred on its path, so drawing at outer minus half the width keeps the
            // whole ring inside the outer radius.
            canvas.drawCircle(cx, cy, outer - mBorderWidth / 2f, mBorderPaint);
        }
    }

    private Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables that are not bitmaps are drawn into a bitmap at their intrinsic size, at least
        // 2x2. Colour drawables have no intrinsic size and use 2x2, which is enough because the
        // shader clamps and scales it.
        int w = drawable instanceof ColorDrawable ? 2 : Math.max(drawable.getIntrinsicWidth(), 2);
        int h = drawable instanceof ColorDrawable ? 2 : Math.max(drawable.getIntrinsicHeight(), 2);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;
        invalidate();
    }

    public void setBorderOverlay(boolean borderOverlay) {
        mBorderOverlay = borderOverlay;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
        invalidate();
    }
}
