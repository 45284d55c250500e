/*
 * Adds two gsh_ attributes of ClearEditText to the AppCompatEditText handling. gsh_maxLength goes
 * to setMaxInputLength, and gsh_direction_right goes to setDirection as a boolean.
 */
package com.pelreren.iehp.smart.shkit.gen;

import com.pelreren.iehp.smart.shkit.view.ClearEditText;
import com.qxml.qxml_androidx.gen.editText.AppCompatEditTextGen;
import com.yellow.qxml_annotions.Attr;
import com.yellow.qxml_annotions.ViewParse;

@ViewParse(ClearEditText.class)
public class ClearEditTextGen extends AppCompatEditTextGen {
    public ClearEditTextGen() {
    }

    @Attr("gsh_maxLength")
    public void clearEditTextMaxLength(ClearEditText editText, int max) {
        editText.setMaxInputLength(max);
    }

    @Attr("gsh_direction_right")
    public void clearEditTextDirectionRight(ClearEditText editText, boolean right) {
        editText.setDirection(right);
    }
}
