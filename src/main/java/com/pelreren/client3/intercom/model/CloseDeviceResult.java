/*
 * Typed reply holder that adds nothing to BaseResultModel and inherits all of its fields.
 */
package com.pelreren.client3.intercom.model;

import com.pelreren.lib3.model.BaseResultModel;

public class CloseDeviceResult extends BaseResultModel {
}
