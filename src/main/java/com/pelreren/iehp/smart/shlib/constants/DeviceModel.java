/*
 * Holds the MEGABOX gateway model both as numeric code 338 and as its model-name string.
 */
package com.pelreren.iehp.smart.shlib.constants;

public interface DeviceModel {
    int MEGABOX_GATEWAY_MODEL = 338;//MEGABOX网关
    String MEGABOX_GATEWAY_MODEL_Str = "GEM_GATEWAY_MEGABOX";//MEGABOX网关型号
}
