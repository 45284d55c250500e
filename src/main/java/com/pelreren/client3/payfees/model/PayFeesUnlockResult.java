package com.pelreren.client3.payfees.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 账单解锁结果
 */
public class PayFeesUnlockResult extends BaseResultModel {
}
