/*
 * Holds the server addresses this client's user features request, as string constants. Most are a
 * path appended to CommonLibConfig.SERVER_URL, so each value is fixed when the interface is first
 * initialized, and a base changed after that point is not picked up. Ten entries near the end hold
 * a bare relative path with no base, and so are not complete addresses on their own. Two agreement
 * pages pick their address from CommonLibConfig.isDebugRequestUrl: in debug they use a path under
 * CommonLibConfig.H5_URL, otherwise a fixed absolute address. Two privacy-list pages are always
 * absolute. No state or call order is involved; callers only read the fields.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.config.CommonLibConfig;

/**
 * Every field here is implicitly public, static and final, so code reads them as UserConfig.NAME
 * or inherits them by implementing the interface. No methods are declared. Entries ending in .do
 * are request endpoints, and entries ending in .html are pages. LOGIN_URL is an alias whose value
 * is exactly LOGIN_URL_NEW, so both names reach one login endpoint.
 */
public interface UserConfig {


    /**
     * No separator is inserted between the base and the path, so SERVER_URL must already end with
     * a slash for the joined address to be valid. The same holds for every prefixed entry below.
     */
    String USER_WALLET_INFO_URL = CommonLibConfig.SERVER_URL + "ghome/trade/getUserWalletInfo.do";//用户钱包信息
    /**
     * Sits under the same intercom path segment as GET_FIND_INTER_URL further down, but the final
     * resource name differs, so the two are separate endpoints.
     */
    String FING_USER_HOUSE_INFOS_URL = CommonLibConfig.SERVER_URL + "ghome/intercom/findHouseUserInfos.do";//查找房屋用户信息
    /**
     * Unlike most user entries, this path is under the payment segment rather than ghome.
     */
    String COUPON_USER_URL = CommonLibConfig.SERVER_URL + "payment/getCouponAmount.do";//优惠券可用数量

    //获取积分信息
    String GET_USER_SCORE_URL = CommonLibConfig.SERVER_URL + "ghome/user/getScoreLog.do";
    //获取用户等级信息
    String GET_USER_LEVEL_URL = CommonLibConfig.SERVER_URL + "ghome/user/getUserLevel.do";
    //获取用户信息
    String GET_USER_INFO_URL = CommonLibConfig.SERVER_URL + "ghome/user/getUserInfo.do";
    //获取验证码
    String GET_PASSCODE_URL = CommonLibConfig.SERVER_URL + "code/getValidCode.do";
    //修改之后的登录接口
    String LOGIN_URL_NEW = CommonLibConfig.SERVER_URL + "app/ghome/auth/login.do";
    //登录接口
    String LOGIN_URL = LOGIN_URL_NEW;
    // 游客模式下获取默认projectCode的api
    String TOURIST_PATTERN_PROJECT_CODE_URL = CommonLibConfig.SERVER_URL + "ghome/threeIndexPage/touristPatternProjectCode.do";
    //搜索项目得到社区信息
    String SEARCH_COMMUNITY_URL = CommonLibConfig.SERVER_URL + "house/getProjects.do";
    //获取得近的项目信息
    String GET_NEARBY_COMMUNITY_URL = CommonLibConfig.SERVER_URL + "house/getNearProject.do";
    //  保存注册详情接口
    String SAVE_USER_DETAIL_URL = CommonLibConfig.SERVER_URL + "ghome/user/saveUserDetail.do";
    //添加社区历史记录
    String GET_ADD_HISTORY_URL = CommonLibConfig.SERVER_URL + "ghome/user/addCommunityHistory.do";

    /**
     * Lives under the house segment, as does GET_ALL_PROFECT_CITY_URL just below. A caller can
     * list the cities with that entry first and then look up projects in one of them here.
     */
    String GET_PROJERT_BY_CITY_URL = CommonLibConfig.SERVER_URL + "house/getProjectByCity.do";
    // 获取所有开通项目的城市接口
    String GET_ALL_PROFECT_CITY_URL = CommonLibConfig.SERVER_URL + "house/getAllProjectCity.do";

    /**
     * Targets forgetpassword, a separate endpoint from the resetpassword address in
     * RESET_PASSWORD_URL, though both are under ghome/user.
     */
    String FORGET_PASSWORD_URL = CommonLibConfig.SERVER_URL + "ghome/user/forgetpassword.do";
    // 验证用户的项目信息
    String VERIFY_INFO_URL = CommonLibConfig.SERVER_URL + "ghome/user/validUser.do";

