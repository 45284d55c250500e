/*
 * Gives Gson the full generic type of a nullable device-model list for deserialization.
 */
package com.pelreren.client3.door.bluetooth.open

import com.pelreren.client3.door.model.BlueToothDeviceModel
import com.google.gson.reflect.TypeToken

class BlueToothDeviceListTypeToken : TypeToken<List<BlueToothDeviceModel>?>()
