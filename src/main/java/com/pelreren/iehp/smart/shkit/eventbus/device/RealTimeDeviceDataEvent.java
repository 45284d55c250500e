/*
 * Wraps a list of third-level nodes from the parsed protobuf data bean. The constructor keeps the
 * caller's list reference, so later changes to that list show through this field.
 */
package com.pelreren.iehp.smart.shkit.eventbus.device;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;

import java.util.List;

/**
 *  实时设备数据模型刷新
 */

public class RealTimeDeviceDataEvent {

    public List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNodeList;

    public RealTimeDeviceDataEvent(List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNodeList) {
        this.thirdLayerNodeList = thirdLayerNodeList;
    }

}