    /**
     * Changing a house goes through ghome/user, while the lookups for houses, floors and buildings
     * below go through the house segment.
     */
    String CHANGE_HOUSE_URL = CommonLibConfig.SERVER_URL + "ghome/user/changeHouse.do";

    /**
     * Ends a chain of house-segment lookups with buildings, floors and houses, whose paths differ
     * only in the final resource name.
     */
    String GET_HOUSE_URL = CommonLibConfig.SERVER_URL + "house/getHouses.do";

    String GET_FLOORS_URL = CommonLibConfig.SERVER_URL + "house/getFloors.do";

    /**
     * Shares the house prefix with GET_FLOORS_URL and GET_HOUSE_URL just above.
     */
    String GET_BUILDING_URL = CommonLibConfig.SERVER_URL + "house/getBuildings.do";
    // 请求数据字典项
    String BASE_PROPERTIES_URL = CommonLibConfig.SERVER_URL + "config/getResource.do";

    /**
     * Coupon exchange and coupon listing sit under ghome/coupon, apart from the payment-segment
     * count in COUPON_USER_URL.
     */
    String COUPON_EXCHANGE_URL = CommonLibConfig.SERVER_URL + "ghome/coupon/couponExchange.do";

    /**
     * Same ghome/coupon segment as COUPON_EXCHANGE_URL, with a different final resource.
     */
    String GET_USER_COUPON_URL = CommonLibConfig.SERVER_URL + "ghome/coupon/getUserCoupon.do";

    /**
     * Prefixed with the base like its neighbours, so it is a complete address. This differs from
     * the bare-path entries at the end.
     */
    String CHECK_VERSION_URL = CommonLibConfig.SERVER_URL + "ghome/user/checkVersion.do";

    //登出接口
    String LOGOUT_URL = CommonLibConfig.SERVER_URL + "ghome/user/logoutGhome.do";

    /**
     * One of several ghome/user endpoints that edit account data, alongside the reset and removal
     * entries that follow.
     */
    String MODIFY_USER_INFO_URL = CommonLibConfig.SERVER_URL + "ghome/user/modifyUserInfo.do";

    /**
     * Separate from FORGET_PASSWORD_URL: the path ends in resetpassword, not forgetpassword.
     */
    String RESET_PASSWORD_URL = CommonLibConfig.SERVER_URL + "ghome/user/resetpassword.do";

    /**
     * Resolves to the same ghome/user/removeHouseUser.do path as REMOVE_HOUSE_USER further down,
     * so both names reach one endpoint.
     */
    String DEL_USER_HOUSES_URL = CommonLibConfig.SERVER_URL + "ghome/user/removeHouseUser.do";

    /**
     * Fetches the house list of the current user under ghome/user. The house segment's
     * GET_HOUSE_URL is a different endpoint.
     */
    String GET_USER_HOUSES_URL = CommonLibConfig.SERVER_URL + "ghome/user/getUserHouses.do";

    /**
     * Pairs with GET_ADD_HISTORY_URL above, which writes to the community history that this entry
     * reads back.
     */
    String GET_HISTORY_LIST_URL = CommonLibConfig.SERVER_URL + "ghome/user/getCommunityHistoryList.do";

    /**
     * Shares the ghome/intercom segment with FING_USER_HOUSE_INFOS_URL near the top.
     */
    String GET_FIND_INTER_URL = CommonLibConfig.SERVER_URL + "ghome/intercom/findIntercomUserInfo.do";

    //分销 订单评价
    String DISTRIBUTION_CONMENT = CommonLibConfig.SERVER_URL + "gshop/order/toEvaluate.do";

    //分销 再次购买
    String DISTRIBUTION_ANGIN_SHOPPING = CommonLibConfig.SERVER_URL + "gshop/homepage/againBuyByOrderNo.do";

    //分销 订单查询列表
    String DISTRIBUTION_SEARCH_URL = CommonLibConfig.SERVER_URL + "gkeeper/report/queryShopOrder.do";

    //分销 报修查询列表
    String DISTRIBUTION_REPORT_SEARCH_URL = CommonLibConfig.SERVER_URL + "gkeeper/report/myOrder.do";

    //分销 订单详情
    String DISTRIBUTION_DETILE = CommonLibConfig.SERVER_URL + "gshop/order/detail.do";

    //分销 删除订单
    String DISTRIBUTION_DELETE_ORDER = CommonLibConfig.SERVER_URL + "gshop/order/delete.do";

