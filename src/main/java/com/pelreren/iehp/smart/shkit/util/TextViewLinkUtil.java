/*
 * Makes one or two character ranges of a TextView's text clickable and colored, sending taps to
 * LinkCallback instances. A shared instance comes from getInstance; each method builds a
 * SpannableStringBuilder from allText, attaches a ClickableSpan and a ForegroundColorSpan to each
 * range, then installs LinkMovementMethod so taps reach the spans and sets a transparent highlight
 * color.
 */
package com.pelreren.iehp.smart.shkit.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.R;

public class TextViewLinkUtil {

    /**
     * Created on the first getInstance call; the class holds no other state, so results depend
     * only on the arguments.
     */
    private static TextViewLinkUtil mInstance;

    public interface LinkCallback {
        void onLinkCallback();
    }

    private TextViewLinkUtil() {

    }

    public static TextViewLinkUtil getInstance() {
        if (mInstance == null) {
            synchronized (TextViewLinkUtil.class) {
                mInstance = new TextViewLinkUtil();
            }
        }
        return mInstance;
    }

    /**
     * Ranges are start-inclusive and end-exclusive; for "Agree to Terms", start 9 and end 14 cover
     * "Terms". A range outside the text makes setSpan throw.
     */
    public void setTextviewLink(Context context, TextView textView, String allText, int startIndex
            , int endIndex, LinkCallback linkCallback) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(allText);
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // With a null callback the link stays colored and clickable, but a tap does
                // nothing.
                if (linkCallback != null) {
                    linkCallback.onLinkCallback();
                }
            }
        };
        builder.setSpan(linkSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text set here carries only the click span; the setText call at the end replaces it
        // with the text holding both spans.
        textView.setText(builder);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.auth_code_row_text_color))
                , startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan's onClick is never reached; the transparent
        // highlight hides the tap highlight over the link.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(context.getResources().getColor(R.color.common_transparent_color));
        textView.setText(builder);
    }

    public void setTextviewTwoLink(Context context, TextView textView, String allText
            , int oneStartIndex, int oneEndIndex, int twoStartIndex, int twoEndIndex
            , LinkCallback firstLinkCallback, LinkCallback secondLinkCallback) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(allText);
        ClickableSpan linkSpanOne = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (firstLinkCallback != null) {
                    firstLinkCallback.onLinkCallback();
                }
            }
        };
        ClickableSpan linkSpanTwo = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (secondLinkCallback != null) {
                    secondLinkCallback.onLinkCallback();
                }
            }
        };
        // Each range gets its own click span and callback, in the same way as setTextviewLink.
        builder.setSpan(linkSpanOne, oneStartIndex, oneEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(linkSpanTwo, twoStartIndex, twoEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.auth_code_row_text_color))
                , oneStartIndex, oneEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.auth_code_row_text_color))
                , twoStartIndex, twoEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(context.getResources().getColor(R.color.common_transparent_color));
        textView.setText(builder);
    }
}
