/*
 * Carries one event's message, id, relation type, fid, md5 string and edit flag as a mutable
 * holder; all six values go through the single constructor, and because the class does not
 * implement Serializable, Java object streams reject it.
 */
package com.pelreren.iehp.smart.shkit.bean;

public class AutoEventBean {
    private String msg;
    private long autoId;
    private int relationType;
    private String fid;
    private String md5;
    /**
     * Holds whatever the constructor or setEditStatus last stored, and is read back through
     * isEditStatus rather than a get-prefixed getter.
     */
    private boolean editStatus;

    public AutoEventBean(String msg, long autoId, int relationType, String fid, String md5, boolean editStatus) {
        this.msg = msg;
        this.autoId = autoId;
        this.relationType = relationType;
        this.fid = fid;
        this.md5 = md5;
        this.editStatus = editStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getAutoId() {
        return autoId;
    }

    public void setAutoId(long autoId) {
        this.autoId = autoId;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }
}
