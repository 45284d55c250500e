/*
 * Response model with no fields beyond those of BaseResultModel.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

public class SetFeedbackResult extends BaseResultModel {
}
