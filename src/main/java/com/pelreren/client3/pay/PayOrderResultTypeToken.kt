/*
 * Subclassing Gson's TypeToken captures CreateUnifyPayOrderModel3 as a Type.
 */
package com.pelreren.client3.pay

import com.pelreren.client3.pay.model.CreateUnifyPayOrderModel3
import com.google.gson.reflect.TypeToken

class PayOrderResultTypeToken : TypeToken<CreateUnifyPayOrderModel3>()
