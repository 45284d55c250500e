/*
 * A RadioButton that centres its left compound drawable and its text together horizontally,
 * instead of leaving the drawable at the left edge. onDraw measures the combined width and shifts
 * the canvas before the normal drawing runs.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class ImageTextCenterRadioButton extends AppCompatRadioButton {
    public ImageTextCenterRadioButton(Context context) {
        this(context, null);
    }

    public ImageTextCenterRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Makes the button respond to taps whatever the style sets.
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the left drawable is considered; without one the button draws unchanged.
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = 0;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                // Combined content width: text 60, drawable 24 and padding 8 give 92, so in a 200
                // px wide button the canvas moves right by (200 - 92) / 2 = 54.
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
