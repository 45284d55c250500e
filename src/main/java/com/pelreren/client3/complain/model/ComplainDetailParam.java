/*
 * Request parameter object that carries a single complaint id on top of whatever
 * BaseParamtersModel supplies.
 */
package com.pelreren.client3.complain.model;

import com.pelreren.lib3.model.BaseParamtersModel;

public class ComplainDetailParam extends BaseParamtersModel {
    private String complaintId;

    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }
}
