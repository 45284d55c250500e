/*
 * Holds the id, picture path, phone and name of one child user as a mutable value that can pass
 * through Java serialization; the single constructor takes all four values, and each setter can
 * replace one of them afterwards.
 */
package com.pelreren.iehp.smart.shkit.bean;

import java.io.Serializable;

public class AddUserInformation implements Serializable {

    private long childUserId;
    private String childUserPicPath;
    private String childUserPhone;
    private String childUserName;

    public long getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(long childUserId) {
        this.childUserId = childUserId;
    }

    public String getChildUserPicPath() {
        return childUserPicPath;
    }

    public void setChildUserPicPath(String childUserPicPath) {
        this.childUserPicPath = childUserPicPath;
    }

    public String getChildUserPhone() {
        return childUserPhone;
    }

    public void setChildUserPhone(String childUserPhone) {
        this.childUserPhone = childUserPhone;
    }

    public String getChildUserName() {
        return childUserName;
    }

    public void setChildUserName(String childUserName) {
        this.childUserName = childUserName;
    }

    /**
     * There is no no-argument constructor, so every instance starts with all four fields supplied;
     * null strings are stored exactly as passed.
     */
    public AddUserInformation(long childUserId, String childUserPicPath, String childUserPhone, String childUserName) {
        this.childUserId = childUserId;
        this.childUserPicPath = childUserPicPath;
        this.childUserPhone = childUserPhone;
        this.childUserName = childUserName;
    }
}
