/*
 * Result type for the delay request that adds no fields of its own beyond BaseResultModel.
 */
package com.pelreren.client3.decoration.mode;

import com.pelreren.lib3.model.BaseResultModel;

public class DecorationDelayResult extends BaseResultModel {

}
