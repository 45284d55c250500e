/*
 * Result type with no fields beyond those of BaseResultModel.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

public class AddBlueToothLogResult extends BaseResultModel {
}
