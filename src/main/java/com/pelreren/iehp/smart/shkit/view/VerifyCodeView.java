/*
 * Six-digit code entry built from six display boxes with an invisible EditText laid over them. The
 * EditText takes the taps and keyboard input, limited to six digits, and after each change its
 * text is copied one character per box. Each change is then reported to the listener:
 * inputComplete with the code once all six digits are in, and invalidContent for any shorter text,
 * including while typing.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6位验证码输入：输满6位回调inputComplete，删除时回调invalidContent
 */
public class VerifyCodeView extends LinearLayout {

    private static final int CODE_LENGTH = 6;
    private final TextView[] mCodeViews = new TextView[CODE_LENGTH];
    private final EditText mEditText;
    private InputCompleteListener mListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout boxes = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(22);
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundColor(0xFFF2F2F2);
            // Zero width with weight 1 shares the row equally: in a 360 dp row each box gets (360
            // - 6 * 8) / 6 = 52 dp after its 4 dp margins on each side.
            LayoutParams lp = new LayoutParams(0, (int) (46 * density), 1);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            boxes.addView(tv, lp);
            mCodeViews[i] = tv;
        }
        mEditText = new EditText(context);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        mEditText.setCursorVisible(false);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and background, plus no cursor, keep the EditText invisible while it
        // still receives input; the boxes show the digits.
        mEditText.setTextColor(Color.TRANSPARENT);
        android.widget.FrameLayout frame = new android.widget.FrameLayout(context);
        frame.addView(boxes, new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Matches the boxes' 46 dp height so a tap on any box lands on the EditText above it.
        frame.addView(mEditText, new android.widget.FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (46 * density)));
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // Boxes past the text length are blanked, so deleting a digit clears the last
                    // filled box.
                    mCodeViews[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                // The boxes update even without a listener; setting one later does not replay the
                // current text.
                if (mListener == null) {
                    return;
                }
                if (code.length() == CODE_LENGTH) {
                    mListener.inputComplete(code);
                } else {
                    mListener.invalidContent();
                }
            }
        });
    }

    public void setInputCompleteListener(Context context, InputCompleteListener listener) {
        mListener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete(String content);

        void invalidContent();
    }
}
