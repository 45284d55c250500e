/*
 * Keeps the generic type List<PayMethod> so Gson can deserialize a JSON array into it.
 */
package com.pelreren.client3.pay

import com.pelreren.client3.pay.model.PayMethod
import com.google.gson.reflect.TypeToken

class PayMethodListTypeToken : TypeToken<List<PayMethod>>()
