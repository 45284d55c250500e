/*
 * Singleton accessibility delegate shared by every view it is attached to; it keeps the normal
 * event handling and, for click events only, passes the host view and its id to
 * ClickEventHelper.click.
 */
package com.pelreren.client3.util.eventUtil

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat

/**
 * 点击统计代理：view 被点击时（发送 TYPE_VIEW_CLICKED）上报点击事件
 */
object ViewClickObs : AccessibilityDelegateCompat() {
    override fun sendAccessibilityEvent(host: View, eventType: Int) {
        // The default sending runs first, so accessibility services still get the event when the
        // click is reported.
        super.sendAccessibilityEvent(host, eventType)
        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
            // The id is passed as is, so a view without an id is reported with View.NO_ID.
            ClickEventHelper.click(host, host.id)
        }
    }
}
