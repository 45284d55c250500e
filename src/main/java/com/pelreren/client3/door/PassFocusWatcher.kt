/*
 * Keeps one PassFocus entry in step with its text field, then hands the full list back to the
 * activity so it can recheck the submit button.
 */
package com.pelreren.client3.door

import android.text.Editable
import android.text.TextWatcher

import com.pelreren.client3.door.model.PassFocusBean

class PassFocusWatcher(private val passFocus: PassFocusBean.PassFocus,
                       private val mActivity: NewInviteVisitorsActivity,
                       private val focusList: List<PassFocusBean.PassFocus>) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Clearing first leaves exactly one value, the latest text; an emptied field stores an
        // empty string.
        passFocus.itemList.clear()
        passFocus.itemList.add(s.toString())
        mActivity.mFocusList = focusList
        // Runs after the list is assigned, so the check sees the edit.
        mActivity.judgeCommitEnable()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
