/*
 * Subclassing TypeToken lets Gson capture CreateUnifyPayOrderModel3 as this token's type.
 */
package com.pelreren.client3.pay

import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.google.gson.reflect.TypeToken

class StartCgbPayTypeToken : TypeToken<CreateUnifyPayOrderModel3>()
