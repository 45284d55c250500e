/*
 * Gson TypeToken subclass that captures VisitorParkInfoOutModel's type at runtime.
 */
package com.pelreren.client3.door

import com.pelreren.client3.door.model.VisitorParkInfoOutModel
import com.google.gson.reflect.TypeToken

internal class ParkInfoOutType : TypeToken<VisitorParkInfoOutModel>()
