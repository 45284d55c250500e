/*
 * Result type that adds no fields or methods to BaseResultModel.
 */
package com.pelreren.client3.intercom.model;

import com.pelreren.lib3.model.BaseResultModel;

public class OpenDeviceResult extends BaseResultModel {
}
