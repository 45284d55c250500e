/*
 * Response model that adds nothing to BaseResultModel, so only the inherited fields are read.
 */
package com.pelreren.client3.anno.model;

import com.pelreren.lib3.model.BaseResultModel;

public class AnnoReadOrLaudResult extends BaseResultModel {
}
