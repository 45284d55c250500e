/*
 * HTTP method choice: GET or POST.
 */
package com.pelreren.base.extensions

enum class RequestType {
    GET,
    POST
}
