/*
 * Keeps the nested config model type so Gson can deserialize a JSON object into it.
 */
package com.pelreren.client3.pay

import com.pelreren.client3.pay.model.UnionPayConfigResult
import com.google.gson.reflect.TypeToken

class UnionPayConfigTypeToken : TypeToken<UnionPayConfigResult.UnionPayConfigModel>()
