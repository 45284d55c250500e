package com.pelreren.lib3.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public class CustomEditTextView extends EditText {
	private String mReg = "[A-Za-z0-9_\\u4e00-\\u9fa5]+";

	public CustomEditTextView(Context context) {
		super(context);
	}

	public CustomEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomEditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
		return new MyInputConnecttion(inputConnection, false);
	}

	class MyInputConnecttion extends InputConnectionWrapper implements InputConnection {

		public MyInputConnecttion(InputConnection target, boolean mutable) {
			super(target, mutable);
		}

		@Override
		public boolean commitText(CharSequence text, int newCursorPosition) {
			String editable = text.toString();
			// String.matches needs the whole text to match, so one bad character rejects the
			// entire commit and an empty commit fails the + quantifier; false leaves the field
			// unchanged. setText and sendKeyEvent input are not checked.
			if (!editable.matches(mReg)) {
				return false;
			}
			return super.commitText(text, newCursorPosition);
		}

		@Override
		public boolean sendKeyEvent(KeyEvent event) {
			return super.sendKeyEvent(event);
		}

		@Override
		public boolean setSelection(int start, int end) {
			return super.setSelection(start, end);
		}
	}

	/**
	 * The pattern is compiled at each commit, so an invalid one throws there, not here.
	 */
	public void setReg(String reg) {
		this.mReg = reg;
	}
}
