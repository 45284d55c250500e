/*
 * Text field that changes only how it describes itself to the soft keyboard: once the standard
 * input connection is built, it clears the no-enter-action flag. The three constructors pass
 * straight through to the base widget.
 */
package com.pelreren.client3.view.edit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

public class MultiLineImeOptionEditText extends AppCompatEditText {
    public MultiLineImeOptionEditText(Context context) {
        super(context);
    }

    public MultiLineImeOptionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineImeOptionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

        // The base class fills outAttrs here, so the flag can only be changed after this call.
        InputConnection connection = super.onCreateInputConnection(outAttrs);

        // A null result means no input connection, so outAttrs is left exactly as the base class
        // set it.
        if (connection != null) {
            // let the IME show its action key even though the text is multi-line
            outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
        }

        return connection;
    }
}
