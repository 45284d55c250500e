package com.pelreren.client3.articlerelease.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 申请线上发货
 */

public class OnLineWorkApplyResult extends BaseResultModel {
}
