/*
 * Draws a vertical strip of 27 labels, A to Z and then #, in equal slots that divide the view's
 * height, and maps touch positions back to those slots. onTouchEvent keeps the last reported slot
 * in touchedIndex, so the listener fires once per slot change rather than on every move event. The
 * value is cleared when the finger lifts or the gesture is cancelled.
 */
package com.pelreren.client3.user.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index bar (A-Z, #): touching a letter reports it to the listener.
 */
public class SimpleSideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterTouchedChangeListener {
        void onTouchedLetterChange(String word);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterTouchedChangeListener listener;
    /**
     * -1 means no slot is held, so the first touch that lands inside a slot always reports.
     */
    private int touchedIndex = -1;

    public SimpleSideBar(Context context) {
        this(context, null);
    }

    public SimpleSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // Converts 11sp to pixels with scaledDensity, so the letters follow the user's font size
        // setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterTouchedChangeListener(OnLetterTouchedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each slot is the view height divided by 27; for example, 540px gives 20px per letter.
        float itemHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits a quarter slot above the slot's bottom edge; for slot 0 with 20px
            // slots that is 20 - 5 = 15px.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot from the touch y: with a height of 540, y = 100 gives 100 / 540 * 27 = 5.0, so slot
        // 5 and the letter F. The cast truncates toward zero, so a touch up to one slot above the
        // top still maps to slot 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            return true;
        }
        // A drag far enough above or below the view gives an index outside 0 to 26; it is consumed
        // without reporting and leaves touchedIndex as it was.
        if (index < 0 || index >= LETTERS.length) {
            return true;
        }
        if (index != touchedIndex) {
            touchedIndex = index;
            if (listener != null) {
                listener.onTouchedLetterChange(LETTERS[index]);
            }
        }
        // Returns true for every action, so this view keeps receiving the rest of the gesture.
        return true;
    }
}
