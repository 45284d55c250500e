/* Stand-in for the IM library's ImBlankSettingInfo: whom a block-list request is about (not the real library). */
package com.countrygarden.imlibrary.model;

public class ImBlankSettingInfo {

    private String rongIds;

    public String getRongIds() {
        return rongIds;
    }

    public void setRongIds(String rongIds) {
        this.rongIds = rongIds;
    }
}
