package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 添加车辆信息的解析类
 */

public class SaveOrUpdateParkingCarUserResult extends BaseResultModel {

}
