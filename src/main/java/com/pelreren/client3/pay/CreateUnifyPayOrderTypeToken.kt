/*
 * Captures the CreateUnifyPayOrderModel type so Gson can deserialize into it.
 */
package com.pelreren.client3.pay

import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel
import com.google.gson.reflect.TypeToken

class CreateUnifyPayOrderTypeToken : TypeToken<CreateUnifyPayOrderModel>()
