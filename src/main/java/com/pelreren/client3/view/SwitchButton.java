/*
 * Custom switch drawn as a rounded track with a white knob; its colour and knob side follow the
 * opened field. A click only calls the listener with the opposite of the current state; opened
 * changes only through setOpened, which redraws the view.
 */
package com.pelreren.client3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. A tap only reports the wished state to the listener; the page sets the shown
 * state with setOpened.
 */
public class SwitchButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view registers its own click listener, so a later setOnClickListener call on this
        // view would replace the listener call.
        setOnClickListener(v -> {
            if (listener != null) {
                // Passes !opened without storing it; if the listener never calls setOpened, the
                // switch keeps its look.
                listener.onCheckedChanged(this, !opened);
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        // Requests a redraw so onDraw picks up the new state.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? Color.parseColor("#FF604C") : Color.parseColor("#DDDDDD"));
        // A corner radius of half the height turns the ends of the track into semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // For a 40 by 80 view, the knob radius is 17 with its centre at x 20 when closed and at x
        // 60 when opened, leaving a 3 pixel ring of the track around it.
        float r = h / 2 - 3;
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
