/*
 * Draws a touchable line chart: horizontal background lines, a polyline of the supplied values
 * placed by minute of day along X, and a vertical red marker at the touch X. Touch events select
 * the point whose hit rectangle spans the touch X and request a redraw. Drawing then circles that
 * point and reports its value and time to the listener whenever the value differs from the last
 * one reported. drawTemperature writes x, y and hit rectangles onto each PolylineDataBean, so
 * hit-testing works only after a draw.
 */
package com.pelreren.iehp.smart.shkit.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CurveView extends View {
    private Paint mPaint;       //画数据的折线
    private Paint mPaintLine;   //画触点的线的画笔
    private Paint mPaintDashed;   //虚线画笔
    private Paint mPaintDashed2;   //实线画笔
    private int mMaxX;          //X坐标的最大值
    /**
     * Pixel height of each hit rectangle above the baseline, and where the marker line starts
     * above the bottom edge.
     */
    private int mMaxY = 780;          //Y坐标的最大值
    private String type;          //回调时传回的类型标记
    float currentMoveX;         //当前手点击的X坐标
    float currentMoveY;         //当前手点击的Y坐标
    private List<PolylineDataBean> mPolylineDataBeans;  //折线点的数据
    private PolylineDataBean mPolylineDataBean;         //点击某个数据点
    private int lineColor;                              //折线的颜色
    private int gray = Color.parseColor("#999999");     //灰色虚线
    /**
     * Last value reported; because it starts at 0, a selected point whose data is 0 is not
     * reported until another value has been.
     */
    private float mTemperatureData;
    private String maxTime;
    /**
     * Set by setMaxTime and cleared in draw, so the X scale is recomputed only on the next draw
     * pass.
     */
    private boolean isRefreshMaxTime;

    public CurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDataView();
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
        isRefreshMaxTime = true;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public CurveView(Context context) {
        this(context, null);
    }

    public CurveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initDataView() {
        // 实例化画笔并打开抗锯齿 (画数据线条用的)
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(5);
        mPaint.setStyle(Paint.Style.STROKE);
        // Minutes since midnight of the limit time, or of the clock time when none is set; for
        // example "12:30" gives 750.
        mMaxX = getMinute();

        //同上(画点击线条用的)
        mPaintLine = new Paint();
        mPaintLine.setAntiAlias(true);
        mPaintLine.setStrokeWidth(2);
        mPaintLine.setStyle(Paint.Style.FILL);
        mPaintLine.setColor(Color.RED);

        //同上(画虚线背景)
        mPaintDashed = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDashed.setColor(gray);
        mPaintDashed.setStrokeWidth(1);
        // Dashes of 5px drawn, 5px gap.
        PathEffect pathEffMiddle = new DashPathEffect(new float[]{5, 5}, 0);
        mPaintDashed.setPathEffect(pathEffMiddle);

        //同上(画实线背景)
        mPaintDashed2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintDashed2.setColor(gray);
        mPaintDashed2.setStrokeWidth(2);
        PathEffect pathEffMiddle2 = new DashPathEffect(new float[]{0, 0}, 0);
        mPaintDashed2.setPathEffect(pathEffMiddle2);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The scale is rebuilt before anything is drawn, so this pass already uses the new
        // maxTime.
        if (isRefreshMaxTime) {
            isRefreshMaxTime = false;
            initDataView();
        }

        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Order matters: background first, then the curve, then the marker and circle on top.
        drawDashed(canvas);
        drawTemperature(canvas);
        drawLine(canvas);
    }

    private void drawDashed(Canvas canvas) {
        //按控件高度的1/4间隔画横向的虚线,参数依次是起始的X坐标,起始的Y坐标,结束的X坐标,结束的Y坐标,画笔
        for (int i = 0; i < getMeasuredHeight() / 4; i++) {
            // Lines sit at multiples of a quarter of the height, starting at the top edge; a 400px
            // view gets lines at 0, 100, 200 and 300 inside it.
            canvas.drawLine(0, getMeasuredHeight() / 4f * i, getMeasuredWidth(), getMeasuredHeight() / 4f * i, mPaintDashed);
        }
    }

    /**
     * 画点击线条
     **/
    private void drawLine(Canvas canvas) {
        /*
         * 画当前点击的点
         * */
        if (mPolylineDataBean != null && mPolylineDataBean.ares.contains(currentMoveX, mPolylineDataBean.y)) {
            // The circle appears only while the touch X is still inside the selected point's 10px
            // hit rectangle.
            canvas.drawCircle(mPolylineDataBean.x, mPolylineDataBean.y, 8, mPaintLine);
            if (mTemperatureData != mPolylineDataBean.data) {
                if (onCurveListener != null) {
                    onCurveListener.onTemperatureData(mPolylineDataBean.data, mPolylineDataBean.time, type);
                }
                mTemperatureData = mPolylineDataBean.data;
            }
        }
        // The marker is drawn even before any touch, at x = 0.
        canvas.drawLine(currentMoveX, getMeasuredHeight() - mMaxY, currentMoveX, getMeasuredHeight(), mPaintLine);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so multi-touch pointer actions match none of these cases.
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                currentMoveX = event.getX();
                currentMoveY = event.getY();
                /*
                 * 查找触点X坐标所在范围内的数据点,找到才重绘
                 * */
                if ((mPolylineDataBeans == null)) {
                    return true;
                }
                for (PolylineDataBean polylineDataBean : mPolylineDataBeans) {
                    // The first point in list order wins; passing the point's own y means contains
                    // only succeeds when 0 < data <= mMaxY, since the rectangle spans that band
                    // above the baseline.
                    if (polylineDataBean != null && polylineDataBean.ares != null && polylineDataBean.ares.contains(currentMoveX, polylineDataBean.y)) {
                        mPolylineDataBean = polylineDataBean;
                        /*
                        * currentMoveY < getMeasuredHeight(也就是说 只有Y轴位于view内 有效)
                        * */
                        if (currentMoveY < getMeasuredHeight()) invalidate();
                        break;
                    }
                }
                break;
        }
        return true;
    }

    private void drawTemperature(Canvas canvas) {
        if (mPolylineDataBeans == null || mPolylineDataBeans.size() <= 0 || mPolylineDataBeans.get(0) == null) {
            return;
        }
        mPaint.setColor(lineColor);
        //每个点的Y坐标 = (控件高度-100) - 传入的数据,原因是 控件的Y轴坐标是从上到下增大,传入的数据是从下往上增大
        int height = 100;
        // Baseline 100px above the bottom; a value is drawn that many pixels above it, e.g. height
        // 600 and data 36.5 give y = 463.5.
        float getHeight = getMeasuredHeight() - height;
        Path path = new Path();
        // The path starts at the left edge at the first point's height, so the curve reaches x =
        // 0.
        path.moveTo(0, getHeight - mPolylineDataBeans.get(0).data);
        for (PolylineDataBean polylineDataBean : mPolylineDataBeans) {
            // x = width / mMaxX * minutes; with width 1080, mMaxX 720 and time "06:00" (360), x =
            // 540. Math.max keeps a 00:00 limit from dividing by zero.
            polylineDataBean.x = ((float) getMeasuredWidth() / Math.max(mMaxX, 1)) * getMinuteData(polylineDataBean.time);
            polylineDataBean.y = getHeight - polylineDataBean.data;
            path.lineTo(polylineDataBean.x, polylineDataBean.y);
            // A 10px-wide rectangle centred on the point, spanning mMaxY pixels above the
            // baseline.
            polylineDataBean.ares = new RectF(polylineDataBean.x - 5, getHeight - mMaxY, polylineDataBean.x + 5, getHeight);
        }

        // 画到尾点最后一个点（手动添加一个）
        PolylineDataBean polylineDataBean = mPolylineDataBeans.get(mPolylineDataBeans.size() - 1);
        // Continues flat at the last point's height to the right edge.
        path.lineTo(getMeasuredWidth(), polylineDataBean.y);
        canvas.drawPath(path, mPaint);
    }

    public void setTemperature(List<PolylineDataBean> polylineDataBeans) {
        if (polylineDataBeans == null || polylineDataBeans.size() == 0) {
            // The list is stored by reference, so clearing here empties the list object the caller
            // passed earlier.
            if (mPolylineDataBeans != null) {
                mPolylineDataBeans.clear();
            }
        } else {
            this.mPolylineDataBeans = polylineDataBeans;
        }
        invalidate();
    }

    public int getMinute() {
        String time;
        if (TextUtils.isEmpty(maxTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            time = simpleDateFormat.format(new Date());
        } else {
            time = maxTime;
        }
        String[] times = time.split(":");
        // Expects "H:mm" text; "13:05" gives 785 minutes, and text without a colon or with
        // non-digits throws.
        return Integer.valueOf(times[0]) * 60 + Integer.valueOf(times[1]);
    }

    public int getMinuteData(String times) {
        String[] time = times.split(":");
        // Same minute conversion for each point's time, which must use the same form.
        return Integer.valueOf(time[0]) * 60 + Integer.valueOf(time[1]);
    }

    public interface onCurveListener {
        /**
         * tag receives the type given to setOnCurveListener.
         */
        void onTemperatureData(float temperatureData, String time, String tag);
    }

    private onCurveListener onCurveListener;

    public void setOnCurveListener(onCurveListener onCurveListener, String type) {
        this.onCurveListener = onCurveListener;
        this.type = type;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from intercepting so a drag keeps moving the marker; released
                // on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
