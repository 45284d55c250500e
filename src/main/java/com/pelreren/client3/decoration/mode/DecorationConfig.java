/*
 * Server endpoint addresses for the decoration and hot-work features, each built by appending a
 * fixed path to the shared server base address. The values are plain constants, so they are fixed
 * when the class initialises and change only if the base address constant changes.
 */
package com.pelreren.client3.decoration.mode;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * Holds only constants and has no instance state. Every value depends on
 * CommonLibConfig.SERVER_URL ending in a path separator, because the relative paths start without
 * one.
 */
public class DecorationConfig {

    /**
     * 新增装修信息
     */
    public static final String GET_DECORATION_URL = CommonLibConfig.SERVER_URL + "ghome/decoration/create.do";
    /**
     * 新增动火信息
     */
    public static final String GET_CREAT_FIRE_URL = CommonLibConfig.SERVER_URL + "ghome/applyfire/create.do";

    /**
     * 装修列表
     */
    public static final String GET_DECORTATION_LIST_URL = CommonLibConfig.SERVER_URL + "ghome/decoration/list.do";
    /**
     * 装修详情
     */
    public static final String GET_DECORTATION_DETAIL_URL = CommonLibConfig.SERVER_URL + "ghome/decoration/detail.do";
    /**
     * 修改装修状态
     */
    public static final String GET_DECORTATION_UPDATE_STATUS_URL = CommonLibConfig.SERVER_URL + "ghome/decoration/updateStatus.do";
    /**
     * 延期申请
     */
    public static final String GET_DECORTATION_DELAY_URL = CommonLibConfig.SERVER_URL + "ghome/decoration/toDelay.do";
    /**
     * 动火详情
     */
    public static final String GET_DECORTATION_FIRE_DELAY_URL = CommonLibConfig.SERVER_URL + "ghome/applyfire/detail.do";
    /**
     * 查看协议书
     */
    public static final String GET_DECORTATION_ISAGREE_URL = CommonLibConfig.SERVER_URL + "ghome/decoration/isAgree.do";
    /**
     * 同意协议书
     */
    public static final String GET_DECORTATION_AGREE_URL = CommonLibConfig.SERVER_URL + "ghome/decoration/agree.do";

}
