/*
 * Marks a page event as a start or an end report.
 */
package com.pelreren.client3.util.eventUtil

internal enum class PageEventType {
    START, END
}
