/*
 * Response wrapper whose data gives a family-wide device count, an online status and the list of
 * floors. onlineStatus is a boxed Integer, so it can be null when absent, unlike the int count
 * which defaults to 0; callers must check it before unboxing.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class FloorListBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int familyDeviceCount;
        private Integer onlineStatus;
        private List<FloorBean> floor;

        public int getFamilyDeviceCount() {
            return familyDeviceCount;
        }

        public Integer getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(Integer onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public List<FloorBean> getFloor() {
            return floor;
        }

        public void setFloor(List<FloorBean> floor) {
            this.floor = floor;
        }
    }
}