    //分销 去付款
    String DISTRIBUTION_PAY_FOR = CommonLibConfig.SERVER_URL + "gshop/home/goToPayOrder.do";

    //确定收货
    String DISTRIBUTION_ENSURE_INPUT = CommonLibConfig.SERVER_URL + "gshop/order/receiveShopProduct.do";

    //取消订单
    String DISTRIBUTION_ORDER_CANCEL_URL = CommonLibConfig.SERVER_URL + "gshop/order/cancel.do";

    //报修查询判断是否可以支付
    String REPORT_CAN_PAY_URL = CommonLibConfig.SERVER_URL + "gkeeper/project/getCanPayFlag.do";

    //报修取消订单
    String REPORT_CANCEL_URL = CommonLibConfig.SERVER_URL + "gkeeper/report/reportCancel.do";

    //报修详情
    String REPORT_DETAIL_URL = CommonLibConfig.SERVER_URL + "gkeeper/report/reportDetail.do";

    //获取房屋的所有用户
    String GET_ALLHOUSE_USER = CommonLibConfig.SERVER_URL + "ghome/user/getAllHouseUser.do";

    //删除用户
    String REMOVE_HOUSE_USER = CommonLibConfig.SERVER_URL + "ghome/user/removeHouseUser.do";

    //检查房屋用户
    String CHECK_HOUSE_USER = CommonLibConfig.SERVER_URL + "ghome/user/checkHouseUser.do";
    //设置屏蔽
    String SET_PUBLISH_OR_REPLY_LIMIT_USER = CommonLibConfig.SERVER_URL + "ghome/user/setting/setPublishOrReplyLimit.do";

    //查询设置
    String QUERY_USER_SETTING_USER = CommonLibConfig.SERVER_URL + "ghome/user/setting/queryUserSetting.do";

    //查询登录信息
    String QUERY_LOGIN_INFO = CommonLibConfig.SERVER_URL + "oauth/token.do";

    // 注销gHome
    String LOG_OFF_GHOME = CommonLibConfig.SERVER_URL + "ghome/user/logoffGhome.do";

    //添加收货地址
    String ADD_DELIVERY_ADDRESS_URL = CommonLibConfig.SERVER_URL + "gshop/home/addDeliveryAddress.do";

    //获取收货地址列表
    String FIND_DELIVERY_ADDRESS_LIST_URL = CommonLibConfig.SERVER_URL + "gshop/home/findDeliveryAddressList.do";

    //删除收货地址
    String DELETE_DELIVERY_ADDRESS_URL = CommonLibConfig.SERVER_URL + "gshop/home/deleteDeliveryAddress.do";

    //修改收货地址
    String UPDATE_DELIVERY_ADDRESS_URL = CommonLibConfig.SERVER_URL + "gshop/home/updateDeliveryAddress.do";

    //设置默认的地址
    String SET_DEFAULT_DELIVERY_ADDRESS_URL = CommonLibConfig.SERVER_URL + "gshop/home/setDefaultDeliveryAddress.do";

    //获取积分的列表数据
    String GET_SCORE_LIST_URL = CommonLibConfig.SERVER_URL + "gshop/score/queryScoreProductList.do";

    // 积分兑换协议 &&积分兑换协议
    String AGREEMENT_SCORE = CommonLibConfig.SERVER_URL + "gshop/scoreshop/codeRule.html";

    //获取活动列表
    String ACTIVITY_LIST_URL = CommonLibConfig.SERVER_URL + "ghome/activity/getActivityList.do";

    // 活动评论
    String ACTIVITY_COMMENT_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activityComment.do";

    // 活动评论列表
    String ACTIVITY_COMMENT_LIST_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activityCommentList.do";

    // 活动分享
    String ACTIVITY_SHARE_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activityShare.do";

    //活动点赞
    String ACTIVITY_BELAUD_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activityBelaud.do";

    //收藏活动
    String ACTIVITY_FAVORITE_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activityFavorite.do";

    //获取活动详情
    String ACTIVITY_DETAIL_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activityDetail.do";

    //报名活动
    String ACTIVITY_ENROLL_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activityEnroll.do";

    //获取活动报名用户列表
    String ACTIVITY_ENROLL_LIST_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activityEnrollList.do";

    //获取打卡列表
    String GET_SUB_LIST_URL = CommonLibConfig.SERVER_URL + "ghome/essence/subList.do";

