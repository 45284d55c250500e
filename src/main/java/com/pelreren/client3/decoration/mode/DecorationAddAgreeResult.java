package com.pelreren.client3.decoration.mode;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 类描述：《装修协议》
 */
public class DecorationAddAgreeResult extends BaseResultModel {
}
