/*
 * Result type for the status-update request that adds no fields beyond BaseResultModel.
 */
package com.pelreren.client3.decoration.mode;

import com.pelreren.lib3.model.BaseResultModel;

public class DecorationUpdateStatusResult extends BaseResultModel {
}
