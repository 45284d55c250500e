/*
 * Callback that receives the adapter position of the visitor type tapped in
 * VisitorTypeChoseDialog.
 */
package com.pelreren.client3.door.dialog

interface VisitorTypeChoseListener {

    fun onTypeChose(pos: Int)
}
