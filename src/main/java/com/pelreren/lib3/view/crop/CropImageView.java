/*
 * Draws a bitmap scaled to fit and centred in the view, darkens the image outside a crop frame,
 * and lets one finger move the frame or drag its corners. Both rectangles are kept in view
 * coordinates, and getCropRectInBitmap converts the frame back to bitmap pixels. layoutImage
 * places them and needs both a bitmap and a non-zero view size; it runs from setImage and
 * onSizeChanged, so a size change resets the frame. Touch handling picks a mode on ACTION_DOWN and
 * applies moves until the gesture ends.
 */
package com.pelreren.lib3.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 显示整张图（居中放入）和裁剪框：拖框内移动，拖四角改大小；有宽高比时保持比例。
 */
public class CropImageView extends View {
    private Bitmap bitmap;
    /** 图在视图中的位置 */
    private final RectF imageRect = new RectF();
    /** 裁剪框（视图坐标） */
    private final RectF cropRect = new RectF();
    /**
     * Requested frame ratio; when either value is 0 the frame can take any shape.
     */
    private int aspectX, aspectY;
    /**
     * Smallest width or height a resize allows, in view pixels.
     */
    private float minCropSize;

    private final Paint outsidePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path outsidePath = new Path();

    /**
     * Drag state chosen on ACTION_DOWN: NONE ignores the gesture, MOVE shifts the frame, and
     * RESIZE drags the corner stored in corner.
     */
    private static final int NONE = 0, MOVE = 1, RESIZE = 2;
    private int mode = NONE;
    private int corner;
    /**
     * Previous touch point, used to turn each ACTION_MOVE into a delta for move.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Semi-transparent black that dims the image outside the frame.
        outsidePaint.setColor(0x99000000);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    void setImage(Bitmap bitmap, int aspectX, int aspectY) {
        this.bitmap = bitmap;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        layoutImage();
        invalidate();
    }

    /**
     * 裁剪框在图上的位置，换算到 bitmap 像素
     */
    RectF getCropRectInBitmap() {
        // Bitmap pixels per view pixel; one factor serves both axes because layoutImage scales the
        // image uniformly. A 3000-wide bitmap shown 1000 wide gives s=3, so a frame edge 50 px
        // right of the image edge maps to bitmap x=150.
        float s = bitmap.getWidth() / imageRect.width();
        return new RectF((cropRect.left - imageRect.left) * s, (cropRect.top - imageRect.top) * s,
                (cropRect.right - imageRect.left) * s, (cropRect.bottom - imageRect.top) * s);
    }

    private void layoutImage() {
        // Before the first layout the view has zero size; onSizeChanged calls this again once it
        // has a size.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The smaller ratio makes the whole image fit, leaving empty bands along one axis.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        // The starting frame covers 4/5 of the displayed image, then one side shrinks to match the
        // ratio. For 1000x500 shown at 1:1, this gives 800x400, and since 800/400=2 > 1 the width
        // becomes 400.
        float cw = w * 4 / 5, ch = h * 4 / 5;
        if (aspectX > 0 && aspectY > 0) {
            if (cw / ch > (float) aspectX / aspectY) {
                cw = ch * aspectX / aspectY;
            } else {
                ch = cw * aspectY / aspectX;
            }
        }
        cropRect.set(imageRect.centerX() - cw / 2, imageRect.centerY() - ch / 2,
                imageRect.centerX() + cw / 2, imageRect.centerY() + ch / 2);
        // Otherwise 48dp, but capped by the starting frame so that frame never falls below the
        // minimum.
        minCropSize = Math.min(Math.min(cw, ch), 48 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        outsidePath.reset();
        // Even-odd filling of the two rectangles paints only the area inside the image but outside
        // the frame.
        outsidePath.setFillType(Path.FillType.EVEN_ODD);
        outsidePath.addRect(imageRect, Path.Direction.CW);
        outsidePath.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(outsidePath, outsidePaint);
        canvas.drawRect(cropRect, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A corner can be grabbed within 24dp of it on both axes.
                float slop = 24 * getResources().getDisplayMetrics().density;
                corner = findCorner(x, y, slop);
                // A corner hit wins over a hit inside the frame, so a touch near a corner resizes
                // rather than moves.
                mode = corner >= 0 ? RESIZE : cropRect.contains(x, y) ? MOVE : NONE;
                lastX = x;
                lastY = y;
                // Returning false for touches outside the frame leaves the gesture to other views,
                // and no further events of it arrive here.
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    move(x - lastX, y - lastY);
                } else if (mode == RESIZE) {
                    resize(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            // ACTION_UP, ACTION_CANCEL and any other action, including a second finger going down,
            // end the drag.
            default:
                mode = NONE;
                return true;
        }
    }

    /** 0 左上，1 右上，2 右下，3 左下，-1 不在角上 */
    private int findCorner(float x, float y, float slop) {
        // Corners are checked in index order, so when the frame is small enough for the slop zones
        // to overlap, the lower index wins.
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) < slop && Math.abs(y - corners[i][1]) < slop) {
                return i;
            }
        }
        return -1;
    }

    private void move(float dx, float dy) {
        // The delta is clamped so the frame stops at the image edge: with the frame 10 px from the
        // left edge, dx=-30 becomes -10.
        dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
        dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    private void resize(float x, float y) {
        // 对角固定，拖动的角跟着手指，限制在图内
        float fixedX = corner == 0 || corner == 3 ? cropRect.right : cropRect.left;
        float fixedY = corner == 0 || corner == 1 ? cropRect.bottom : cropRect.top;
        x = Math.max(imageRect.left, Math.min(imageRect.right, x));
        y = Math.max(imageRect.top, Math.min(imageRect.bottom, y));
        // Width and height come from the distance to the fixed corner and never drop below
        // minCropSize.
        float w = Math.max(minCropSize, Math.abs(x - fixedX));
        float h = Math.max(minCropSize, Math.abs(y - fixedY));
        if (aspectX > 0 && aspectY > 0) {
            // The side too long for the ratio is trimmed. With the fixed corner at (100,100), the
            // finger at (300,200) and a 1:1 ratio, w=200 and h=100 give side 100, so the frame
            // becomes 100x100.
            float side = Math.min(w / aspectX, h / aspectY);
            w = side * aspectX;
            h = side * aspectY;
        }
        float left = x < fixedX ? fixedX - w : fixedX;
        float top = y < fixedY ? fixedY - h : fixedY;
        // A frame that would leave the image is rejected, and the old frame is kept rather than
        // clipped.
        if (left < imageRect.left || top < imageRect.top || left + w > imageRect.right || top + h > imageRect.bottom) {
            return;
        }
        cropRect.set(left, top, left + w, top + h);
        // The dragged corner index follows the finger, so dragging past the fixed corner flips the
        // frame and resizing continues from the new corner.
        corner = y < fixedY ? (x < fixedX ? 0 : 1) : (x < fixedX ? 3 : 2);
    }
}
