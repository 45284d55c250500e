/*
 * Tag values marking a view's side, which HomeItemDecoration reads to place gaps.
 */
package com.pelreren.client3.main.adapter.home

enum class LocationInfo {
    Left, Right, Other
}
