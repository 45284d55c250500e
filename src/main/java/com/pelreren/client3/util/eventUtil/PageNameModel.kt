/*
 * Links a page object's toString key to its mapped event name.
 */
package com.pelreren.client3.util.eventUtil

internal data class PageNameModel(val objStr: String, val pageEventName: String?)
