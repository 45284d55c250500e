/*
 * Page kinds; VIEW pages are reported but never registered.
 */
package com.pelreren.client3.util.eventUtil

enum class PageType {
    ACTIVITY, FRAGMENT, VIEW
}
