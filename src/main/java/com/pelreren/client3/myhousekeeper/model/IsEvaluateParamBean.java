/*
 * Request parameters that add a project code and a house code to the fields of BaseParamtersModel.
 * The two-argument constructor leaves the base fields to the base class's no-argument constructor,
 * while the four-argument one first passes openId and token up to the base class.
 */
package com.pelreren.client3.myhousekeeper.model;

import com.pelreren.lib3.model.BaseParamtersModel;

public class IsEvaluateParamBean extends BaseParamtersModel {

    /**
     * projectCode : 14433
     * houseCode : 3073393
     */

    private String projectCode;
    private String houseCode;

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public IsEvaluateParamBean(String projectCode, String houseCode) {
        this.projectCode = projectCode;
        this.houseCode = houseCode;
    }

    public IsEvaluateParamBean(String openId, String token, String projectCode, String houseCode) {
        super(openId, token);
        this.projectCode = projectCode;
        this.houseCode = houseCode;
    }
}
