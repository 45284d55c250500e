/*
 * Captures List<VisitorFunctionModel> as a Gson type despite erasure, for VisitorFunctionPostType.
 */
package com.pelreren.client3.door

import com.pelreren.client3.door.model.VisitorFunctionModel
import com.google.gson.reflect.TypeToken

class VisitorFunctionTypeToken : TypeToken<List<VisitorFunctionModel>>() {
}
