/*
 * Holds a server response for elevator control: result wraps elevatorList, and each
 * ElevatorListInfo carries one elevator's identifiers and control fields plus its floors as
 * FloorList objects. FloorList serves both for real floors, in myFloorList and allFloorList, and
 * for the elevator's openBtn and closeBtn, which is why the adapter passes either to the same
 * CallButtonItem callback. The nested classes are non-static inner classes, so each instance is
 * tied to an enclosing LadderControlDataResult. No field has an initializer, so any left unset
 * stays null.
 */
package com.pelreren.client3.laddercontrol.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class LadderControlDataResult extends BaseResultModel {

    /**
     * Null until set; getResult returns it as stored.
     */
    private LadderControlInfo result;

    public LadderControlInfo getResult() {
        return result;
    }

    public void setResult(LadderControlInfo result) {
        this.result = result;
    }

    /**
     * Non-static, so creating one needs an enclosing LadderControlDataResult instance.
     */
    public class LadderControlInfo{

        /**
         * Package-private, unlike the other fields here, so code in this package can read it
         * without the getter.
         */
        List<ElevatorListInfo> elevatorList;

        public List<ElevatorListInfo> getElevatorList() {
            return elevatorList;
        }

        public void setElevatorList(List<ElevatorListInfo> elevatorList) {
            this.elevatorList = elevatorList;
        }
    }

    /**
     * One elevator card. LadderControlAdapter reads it for the title, both floor grids and the
     * open and close buttons, and hands it whole to CallButtonItem, so a listener can also reach
     * the control fields.
     */
    public class ElevatorListInfo{

        //梯控主键id
        private String elevatorId;
        //梯控名称
        private String elevatorName;
        //控制板ID
        private String deviceId;
        //控制板MAC地址
        private String ctrlMac;
        //时间同步MAC地址
        private String visitorMac;
        //秘钥
        private String ctrlKey;
        //下挂控制器通讯协议的物理地址
        private String ctrlVersion;
        //供应商标识
        private String supplier;

        //梯控中的特殊按钮
        private FloorList openBtn;

        /**
         * When this is null, the adapter makes the top-left button invisible; the same holds for
         * openBtn and the top-right button.
         */
        private FloorList closeBtn;

        /**
         * Shown in full in the top grid with type 1 styling.
         */
        private List<FloorList> myFloorList;

        /**
         * Shown in the bottom grid. When it has more than 12 entries, only the first 12 are shown
         * until the user expands it.
         */
        private List<FloorList> allFloorList;

        public FloorList getOpenBtn() {
            return openBtn;
        }

        public void setOpenBtn(FloorList openBtn) {
            this.openBtn = openBtn;
        }

        public FloorList getCloseBtn() {
            return closeBtn;
        }

        public void setCloseBtn(FloorList closeBtn) {
            this.closeBtn = closeBtn;
        }

        public String getElevatorId() {
            return elevatorId;
        }

        public void setElevatorId(String elevatorId) {
            this.elevatorId = elevatorId;
        }

        public String getElevatorName() {
            return elevatorName;
        }

        public void setElevatorName(String elevatorName) {
            this.elevatorName = elevatorName;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getCtrlMac() {
            return ctrlMac;
        }

        public void setCtrlMac(String ctrlMac) {
            this.ctrlMac = ctrlMac;
        }

        public String getVisitorMac() {
            return visitorMac;
        }

        public void setVisitorMac(String visitorMac) {
            this.visitorMac = visitorMac;
        }

        public String getCtrlKey() {
            return ctrlKey;
        }

        public void setCtrlKey(String ctrlKey) {
            this.ctrlKey = ctrlKey;
        }

        public String getCtrlVersion() {
            return ctrlVersion;
        }

        public void setCtrlVersion(String ctrlVersion) {
            this.ctrlVersion = ctrlVersion;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public List<FloorList> getMyFloorList() {
            return myFloorList;
        }

        public void setMyFloorList(List<FloorList> myFloorList) {
            this.myFloorList = myFloorList;
        }

        public List<FloorList> getAllFloorList() {
            return allFloorList;
        }

        public void setAllFloorList(List<FloorList> allFloorList) {
            this.allFloorList = allFloorList;
        }
    }



    /**
     * One tappable entry, either a floor or a special button. The adapter reads floor as the
     * label, type to pick the type 1 background, and isForbid, where "01" blocks the callback.
     */
    public class FloorList{
        //楼层主键id
        private String floorId;
        //楼层编号
        private String floor;
        //floor类型
        private String type;
        //输入输出索引
        private String ioIndex;
        //是否禁用（01禁用）
        private String isForbid;

        public String getFloorId() {
            return floorId;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIoIndex() {
            return ioIndex;
        }

        public void setIoIndex(String ioIndex) {
            this.ioIndex = ioIndex;
        }

        public String getIsForbid() {
            return isForbid;
        }

        public void setIsForbid(String isForbid) {
            this.isForbid = isForbid;
        }
    }
}
