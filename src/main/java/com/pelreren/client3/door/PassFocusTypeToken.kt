/*
 * Captures List<PassFocusBean.PassFocus> as a Gson type despite erasure, for PassFocusPostType.
 */
package com.pelreren.client3.door

import com.pelreren.client3.door.model.PassFocusBean
import com.google.gson.reflect.TypeToken

class PassFocusTypeToken : TypeToken<List<PassFocusBean.PassFocus>>() {

}
