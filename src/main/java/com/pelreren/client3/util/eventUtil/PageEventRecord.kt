/*
 * Per-page state that PageEventHelper's show and hide read and update.
 */
package com.pelreren.client3.util.eventUtil

import android.content.Intent

interface PageEventRecord {
    val dataIntent: Intent?

    val pageName: String

    var createTime: Long

    var pageShowing: Boolean

    var pageIsJumping: Boolean
    val pageType: PageType
    var prePageEvent: String?
    var isFirstTime: Boolean
}
