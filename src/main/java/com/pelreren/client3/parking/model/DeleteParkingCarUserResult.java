package com.pelreren.client3.parking.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 删除车辆信息的解析类
 */

public class DeleteParkingCarUserResult extends BaseResultModel {

}
