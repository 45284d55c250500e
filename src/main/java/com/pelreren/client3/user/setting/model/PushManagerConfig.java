package com.pelreren.client3.user.setting.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 *
 * @Description: 消息推送设置相关数据
 */

public class PushManagerConfig {
    /**
     * 查询消息推送开关状态
     */
    public static final String POST_QUERY_PUSH_STATUS = CommonLibConfig.SERVER_URL + "ghome/user/setting/listPushSwitch.do";
    /**
     * 设置消息推送状态
     */
    public static final String POST_ALTER_PUSH_STATUS = CommonLibConfig.SERVER_URL + "ghome/user/setting/modifyPushSwitch.do";
}
