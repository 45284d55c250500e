/*
 * Subclassing TypeToken keeps List<UnifyPayChannelModel> available at runtime through its type.
 */
package com.pelreren.client3.pay

import com.pelreren.client3.payfees.model.UnifyPayChannelModel
import com.google.gson.reflect.TypeToken

class PayChannelTypeToken:TypeToken<List<UnifyPayChannelModel>>()
