/*
 * Result model for bracelet requests; it adds no fields to the base result model.
 */
package com.pelreren.client3.bracelet.model;

import com.pelreren.lib3.model.BaseResultModel;

public class BraceletResult extends BaseResultModel
{

}
