/*
 * A single-line text input that reads a length limit and two permission flags from layout
 * attributes, turns them into input filters, and switches off long-press and the text-selection
 * menu. Both constructors call init right after super, so the filters and flags are in place
 * before any input arrives. The filter reads the flag fields on every edit rather than copying
 * them.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

import com.selletor.client.R;

public class LimitEditText extends AppCompatEditText {

    private final Context context;
    private boolean allow_blank;
    private boolean allow_special_characters;
    private int maxLength;

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GSH_LimitEditText);
        // Attributes are read by index in the styleable array: index 3 is the length limit, where
        // 0 means no limit, and indices 0 and 1 are the blank and special-character flags, both
        // off by default.
        maxLength = ta.getInteger(3, 0);
        allow_blank = ta.getBoolean(0, false);
        allow_special_characters = ta.getBoolean(1, false);
        ta.recycle();
        // A positive limit puts a LengthFilter ahead of the character filter, so text is trimmed
        // to length before it is checked; otherwise only the character filter is set. The two
        // character filters are identical.
        if (maxLength > 0) {
            setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength),
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            if (!allow_blank) {
                                if (source.equals(" ")) {
                                    return "";
                                }
                            }
                            if (!allow_special_characters) {
                                // Only the inserted range start..end is scanned, and one character
                                // that is neither a letter nor a digit rejects the whole chunk, so
                                // inserting "a-b" at once adds nothing. While special characters
                                // are disallowed, this loop also rejects a single space even when
                                // blanks are allowed.
                                for (int i = start; i < end; i++) {
                                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                                        return "";
                                    }
                                }
                            }
                            return null;
                        }
                    },
            });
        } else {
            setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            if (!allow_blank) {
                                if (source.equals(" ")) {
                                    return "";
                                }
                            }
                            if (!allow_special_characters) {
                                for (int i = start; i < end; i++) {
                                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                                        return "";
                                    }
                                }
                            }
                            return null;
                        }
                    },
            });
        }
        // The callback refuses to create an action mode, so no copy, cut or paste menu opens on a
        // text selection.
        setCustomSelectionActionModeCallback(new ActionModeCallbackInterceptor());
        setLongClickable(false);
    }

    /**
     * Returning false from onCreateActionMode cancels the action mode, so the prepare and click
     * callbacks are not reached.
     */
    private class ActionModeCallbackInterceptor implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }


}
