/*
 * Request parameters for filing a complaint. Common request fields come from BaseParamtersModel;
 * this adds the complaint text, images, reply preference, the house and project concerned, and the
 * first-level complaint type. It has setters only, so a caller fills it field by field.
 */
package com.pelreren.client3.complain.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 新建投诉参数
 */
public class AddComplainParam extends BaseParamtersModel {

    private String content;
    private String imgUrl;
    private String replyType;
    /**
     * House and project each come as a code plus a display name set by separate calls; nothing
     * here checks that a code and its name belong together.
     */
    private String houseCode;
    private String houseName;
    private String projectCode;
    private String projectName;
    private String complaintFirstType;

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setComplaintFirstType(String complaintFirstType) {
        this.complaintFirstType = complaintFirstType;
    }
}
