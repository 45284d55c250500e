package com.pelreren.client3.laddercontrol.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * 天梯模块接口
 */

public class LadderConfig {
    /**
     * 获取用户在该地所属的梯控信息
     */
    public static final String LADDER_DATA = CommonLibConfig.SERVER_URL+"app/ghome/elevator/getMyElevator.do";
    /**
     * 添加电梯日志
     */
    public static final String ADD_LADDER_DATA_LOG = CommonLibConfig.SERVER_URL+"app/ghome/elevator/saveElevatorLog.do";
}
