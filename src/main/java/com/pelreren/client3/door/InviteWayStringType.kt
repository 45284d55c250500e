/*
 * Gson TypeToken subclass that captures the String type at runtime.
 */
package com.pelreren.client3.door

import com.google.gson.reflect.TypeToken

internal class InviteWayStringType : TypeToken<String>()