    //添加打卡数据
    String ADD_SUB_URL = CommonLibConfig.SERVER_URL + "ghome/essence/sub.do";

    //获取活动评论的对象列表
    String GET_ACTIVITY_SUB_LIST_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activitySubCommentList.do";

    //添加活动回复接口
    String GET_ACTIVITY_SUB_URL = CommonLibConfig.SERVER_URL + "ghome/activity/activitySubComment.do";

    //删除评论或者回复
    String DELETE_ACTIVITY_COMMENT_URL = CommonLibConfig.SERVER_URL + "ghome/activity/deleteActivityComment.do";

    //意见反馈
    String SET_FEEDBACK_URL = CommonLibConfig.SERVER_URL + "ghome/feedback/feedback.do";

    //下载个人信息
    String DOWNLOAD_PERSONAL_INFO_URL = CommonLibConfig.SERVER_URL + "app/ghome/userCenter/downloadUserInfo.do";

    //注册协议&& 服务协议
    String AGREEMENT_REMARK = CommonLibConfig.SERVER_URL + "document/serviceDoc.html";

    //注册协议&& 服务协议
    String AGREEMENT_REGISTER = CommonLibConfig.isDebugRequestUrl ? CommonLibConfig.H5_URL + "userprivate/userAgreement.html" : "https://static.portal.example/privacy/userAgreement.html";

    //&&  我的信用
    String AGREEMENT_MY_CREDIT = CommonLibConfig.SERVER_URL + "document/radar.html";

    //&&信用积分
    String AGREEMENT_CREDIT = CommonLibConfig.SERVER_URL + "document/userCreditDoc.html";

    // 优惠券协议 &&优惠券协议
    String AGREEMENT_COUPON = CommonLibConfig.SERVER_URL + "document/couponDoc.html";

    //缴费说明 &&缴费说明
    String AGREEMENT_PAYMENT = CommonLibConfig.SERVER_URL + "document/paymentDoc.html";

    //等级说明
    String AGREEMENT_DEGREE = CommonLibConfig.SERVER_URL + "document/userLevelDoc.html";

    //电子发票说明
    String ELECTRONIC_INVOICES_GET = CommonLibConfig.SERVER_URL + "document/needToKnow.html";

    //隐私政策
    String AGREEMENT_PRIVATE_REGISTER = CommonLibConfig.isDebugRequestUrl ? CommonLibConfig.H5_URL + "userprivate/user_private.html" : "https://static.portal.example/privacy/ghome_app_private.html";

    /**
     * ghome申请App授权
     */
    String SUBMIT_APP_AUTH = "app/ghome/auth/submitAppAuth.do";

    /**
     * ghome查询用户的物业以及授权信息
     */
    String QUERY_AUTH_CUSTOMER_HOUSE_INFO = "app/ghome/auth/queryAuthCustomerHouseInfo.do";

    /**
     * ghome查询用户权限
     */
    String USER_PERMISSION_LIST_URL = "app/ghome/auth/getUserAuth.do";

    /**
     * ghome解绑微信
     */
    String UNBIND_WECHAT_URL = CommonLibConfig.SERVER_URL + "ghome/user/unbindWechat.do";

    /**
     * ghome获取授权token接口
     */
    String GET_AUTH_TOKEN_URL = "wechat/getAuthToken.do";

    /**
     * ghome绑定微信
     */
    String BIND_WECHAT_URL = "ghome/user/bindWechat.do";

    /**
     * ghome图片审核
     */
    String IMAGE_VALID_URL = "app/ghome/audit/scanImage.do";

    /**
     * ghome用户中心主页
     */
    String USER_MAIN_PAGE = "ghome/user/getUserPage.do";

    /**
     * ghome第三方共享协议
     */
    String THIRD_PARTY_SHARE = "https://static.portal.example/privacy/ghome_third_list.html";

    /**
     * ghome个人信息收集清单
     */
    String PERSIONAL_INFO_PRIVACY = "https://static.portal.example/privacy/ghome_info_collect_list.html";

    /**
     * ghome论坛发帖
     */
    String COMMUNICATY_POST_TOPIC = "ghome/tip/createTip.do";

    /**
     * ghome论坛删除帖子
     */
    String COMMUNICATY_DELETE = "ghome/topic/topicDeleteCommunity.do";

    /**
     * ghome我关注的和关注我的
     */
    String COMMUNICATY_FANS_FLOOW = "ghome/userfollow/getUserFollowOrFansList.do";

}
