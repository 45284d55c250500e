/*
 * Empty result type for adding a praise; fields come from BaseResultModel.
 */
package com.pelreren.client3.praise.model;

import com.pelreren.lib3.model.BaseResultModel;

public class PraiseAddResult extends BaseResultModel {
}
