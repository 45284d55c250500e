/*
 * Relative layout that reports, through WebViewBgClick, the start of each touch it receives,
 * without consuming it.
 */
package com.pelreren.client3.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class WebViewListerView extends RelativeLayout {


    public WebViewListerView(Context context) {
        super(context);
    }

    public WebViewListerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewListerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private WebViewBgClick webViewBgClick;

    public void setWebViewBgClick(WebViewBgClick click) {
        webViewBgClick = click;
    }


    public interface WebViewBgClick {
        void webViewBgClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child consumed reach here. Returning false, even on ACTION_DOWN,
        // means the rest of that gesture is not delivered to this view, so the callback fires once
        // per touch and the event passes on to the parent.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (null != webViewBgClick) {
                webViewBgClick.webViewBgClick();
            }

        }

        return false;
    }
}
