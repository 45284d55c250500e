/*
 * Plain data holder for one elevator-control log entry, with a getter and a setter for each field
 * and no logic.
 */
package com.pelreren.client3.laddercontrol.model;

/**
 * 一条梯控记录：楼层、结果状态、说明与时间
 */
public class LadderControlLogModel {
    private String floorId;
    /**
     * status and createDate are kept as strings, so the meaning of a status and the date format
     * are applied by whatever code reads them.
     */
    private String status;
    private String message;
    private String createDate;

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
