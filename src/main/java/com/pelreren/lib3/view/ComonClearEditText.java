/*
 * EditText that shows a clear icon as its right compound drawable while it is focused, enabled and
 * not empty, and empties the text when a touch is released over that icon. A focus listener and a
 * text watcher both recompute visibility through setClearIconVisible. onTouchEvent treats a
 * release as a tap on the icon only while the right drawable is present.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelreren.lib3.R;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除图标，点击清空
 */
public class ComonClearEditText extends AppCompatEditText {

    private final Drawable clearDrawable;

    public ComonClearEditText(Context context) {
        this(context, null);
    }

    public ComonClearEditText(Context context, AttributeSet attrs) {
        // Passes editTextStyle instead of 0 so the default EditText look and behavior are kept.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ComonClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.lib_edit_clear);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set once to the
        // intrinsic size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        // This takes the view's single focus-listener slot; a later setOnFocusChangeListener call
        // replaces it.
        setOnFocusChangeListener((v, hasFocus) -> setClearIconVisible(hasFocus && getText() != null && getText().length() > 0));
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
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables and swaps only the right slot.
        setCompoundDrawables(drawables[0], drawables[1], visible && isEnabled() ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
