package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class FloorListBean extends BaseBean {
    private FloorListBean.DataBean data;

    public FloorListBean.DataBean getData() {
        return data;
    }

    public void setData(FloorListBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int familyDeviceCount;
        private int onlineStatus;
        private List<FloorBean> floor;

        public int getFamilyDeviceCount() {
            return familyDeviceCount;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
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
