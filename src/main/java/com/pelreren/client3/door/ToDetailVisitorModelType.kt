/*
 * Gson TypeToken subclass that captures VisitorModel's type at runtime.
 */
package com.pelreren.client3.door

import com.pelreren.client3.door.model.VisitorListResult.VisitorModel
import com.google.gson.reflect.TypeToken

internal class ToDetailVisitorModelType : TypeToken<VisitorModel>()
