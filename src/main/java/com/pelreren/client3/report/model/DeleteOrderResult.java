/*
 * Adds nothing to BaseResultModel; it only gives this response a distinct type.
 */
package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

public class DeleteOrderResult extends BaseResultModel {
}
