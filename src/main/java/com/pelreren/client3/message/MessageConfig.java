/*
 * Holds request paths and a lookup path for messages, insurance details and user data, shared as
 * constants; interface fields are implicitly public, static and final.
 */
package com.pelreren.client3.message;

/**
 * Description:与消息相关的常量
 */
public interface MessageConfig {

    String MESSAGE_LIST_URL = "gmc/msg/msgListQuery.do";

    String MSG_READ_URL = "gmc/msg/msgRead.do";

    String MSG_READALL_URL = "gmc/msg/msgAllRead.do";

    String MSG_DELETE_URL = "gmc/msg/msgDelete.do";

    /**
     * 保险详情
     */
    String SERVER_INSURANCE_DETAIL = "ghome/carinsurance/findCarOrderDetail.do";

    String GET_USER_INFO_BY_RONG_USER_ID = "ghome/user/getUserInfoByRongUserId.do";

    String GET_USER_INFO_BY_RONG_ID = "im/v2/operation.do";

    String GET_USER_SELFID_BY_RONG_ID = "app/ghome/user/rongToSelfId.do";

}
