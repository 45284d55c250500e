/*
 * Collects the client's endpoint addresses as string constants. Server calls append a path to
 * CommonLibConfig.SERVER_URL, and in-app web pages append one to CommonLibConfig.H5_URL. Some page
 * addresses contain %s placeholders that callers fill with String.format; for example, formatting
 * URL_QUESTIONNAIRE_PAGE with "7" ends in "questionnairePage?id=7&type=01". Nothing here sends a
 * request or handles a response; callers only read the constants.
 */
package com.pelreren.client3.main.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * Interface fields are implicitly public, static and final, so every member is a constant whether
 * or not it spells out those modifiers, and implementing classes can use the names unqualified.
 */
public interface MainConfig {

    /**
     * This is a fixed literal rather than an address built on a base URL like the other entries.
     */
    public static final String SMART_HOME_APPID="10122234";

    //获取用户信息
    public static final String GET_USER_INFO_URL = CommonLibConfig.SERVER_URL+"ghome/user/getUserInfo.do";
    /**
     * It shares the ghome/user/ path prefix with GET_USER_INFO_URL; only the final .do action
     * differs.
     */
    public static final String POST_ESTATEUSER_URL = CommonLibConfig.SERVER_URL+"ghome/user/getEstateUserInfo.do";
    //刷新IM信息和工作台、我的页面。
    public static final String GET_REFRESH_IM_INFO_URL = CommonLibConfig.SERVER_URL+"ghome/user/getImToken.do";
    //查询汉王对讲用户信息
    public static final String GET_USER_HANWANG_URL = CommonLibConfig.SERVER_URL+"ghome/hanvon/findIntercomUserInfo.do";
    //首页刷新
    public static final String QUERY_HOME_PAGE = CommonLibConfig.SERVER_URL+"app/ghome/homepage/getHomepageV6.do";
    //获取用户广告信息
    public static final String GET_USER_AD_INFO = CommonLibConfig.SERVER_URL+"app/ghome/operation/getTask4User.do";

    //查询生活馆首页
    public static final String QUERY_LIFE_PAGE = CommonLibConfig.SERVER_URL+"ghome/lifestore/getLifeStoreHomePage.do";

    //我要沟通
    public static final String CHANGE_COMMUNICATA_URL = CommonLibConfig.SERVER_URL + "ghome/threeIndexPage/questionReplace.do";

    //获取生活馆tab状态，决定生活馆是否展示
    public static final String GET_TAB_STATUS = CommonLibConfig.SERVER_URL + "ghome/user/getLifeTabStatus.do";
    //我的界面：获取数量标记列表
    public static final String GET_MY_PAGE_MARK_URL = CommonLibConfig.SERVER_URL + "ghome/user/mypage/getMark.do";
    //清空用户社区未读消息
    public static final String POST_CLEAR_COMMUNITY_MESSAFE = CommonLibConfig.SERVER_URL + "/ghome/unreadMessages.do";

    //管家信息接口
    public static final String GET_HOUSEKEEPER_MYKEEPER_URL = CommonLibConfig.SERVER_URL + "ghome/houseKeeper/myKeeper.do";
    //查看区域是否开放接口
    public static final String POST_LIFESERVICE_CHECKCLASSIFYAREA_URL = CommonLibConfig.SERVER_URL + "ghome/lifestore/checkClassifyArea.do";
    //区域获取接口
    public static final String POST_LIFESERVICE_PRODUCTAREA_URL = CommonLibConfig.SERVER_URL + "ghome/lifestore/productArea.do";
    //查询用户最新订单
    public static final String POST_MINE_GET_NEWEST_ORDER_URL = CommonLibConfig.SERVER_URL + "gkeeper/report/queryNewestOrder.do";
    //查询维修单对应的管家人员信息及对应评价接口
    public static final String POST_SERVICE_TEAM_URL = CommonLibConfig.SERVER_URL + "ghome/evaluate/queryEmployeeAndUserEval.do";
    //获取管家团队列表
    public static final String GET_KEEPER_TEAM_LIST = CommonLibConfig.SERVER_URL + "api/ghome/butler/getEmployeeTeamPage.do";
    //管家对用户进行评价
    public static final String POST_USEREVAL_TEAM_URL = CommonLibConfig.SERVER_URL + "ghome/evaluate/userEval.do";

    //记录APP登录日志
    public static final String POST_LOGIN_LOG_URL = CommonLibConfig.SERVER_URL + "ghome/user/loginGhomeLog.do";

    //增加广告轮播图点击数接口
    public static final String POST_ADD_BANNER_LOG_URL = CommonLibConfig.SERVER_URL + "ghome/common/readLog.do";

    //保存或更新功能
    public static final String POST_SAVE_OR_UPDATE_FUNCTION_URL = CommonLibConfig.SERVER_URL + "ghome/function/saveOrUpdate.do";

    //查询用户调查问卷接口
    public static final String POST_QUERY_QUESTIONNAIRE_LIST_URL = CommonLibConfig.SERVER_URL + "app/ghome/questionnaire/queryList.do";

    //IM操作接口
    public static final String GET_IM_OPERATION_URL = CommonLibConfig.SERVER_URL + "im/operation.do";

    /**
     * 我的订单
     */
    public static final String GSHOP_MY_ORDER_URL = CommonLibConfig.H5_URL + "myOrder/#/";
    /**
     * 积分商城
     */
    public static final String URL_POINTS_MALL = CommonLibConfig.H5_URL + "pointsMall";
    /**
     * 云上生活
     */
    public static final String URL_LIFE_STORE = CommonLibConfig.H5_URL + "lifeservermallH5/#/myOrder";

    /**
     * 云上生活订单详情
     */
    public static final String URL_LIFE_STORE_ORDER_DETAIL =
            CommonLibConfig.H5_URL + "lifeservermallH5/#/orderDetail?orderNo=%s";

    /**
     * 问卷
     */

    public static final String URL_QUESTIONNAIRE_PAGE = CommonLibConfig.H5_URL + "notice/questionnairePage?id=%s&type=01";
    //我的界面
    public static final String URL_HOME_MINE = CommonLibConfig.SERVER_URL + "app/ghome/userCenter/getUserCenter.do";
    //社区界面
    public static final String URL_HOME_COMMUNITY = CommonLibConfig.SERVER_URL + "app/ghome/community/getCommunityPage";
    //广告不再提醒
    public static final String URL_AD_NO_REMIND = CommonLibConfig.SERVER_URL + "app/ghome/operation/pauseUserTask.do";
    //房源营销
    public static final String URL_HOME_HOUSE_MARKETING = CommonLibConfig.SERVER_URL + "ghome/homepage/queryEstateMarketing.do";



}
