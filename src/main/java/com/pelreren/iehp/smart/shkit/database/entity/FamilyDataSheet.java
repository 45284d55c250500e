package com.pelreren.iehp.smart.shkit.database.entity;

import com.pelreren.iehp.smart.shkit.bean.SubGWListConverter;
import java.util.List;
import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class FamilyDataSheet {

    @Id(autoincrement = true)
    private Long id;
    private long familyId;
    private String familyName;
    private Long gatewayId;
    private int permissions;
    private String picPath;
    @Convert(converter = SubGWListConverter.class, columnType = String.class)
    private List<String> subGWList;

    @Generated(hash = 1)
    public FamilyDataSheet(Long id, long familyId, String familyName, Long gatewayId, int permissions, String picPath, List<String> subGWList) {
        this.id = id;
        this.familyId = familyId;
        this.familyName = familyName;
        this.gatewayId = gatewayId;
        this.permissions = permissions;
        this.picPath = picPath;
        this.subGWList = subGWList;
    }

    @Generated(hash = 2)
    public FamilyDataSheet() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getFamilyId() {
        return this.familyId;
    }

    public void setFamilyId(long familyId) {
        this.familyId = familyId;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public Long getGatewayId() {
        return this.gatewayId;
    }

    public void setGatewayId(Long gatewayId) {
        this.gatewayId = gatewayId;
    }

    public int getPermissions() {
        return this.permissions;
    }

    public void setPermissions(int permissions) {
        this.permissions = permissions;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public List<String> getSubGWList() {
        return this.subGWList;
    }

    public void setSubGWList(List<String> subGWList) {
        this.subGWList = subGWList;
    }
}
