/*
 * Lets a home list item compare itself with the item it replaces, giving identity, content
 * equality and an optional change payload.
 */
package com.pelreren.client3.main.adapter.home.diff

interface Diff {
    fun areItemsTheSame(oldData:Any):Boolean
    fun areContentsTheSame(oldData:Any):Boolean
    fun getChangePayload(oldData:Any):Any?
}
