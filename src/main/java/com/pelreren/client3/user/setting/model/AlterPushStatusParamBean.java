/*
 * Request parameters that switch one push type on or off; the constructor fixes the entry's id and
 * its status code, and the class offers no way to change them.
 */
package com.pelreren.client3.user.setting.model;

import com.pelreren.lib3.model.BaseParamtersModel;

/**
 * 修改一种推送的开关：status "01" 开，"00" 关
 */
public class AlterPushStatusParamBean extends BaseParamtersModel {

    private int id;
    private String status;

    public AlterPushStatusParamBean(int id, String status) {
        this.id = id;
        this.status = status;
    }
}
