/*
 * Shows a clear icon as the right compound drawable while the field has focus and text, updating
 * it on each focus change and each text change. When a touch ends over the icon, the field is
 * emptied. It also offers a maximum-length filter and a right-to-left text direction switch.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelreren.iehp.smart.shkit.R;

/**
 * 有内容且获得焦点时显示清除图标，点图标清空内容
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;
    private boolean mDirectionRight = true;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.gsh_edit_clear);
        if (mClearDrawable != null) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        // A later setOnFocusChangeListener call replaces this listener, and the icon then stops
        // updating on focus changes.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && !TextUtils.isEmpty(getText())));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setClearIconVisible(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; checking it ensures the icon is showing, so a tap in that
        // area while the icon is hidden does nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && mClearDrawable != null && getCompoundDrawables()[2] != null) {
            // The hit area runs from the start of the right total padding to the inner edge of the
            // plain right padding, which covers the icon and its drawable padding.
            int iconLeft = getWidth() - getTotalPaddingRight();
            if (event.getX() > iconLeft && event.getX() < getWidth() - getPaddingRight()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    public void setMaxInputLength(int maxLength) {
        // Replaces every existing input filter with this single length filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 文字靠右输入
     */
    public void setDirection(boolean right) {
        mDirectionRight = right;
        setTextDirection(right ? TEXT_DIRECTION_RTL : TEXT_DIRECTION_LTR);
    }
}
