package com.pelreren.iehp.smart.shkit.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AutomationDataSheet {

    @Id(autoincrement = true)
    private Long id;
    private long ruleId;
    private long familyId;
    private String name;
    private int relationType;
    private int status;
    private int type;

    @Generated(hash = 1)
    public AutomationDataSheet(Long id, long ruleId, long familyId, String name, int relationType, int status, int type) {
        this.id = id;
        this.ruleId = ruleId;
        this.familyId = familyId;
        this.name = name;
        this.relationType = relationType;
        this.status = status;
        this.type = type;
    }

    @Generated(hash = 2)
    public AutomationDataSheet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRuleId() {
        return this.ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public long getFamilyId() {
        return this.familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRelationType() {
        return this.relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
