/*
 * Gathers the answers for a monthly survey submission. It has setters only; nothing in this class
 * reads the values back, and any field left unset stays null.
 */
package com.pelreren.client3.myhousekeeper.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 月度调查问题提交参数
 */
public class MonthContentParamBean extends BaseParamtersModel {

    private String houseCode;
    private String houseName;
    private String gridCode;
    private String gkeeperId;
    private String tags;//标签，用","号隔开
    /**
     * The score is kept as a String, so callers must format the number themselves before setting
     * it.
     */
    private String score;
    private String content;

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setGridCode(String gridCode) {
        this.gridCode = gridCode;
    }

    public void setGkeeperId(String gkeeperId) {
        this.gkeeperId = gkeeperId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
