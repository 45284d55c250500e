/*
 * View for large or long images. setImage decodes on a worker thread, halving resolution until
 * both sides fit MAX_BITMAP_SIZE, then posts the result to the main thread. The display is
 * described by scale, in view pixels per full-size source pixel, and vTranslate, the view position
 * of the source origin. Gestures change these two values, and fitToBounds clamps them after every
 * change. onDraw builds a matrix from them that undoes the subsampling and applies the rotation.
 * Layout size and decode completion can arrive in either order, and scale == 0 marks a state that
 * still has to be set up.
 */
package com.pelreren.lib3.view.picscan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import java.io.InputStream;

/**
 * 大图（长图）查看：后台按需缩小取样解码，可拖动、惯性滑动，开启缩放时可双指或双击缩放。
 * 最小比例是整图放进视图，最大比例为原图的 2 倍（不小于最小比例的 2 倍）。
 */
public class SubsamplingScaleImageView extends View {
    /** 解码后的边长上限，超过就缩小取样 */
    private static final int MAX_BITMAP_SIZE = 4096;

    private Bitmap bitmap;
    /**
     * The power-of-two factor the bitmap was shrunk by, so one bitmap pixel covers sampleSize ×
     * sampleSize source pixels.
     */
    private int sampleSize = 1;
    /**
     * Source size in full-resolution pixels after rotation, so for 90 or 270 degrees they are the
     * decoded height and width swapped.
     */
    private int sWidth, sHeight;
    private int orientation;
    /**
     * The state given to setImage, used by every initState call, so a later size change restores
     * it instead of the user's current zoom.
     */
    private ImageViewState pendingState;
    private boolean zoomEnabled = true;
    /**
     * Zero means no layout has been set up yet for the current bitmap.
     */
    private float scale;
    /** 原图 (0,0) 在视图上的位置 */
    private final PointF vTranslate = new PointF();
    /**
     * Makes onReady fire once per setImage, even though initState runs again on every size change.
     */
    private boolean readySent;
    private OnImageEventListener onImageEventListener;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Last scroller position already applied, because computeScroll moves vTranslate by the
     * difference between frames, not to an absolute spot.
     */
    private int lastFlingX, lastFlingY;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching down stops a running fling, so the image halts under the finger.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector reports distance as previous minus current position, so the image
                // moves the opposite way from distanceX to follow the finger.
                vTranslate.offset(-distanceX, -distanceY);
                fitToBounds();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastFlingX = 0;
                lastFlingY = 0;
                // The fling always starts from 0,0 with very wide bounds, so the scroller only
                // supplies motion, and the real limits come from fitToBounds in computeScroll.
                scroller.fling(0, 0, (int) velocityX, (int) velocityY,
                        -100000, 100000, -100000, 100000);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Passes the tap on as a normal click, which is how PicScanActivity's click
                // listener closes the screen.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomEnabled || bitmap == null) {
                    return false;
                }
                // Toggles around the midpoint of the zoom range: with min 0.5 and max 2 the
                // midpoint is 1.25, so at 0.5 a double tap goes to 2, and at 2 it goes back to
                // 0.5.
                float target = scale < (minScale() + maxScale()) / 2 ? maxScale() : minScale();
                zoomAt(target / scale, e.getX(), e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The pinch factor is relative to the previous scale event, so it is multiplied
                // into the current scale.
                zoomAt(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.onImageEventListener = listener;
    }

    /**
     * 在后台解码，完成后按 state 显示；state 为 null 时整图居中显示
     */
    public void setImage(final ImageSource imageSource, ImageViewState state) {
        pendingState = state;
        // Only 0, 90, 180 and 270 change how the image is drawn, and any other value is treated
        // like 0 by the swap and offset checks.
        orientation = state == null ? 0 : state.getOrientation();
        readySent = false;
        // A raw thread is started per call, and an older decode that finishes later still replaces
        // the newer image when its result is posted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final Decoded decoded = decode(imageSource);
                    // Results go back through the main-looper handler, because view fields and
                    // listeners must only be touched on the UI thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onImageDecoded(decoded);
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onImageEventListener != null) {
                                onImageEventListener.onImageLoadError(e);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    private static class Decoded {
        Bitmap bitmap;
        int sampleSize;
        int width;
        int height;
    }

    private Decoded decode(ImageSource source) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the header to get the size, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        InputStream in = getContext().getContentResolver().openInputStream(source.getUri());
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("not an image: " + source.getUri());
        }
        int sample = 1;
        // Doubles until both sides fit: 10000 × 3000 gives 10000 > 4096, then 5000 > 4096, then
        // 2500, so sample is 4.
        while (options.outWidth / sample > MAX_BITMAP_SIZE || options.outHeight / sample > MAX_BITMAP_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        in = getContext().getContentResolver().openInputStream(source.getUri());
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode: " + source.getUri());
        }
        Decoded decoded = new Decoded();
        decoded.bitmap = bitmap;
        decoded.sampleSize = sample;
        // The sizes are scaled back up by the sample factor, giving full-resolution coordinates
        // that can round slightly against the true size, for example 2500 × 4 = 10000.
        decoded.width = bitmap.getWidth() * sample;
        decoded.height = bitmap.getHeight() * sample;
        return decoded;
    }

    private void onImageDecoded(Decoded decoded) {
        bitmap = decoded.bitmap;
        sampleSize = decoded.sampleSize;
        boolean turned = orientation == 90 || orientation == 270;
        sWidth = turned ? decoded.height : decoded.width;
        sHeight = turned ? decoded.width : decoded.height;
        // Resetting scale forces a fresh initState, either right below when the view is already
        // laid out, or later from onSizeChanged or onDraw.
        scale = 0;
        if (getWidth() > 0 && getHeight() > 0) {
            initState();
        }
        invalidate();
        if (onImageEventListener != null) {
            onImageEventListener.onImageLoaded();
        }
    }

    private void initState() {
        if (pendingState != null) {
            // The saved zoom is clamped into the current range, then vTranslate is solved so the
            // saved source centre lands on the view centre: view centre minus source point times
            // scale.
            scale = Math.max(minScale(), Math.min(maxScale(), pendingState.getScale()));
            PointF center = pendingState.getCenter();
            vTranslate.set(getWidth() / 2f - center.x * scale, getHeight() / 2f - center.y * scale);
        } else {
            scale = minScale();
            // The origin here is only a start value, because fitToBounds centres any direction
            // where the image is smaller than the view.
            vTranslate.set(0, 0);
        }
        fitToBounds();
        if (!readySent) {
            readySent = true;
            if (onImageEventListener != null) {
                onImageEventListener.onReady();
            }
        }
    }

    private float minScale() {
        // Fits the whole image inside the view: a 1080 × 1920 view with a 4000 × 3000 image gives
        // min(0.27, 0.64) = 0.27.
        return Math.min((float) getWidth() / sWidth, (float) getHeight() / sHeight);
    }

    private float maxScale() {
        // Allows 2× the source size, or twice the fit scale when that is larger, so with min 0.27
        // the max is 2, and with min 1.5 the max is 3.
        return Math.max(2f, minScale() * 2);
    }

    private void zoomAt(float factor, float focusX, float focusY) {
        if (!zoomEnabled || bitmap == null) {
            return;
        }
        // The scale is clamped first, and f is the factor actually applied, so at a limit the
        // translate moves no further.
        float newScale = Math.max(minScale(), Math.min(maxScale(), scale * factor));
        float f = newScale / scale;
        // Keeps the source point under the focus fixed: its view distance from the origin grows by
        // f, and the origin is moved back by that amount.
        vTranslate.set(focusX - (focusX - vTranslate.x) * f, focusY - (focusY - vTranslate.y) * f);
        scale = newScale;
        fitToBounds();
        invalidate();
    }

    /**
     * 比视图小的方向居中，比视图大的方向不留空边
     */
    private void fitToBounds() {
        // Scaled size, for example 4000 px at scale 0.27 is 1080 px wide, which is not more than
        // the view's width, so x is centred.
        float w = sWidth * scale;
        float h = sHeight * scale;
        if (w <= getWidth()) {
            vTranslate.x = (getWidth() - w) / 2;
        } else {
            // Clamps x between view width minus image width and 0, so neither the left nor the
            // right edge can leave a gap.
            vTranslate.x = Math.max(getWidth() - w, Math.min(0, vTranslate.x));
        }
        if (h <= getHeight()) {
            vTranslate.y = (getHeight() - h) / 2;
        } else {
            vTranslate.y = Math.max(getHeight() - h, Math.min(0, vTranslate.y));
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();
            // Applies only the movement since the last frame, then clamps, so a fling stops at the
            // image edge while the scroller keeps running to its end.
            vTranslate.offset(x - lastFlingX, y - lastFlingY);
            lastFlingX = x;
            lastFlingY = y;
            fitToBounds();
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (getParent() != null) {
            // 图片可以继续横向拖动时不让外层（如 ViewPager）抢走手势
            boolean wide = sWidth * scale > getWidth() + 1;
            // While the image can still pan sideways, or during a pinch, the parent is told not to
            // intercept, and otherwise a horizontal swipe goes to the pager.
            getParent().requestDisallowInterceptTouchEvent(wide || event.getPointerCount() > 1);
        }
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        // Every touch is consumed once a bitmap exists, so the detectors see the whole gesture.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null && w > 0 && h > 0) {
            // A resize recomputes the layout from pendingState, which drops any zoom or pan the
            // user has made.
            initState();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Covers a decode that finished before the view had a size, where onImageDecoded skipped
        // initState.
        if (scale == 0) {
            initState();
        }
        matrix.reset();
        // Maps bitmap pixels to full-size source pixels, then rotates around the origin.
        matrix.postScale(sampleSize, sampleSize);
        matrix.postRotate(orientation);
        if (orientation == 90) {
            // Rotating by 90 degrees moves x into the range from minus the original height to 0,
            // and adding sWidth, which is that original height, moves it back to 0 to sWidth. The
            // 180 and 270 branches do the same for their axes.
            matrix.postTranslate(sWidth, 0);
        } else if (orientation == 180) {
            matrix.postTranslate(sWidth, sHeight);
        } else if (orientation == 270) {
            matrix.postTranslate(0, sHeight);
        }
        // The source-to-view transform goes last: scale first, then the origin offset.
        matrix.postScale(scale, scale);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
    }

    /**
     * Callbacks are called on the main thread: onImageLoaded after each decode, onReady the first
     * time a layout is set up, and onImageLoadError when decoding throws.
     */
    public interface OnImageEventListener {
        void onReady();

        void onImageLoaded();

        void onPreviewLoadError(Exception e);

        void onImageLoadError(Exception e);

        void onTileLoadError(Exception e);

        void onPreviewReleased();
    }
}
