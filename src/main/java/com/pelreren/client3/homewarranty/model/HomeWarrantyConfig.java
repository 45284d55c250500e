/*
 * Holds the home-warranty endpoint addresses as interface constants, which Java makes implicitly
 * public, static and final. Each one appends a relative path with no leading slash to
 * CommonLibConfig.HOUSE_WARRANTY_SEVER_URL, so that base value has to end with the separator.
 */
package com.pelreren.client3.homewarranty.model;

import com.pelreren.lib3.config.CommonLibConfig;

public interface HomeWarrantyConfig {
    String HOUSE_WARRANTY_TYPE = CommonLibConfig.HOUSE_WARRANTY_SEVER_URL + "api/housewarranty/warrantyType/query";
    String GET_APPOINTMENT_TIME = CommonLibConfig.HOUSE_WARRANTY_SEVER_URL + "api/housewarranty/warrantyParamConfig/getAppointmentTime";
    String HOUSE_WARRANTY_CREATE = CommonLibConfig.HOUSE_WARRANTY_SEVER_URL + "api/housewarranty/create";
    String HOUSE_WARRANTY_LIST = CommonLibConfig.HOUSE_WARRANTY_SEVER_URL + "api/housewarranty/list";
    String HOUSE_WARRANTY_DEAL = CommonLibConfig.HOUSE_WARRANTY_SEVER_URL + "api/housewarranty/deal";
    String HOUSE_WARRANTY_DETAIL = CommonLibConfig.HOUSE_WARRANTY_SEVER_URL + "api/housewarranty/detail";
}
