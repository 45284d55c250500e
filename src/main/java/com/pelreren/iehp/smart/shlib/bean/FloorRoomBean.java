/*
 * Read-only response wrapper exposing a list of FloorBean entries through getData().getFloors();
 * it shares FloorBean with FloorListBean, which names its list floor.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class FloorRoomBean extends BaseBean {
    private FloorRoomBean.DataBean data;

    public FloorRoomBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<FloorBean> floors;

        public List<FloorBean> getFloors() {
            return floors;
        }
    }
}
