/*
 * Draws one horizontal band to mark a time span within a day split into 48 half-hour cells.
 * setProgressSata turns two "HH:mm" strings into cell indexes. It then waits for a layout pass to
 * learn a width, turns the cells into the pixel ends startX and stopX, and redraws so onDraw
 * paints the band between them.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.pelreren.iehp.smart.R;

public class TimeLineView extends View {

    private Paint paint;
    private int startX, stopX;

    public TimeLineView(Context context) {
        super(context);
        initView();
    }

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1000);
        paint.setColor(getResources().getColor(R.color.color_texteditfocus));
        paint.setAntiAlias(true);                //抗锯齿
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on y = 0, so only its lower half is inside the view, filling it
        // from the top edge down.
        canvas.drawLine(startX, 0, stopX, 0, paint);

    }

    public void setProgressSata(TimeLineView timeLineView, Context context, String start_time, String end_time) {
        String[] startTime = start_time.split(":");
        int start;
        int stop;
        // 以半小时为单位，一天共48格
        start = Integer.parseInt(startTime[0]) * 2 + (Integer.parseInt(startTime[1]) > 0 ? 1 : 0);
        String[] stopTime = end_time.split(":");
        stop = Integer.parseInt(stopTime[0]) * 2 + (Integer.parseInt(stopTime[1]) > 0 ? 1 : 0);
        int finalStart = start;
        int finalStop = stop;
        timeLineView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so it runs once. Cells are whole pixels from integer
                // division: a 1000 px wide view gives 20 px cells, so cell 17 lands at x = 340.
                timeLineView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewWidth = timeLineView.getWidth();
                startX = viewWidth / 48 * finalStart;
                stopX = viewWidth / 48 * finalStop;

                postInvalidate();
            }
        });
    }
}
