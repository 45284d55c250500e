/*
 * Holds the client's request addresses as string constants; every field is implicitly public,
 * static and final because it is declared in an interface. Most values join
 * ConstantUrl.IP_BASE_URL with a path. The OSS entries start from ConstantUrl.IP_BASE_SCENE_URL
 * through OSS_BASE_URL, and the web-page entries start from ConstantUrl.IP_BASE_H5_URL. The two
 * Haier paths near the top carry no base at all. Some fields hold identical strings, such as
 * GET_SCENARIO_URL and URL_GETSCENARIO, or the lock-secret fields that all end in "/locksecret",
 * so comparing two of these URLs cannot tell those operations apart. Entries containing %s or %d
 * are templates that the caller fills through String.format before use.
 */
package com.pelreren.iehp.smart.shlib.constants;

/**
 * 网络请求接口
 */
public interface ConstantAPI {
    /**
     * Concatenates two string literals, which makes a constant expression that Java folds into one
     * interned string at compile time. The result ends in ".txt", and a file name built with it
     * carries that plain extension. Keep the concatenation limited to literals or other constants,
     * so the field stays a compile-time constant and can still be used where a constant expression
     * is required, such as a switch case label.
     */
    String FILE_SUFFIX ="" +
            ".txt";
    /**
     * This suffix also ends in ".txt", so a name like "scene_temp.txt" passes an endsWith check
     * against FILE_SUFFIX as well as against this one. Code that must tell temporary scene files
     * from regular ones therefore has to test this longer suffix first. Otherwise every temporary
     * file is also classed as a regular one. Appending it to a base name "scene" gives
     * "scene_temp.txt".
     */
    String SCENE_TEMP_FILE_SUFFIX ="_temp.txt";
    /**
     * 海尔设备控制
     */
    String URL_HAIER_CONTROL_DEVICE = "/stdudse/v1/modfier/operate";
    /**
     * 海尔设备最新上报状态查询
     */
    String URL_HAIER_QUERY_DEVICE_STATUS = "/devmopenapi/device/lastReportStatus";
    //基础请求地址
    String IP_BASE_URL = ConstantUrl.IP_BASE_URL;

    //oss服务器地址
    String OSS_BASE_URL = ConstantUrl.IP_BASE_SCENE_URL;

    /**
     * 用户登录接口
     */
    String LOGIN_URL = IP_BASE_URL + "/user/login";

    /**
     * 第三方登录接口
     */
    String THIRD_PARTY_LOGIN_URL = IP_BASE_URL + "/user/thirdPartyLogin";

    /**
     * 验证码发送接口
     */
    String SEND_VCODE_URL = IP_BASE_URL + "/general/sendVcode";

    /**
     * 注册接口
     */
    String REGISTER_URL = IP_BASE_URL + "/user/register";

    /**
     * 检查手机号是否存在
     */
    String CHECK_PHONE_URL = IP_BASE_URL + "/user/checkPhone";

    /**
     * 重置密码
     */
    String RESET_PWD_URL = IP_BASE_URL + "/user/resetPwd";

    /**
     * 第三方账号绑定手机号并登陆
     */
    String THIRD_PARTY_BIND_PHONE_AND_LOGIN_URL = IP_BASE_URL + "/user/thirdPartyBindPhoneAndLogin";

    /**
     * 第三方账号通过token登陆(用户有手机号)
     */
    String THIRD_PARTY_LOGIN_BY_TOKEN_LOGIN_URL = IP_BASE_URL + "/user/thirdPartyLoginByToken";

    /**
     * 扫码登录
     */
    String SCAN_LOGIN_URL = IP_BASE_URL + "/user/scanLogin";

    /**
     * 注销
     */
    String LOGOUT_URL = IP_BASE_URL + "/user/logout";

    /**
     * 修改密码
     */
    String UPDATE_PWD_URL = IP_BASE_URL + "/user/updatePwd";
    /**
     * 修改手机号
     */
    String UPDATE_PHONE_URL = IP_BASE_URL + "/user/updatePhone";
    /**
     * 验证原手机号
     */
    String UPDATE_PHONE_VALIDATE_URL = IP_BASE_URL + "/user/updatePhoneValidate";
    /**
     * 绑定第三方链接
     */
    String BIND_THIRD_PARTY_USER_URL_ = IP_BASE_URL + "/userInfo/bindThirdPartyUser";

    /**
     * 解绑第三方链接
     */
    String UNBIND_THIRD_PARTY_USER_URL = IP_BASE_URL + "/userInfo/unbindThirdPartyUser";

    /**
     * 查询用户信息
     */
    String QUERY_USER_INFO_URL = IP_BASE_URL + "/userInfo/queryUserInfo";

    /**
     * 更新用户信息
     */
    String UPDATE_USER_INFO_URL = IP_BASE_URL + "/userInfo/updateUserInfo";

    /**
     * 查询用密码并返回true或false
     */
    String CONFIRM_PWD_URL = IP_BASE_URL + "/userInfo/confirmPwd";

    /**
     * 图片上传接口
     */
    String PIC_UPDATE_URL = IP_BASE_URL + "/general/picUpdate";

    /**
     * 检查版本
     */
    String CHECK_VERSION_URL = IP_BASE_URL + "/general/checkVersion";

    /**
     * app版本信息
     */
    String URL_VERSIONINFO = IP_BASE_URL + "/general/versionDesc";

    /**
     * 获取联系我们详情
     */
    String URL_GET_CONTACTUS_DETAIL = IP_BASE_URL + "/general/getContactUsDetail";

    /**
     * 获取语音识别设备列表
     */
    String URL_GET_VOICEDEVICE_LIST = IP_BASE_URL + "/general/getVoiceDeviceList";

    /**
     * 获取用户信息
     */
    String URL_GET_ENJOY_USERINFO = IP_BASE_URL + "/user/getEnjoyUserInfo";
    /**
     * 扫码获取设备信息接口
     */
    String URL_SCANQRCODE = IP_BASE_URL + "/general/scanQrcode";
    /**
     * 校验验证码接口
     */
    String URL_CHECK_CODE_VALIDATE = IP_BASE_URL + "/user/resetPwdValidate";
    /**
     * 获取主页视频信息接口
     */
    String URL_GET_INDEX_VIDEO_INFO = IP_BASE_URL + "/general/getIndexVideoInfo";

    /**
     * 获取小易授权码接口
     */
    String URL_ACCESS_CODE = IP_BASE_URL + "/user/accessCode";
    /**
     * 获取绑定用户登录数据接口
     */
    String URL_USER_LOGIN_DATA = IP_BASE_URL + "/user/userLoginData";
    /**
     * 获取授权用户功能信息
     */
    String URL_AUTH_INFOS = IP_BASE_URL + "/general/authInfos";
    /**
     * 解绑设备
     */
    String URL_UNBIND_DEVICE = IP_BASE_URL + "/user/unBindDevice";
    /**
     * 绑定设备
     */
    String URL_BIND_DEVICE = IP_BASE_URL + "/user/bindDevice";

    /**
     * 获取网关绑定状态
     */
    String URL_GET_GATEWAY_BIND_STATE = IP_BASE_URL + "/general/checkGatewayBind";

    /**
     * 小易登录时是否已经注册
     */
    String URL_CHECK_USER_INFO = IP_BASE_URL + "/user/checkUserInfo";

    /**
     * 注销接口
     */
    String URL_DEL_ACCOUNT = IP_BASE_URL + "/user/userCancel";




    //********************  场景面板相关接口 ********************

    /**
     * 获取所有场景面板
     */
    String GET_SCENARIO_URL = IP_BASE_URL + "/operation/getScenario";

    /**
     * 执行场景接口
     */
    String EXECUTE_SCENARIO_URL = IP_BASE_URL + "/operation/executeScenario";

    /**
     * 设置场景常用
     */
    String UPDATE_SCENARIC_COMMON_URL = IP_BASE_URL + "/operation/updateScenarioCommonStatus";

    /**
     * 设置场景板排序
     */
    String SET_RANK_URL = IP_BASE_URL + "/operation/setRank";
    /**
     * 删除场景板
     */
    String DELETE_SCENARIO_URL = IP_BASE_URL + "/operation/deleteScenario";
    /**
     * 获取第三版场景设置列表
     */
    String GET_FLOORS_URL = IP_BASE_URL + "/operation/getFloors";

    /**
     * 新增或更新场景板
     */
    String SET_SCENARIO_URL = IP_BASE_URL + "/operation/setScenario";
    /**
     * 编辑场景常用
     */
    String UPDATE_SCENARIO_URL = IP_BASE_URL + "/operation/updateScenario";
    /**
     * 查询场景板设备
     */
    String GET_SCENARIO_DEVICE_URL = IP_BASE_URL + "/operation/getScenarioDevice";
    /**
     * 检查语音关键词
     */
    String CHECK_VOICE_KEYWORD_URL = IP_BASE_URL + "/operation/checkVoiceKeyword";


    /**
     * 根据场景面板查询场景列表
     */
    String CHECK_DEVICES_OR_OPERATIONS_URL = IP_BASE_URL + "/operation/checkDevicesOrOperations";

    /**
     * 根据场景面板查询场景列表（第三版）
     */
    String CHECK_DEVICES_OR_OPERATIONS_URL_V3 = IP_BASE_URL + "/operation/checkDevicesOrOperations/v3.1";


    /**
     * 绑定场景面板
     */

    String BIND_SCENARIO_BOARD_URL = IP_BASE_URL + "/operation/bindScenarioBoard";
    /**
     * 解绑场景面板
     */

    String UNBIND_SCENARIO_BOARD_URL = IP_BASE_URL + "/operation/unbindScenarioBoard";


    /**
     * 获取Pad场景面板下设备列表
     */
    String URL_PAD_GETSCENARIODEVICE = IP_BASE_URL + "/pad/getScenarioDevice";

    /**
     * 获取所有场景面板
     */
    String URL_GETSCENARIO = IP_BASE_URL + "/operation/getScenario";

    /**
     * 获取iconList
     */
    String URL_GET_SCENARIOTPL_LIST = IP_BASE_URL + "/scenariotpl/getScenarioTplList";

    /**
     * 获取场景详情
     */
    String URL_GET_SCENARIOTPL_DETAIL = IP_BASE_URL + "/scenariotpl/getScenarioTplDetail";
    /**
     * 获取颜色选择板颜色列表
     */
    String URL_GET_SCENARIO_BACKGROUND_IMG_LIST = IP_BASE_URL + "/general/getScenarioBackgroupImgList";


    //********************  自动化执行相关接口 ********************
    /**
     * 获取自动化列表
     */
    String GET_AUTOMATION_LIST_URL = IP_BASE_URL + "/operation/getAutomationList";

    /**
     * 获取自动化列表(V3)
     */
    String GET_AUTOMATION_LIST_V3_URL = IP_BASE_URL + "/operation/getAutomationListV3";
    /**
     * 获取自动化详情
     */
    String GET_AUTOMATION_URL = IP_BASE_URL + "/operation/getAutomation";
    /**
     * 新增自动化
     */
    String ADD_AUTO_URL = IP_BASE_URL + "/operation/addAutomation";

    /**
     * 编辑自动化（全量）
     */
    String UPDATE_AUTOMATION_URL = IP_BASE_URL + "/operation/updateAutomation";

    /**
     * 编辑自动化（名称、状态、楼层、房间）
     */
    String UPDATE_AUTOMATION_INFO_URL = IP_BASE_URL + "/operation/updateAutomationInfo";
    /**
     * 查询条件支持设备列表
     */
    String GET_CONDITION_DEVICES_URL = IP_BASE_URL + "/operation/getConditionDevices";

    /**
     * 查询操作支持和设备设备列表
     */
    String GET_OPERATOR_DEVICE_URL = IP_BASE_URL + "/operation/getOperatorDevice";

    /**
     * 获支持自动化设备列表
     */
    String GET_AUTO_TPL_DEVICE_LIST_URL = IP_BASE_URL + "/operation/getAutoTplDeviceList";

    /**
     * 获取房间推荐自动化列表
     */
    String GET_AUTO_RECOMMEND_TPL_LIST_URL = IP_BASE_URL + "/operation/getRecommendAutoTplList";

    /**
     * 删除自动化
     */
    String DELETE_AUTOMATION_URL = IP_BASE_URL + "/operation/deleteAutomation";

    /**
     * 获取自动化推荐详情
     */
    String URL_GET_RECOMMEND_AUTO_TPL_INFO = IP_BASE_URL + "/operation/getRecommendAutoTplInfo";


    /**
     * 获取执行条件设备
     */
    String URL_PAD_GETCONDITIONDEVICE = IP_BASE_URL + "/pad/getConditionDevicesForPad";

    /**
     * 获取执行操作设备
     */
    String URL_PAD_GETEXCUTEDEVICE = IP_BASE_URL + "/pad/getOperatorDeviceForPad";


    //********************  网关相关接口 ********************
    /**
     * 增加网关
     */
    String ADD_GATEWAY_URL = IP_BASE_URL + "/setting/addGW";
    /**
     * 获取网关
     */

    String GET_GATEWAY_URL = IP_BASE_URL + "/setting/getGW";
    /**
     * 删除网关
     */

    String DEL_GATEWAY_URL = IP_BASE_URL + "/setting/deleteGW";
    /**
     * 删除子网关
     */

    String DELETE_SUB_GATEWAY_URL = IP_BASE_URL + "/setting/deleteSubGateway";


    /**
     * 获取网关下所有设备信息,包括调试中
     */

    String GET_ALL_DEVICES_URL = IP_BASE_URL + "/setting/getAllDevices";


    /**
     * 查询网关下已入网的设备
     */

    String GET_DEVICE_LIST_URL = IP_BASE_URL + "/setting/getDeviceList";




    /**
     * 查询升级信息
     */

    String GET_GATEWAY_UPDATE_MSG_URL = IP_BASE_URL + "/setting/getGatewayUpdateMsg";
    /**
     * 远程升级
     */

    String REMOTE_GATEWAY_UPDATE_URL = IP_BASE_URL + "/setting/remoteGatewayUpdate";
    /**
     * 重启网关
     */

    String REBOOT_GATEWAY_URL = IP_BASE_URL + "/setting/rebootGW";
    /**
     *  更换网关
     */
    String REPLACE_GATEWAY_URL = IP_BASE_URL + "/gateway/backup/replaceGateway";
    /**
     *  查询备份恢复信息
     */
    String GET_BACKUP_INFO_URL = IP_BASE_URL + "/gateway/backup/getBackupInfo";
    /**
     * 发起备份
     */
    String DO_BACKUP_URL = IP_BASE_URL + "/gateway/backup/doBackup";
    /**
     * 发起恢复
     */
    String DO_RECOVERY_URL = IP_BASE_URL + "/gateway/backup/doRecovery";
    /**
     * 查询网关在线状态
     */
    String DO_QUERY_GATEWAY_STATUS_URL = IP_BASE_URL + "/general/queryGatewayStatus";
    /**
     * 查询离线网关列表
     */
    String GET_OFFLINE_SUBGW_LIST_URL = IP_BASE_URL + "/setting/getOfflineSubGWList";
    /**
     * 查询家庭下子网关列表
     */
    String GET_FAMILY_SUBGW_LIST_URL = IP_BASE_URL + "/setting/getFamilyGWList";
    /**
     * 子网关能否添加
     */
    String CHECK_SUBGW_ADDABLE_URL = IP_BASE_URL + "/setting/checkSubGWAddable";
    /**
     * 支持的子网关型号列表
     */
    String GET_SUPPORT_GW_MODEL_LIST_URL = IP_BASE_URL + "/setting/getSupportGWModelList";
    /**
     *  网关重置
     */
    String RESET_GATEWAY_URL = IP_BASE_URL + "/setting/resetGW";


    //********************  设备相关接口 ********************
    /**
     * 设备发现
     */

    String DEVICE_DISCOVERY_URL = IP_BASE_URL + "/setting/deviceDiscovery";
    /**
     * 获取网关下调试中设备列表
     */

    String GET_DISCOVERY_DEVICES_URL = IP_BASE_URL + "/setting/getDiscoveryDevices";
    /**
     * 获取设备的详细信息
     */

    String GET_DEVICE_INFO_URL = IP_BASE_URL + "/setting/getDeviceInfoNew";
    /**
     * 获取红外转发设备父设备信息
     */
    String GET_INFRARED_PARENT_DEVICE_INFO = IP_BASE_URL + "/setting/getParentDeviceInfo";

    /**
     * 获取设备的详细信息
     */

    String GET_DEVICE_INFO_BY_SN_URL = IP_BASE_URL + "/setting/getDeviceInfoBySn";


    /**
     * 修改设备昵称
     */

    String UPDATE_BASE_METE_INFO_URL = IP_BASE_URL + "/setting/updateBaseMeteInfo";

    /**
     * 通用检查设备升级
     */
    String COMMON_CHECK_UPDATE_URL = IP_BASE_URL + "/general/latestVersion";
    /**
     * 通用设备升级
     */
    String COMMON_FIRMWARE_VERSION_UPDATE_URL = IP_BASE_URL + "/general/upgradeFirmwareVersion";
    /**
     * 九舟增升级检测
     */
    String JZZ_CONNECTING_STATE_CHECK = IP_BASE_URL + "/dc/IsAvailable";
    /**
     * 九舟增升级中进度条
     */
    String GET_JZZ_UPDATE_PROGRESS = IP_BASE_URL + "/dc/UpgradeProgress";


    /**
     * 获取服务器时间
     */
    String GET_SERVER_TIME = IP_BASE_URL + "/setting/getServerTime";


    /**
     * 通过sn号获取碧朗云端数据
     */
    String GET_BIOLAND_DATA_BY_DEVICE_SN = IP_BASE_URL + "/thirdparty/bioland/getBiolandDataByDeviceSN";

    /**
     * 获取碧朗统计数据
     */
    String GET_BIOLAND_STATISTICS_DATA = IP_BASE_URL + "/thirdparty/bioland/getBiolandStatisticsData";


    /**
     * 获取设备型号详情
     */

    String GET_DEVICE_MODEL_INFO_URL = IP_BASE_URL + "/setting/getDeviceModelInfo";
    /**
     * 设备控制
     */
    String DEVICE_CONTROL_URL = IP_BASE_URL + "/operation/deviceControl";
    /**
     * 修改智能设备属性
     */
    String UPDATE_DEVICE_URL = IP_BASE_URL + "/setting/updateDevice";
    /**
     * 更新IPC属性
     */
    String UPDATE_IPC_DEVICE_URL = IP_BASE_URL + "/setting/updateIpcDevice";
    /**
     * 添加IPC属性
     */
    String ADD_IPC_DEVICE_URL = IP_BASE_URL + "/setting/addIpcDevice";
    /**
     * 删除Ipc
     */
    String DELETE_IPC_DEVICE_URL = IP_BASE_URL + "/setting/deleteIpcDevice";

    /**
     * 获取服务器信息
     */
    String GET_SERVER_CONFIG_URL = IP_BASE_URL + "/setting/getServerConfig";

    /**
     * 删除设备
     */
    String DELETE_DEVICE_URL = IP_BASE_URL + "/setting/deleteDevice";

    /**
     * 通过网关批量获取设备信息
     */
    String GET_ALL_DEVICE_INFO_URL = IP_BASE_URL + "/setting/getAllDeviceInfo";


    /**
     * 开启白名单
     */
    String OPEN_WHITE_LIST_URL = IP_BASE_URL + "/setting/openWhiteList";

    /**
     * 批量获取网关下子设备信息（绑定子设备用）
     */
    String GET_ALL_DEVICE_INFO_V2 = IP_BASE_URL + "/setting/getAllDeviceInfoV2";


    /**
     * 获取设备绑定信息
     */
    String GET_DEVICE_BIND_INFO_URL = IP_BASE_URL + "/setting/getDeviceBindInfo";

    /**
     * 绑定多控
     */
    String BIND_MULT_CONTROL_URL = IP_BASE_URL + "/setting/bindMultControl";

    /**
     * 解绑多控
     */
    String UNBIND_MULT_CONTROL_URL = IP_BASE_URL + "/setting/unbindMultControl";

    /**
     * 获取家庭下新的物品列表
     */
    String GET_ROOM_SWITCH_URL = IP_BASE_URL + "/setting/getRoomSwitch";


    //********************  精选推荐相关接口 ********************

    /**
     * 编辑app端指定tab下的精选推荐数据
     */
    String URL_UPDATERECOMMENDED = IP_BASE_URL + "/pad/updateRecommended";

    /**
     * 获取app端指定tab下的精选推荐数据
     */
    String URL_GETRECOMMENDED = IP_BASE_URL + "/pad/getRecommended";

    /**
     * 获取系统模版
     */
    String GET_SYSTEM_DEVICE_TEMPLATE_URL = IP_BASE_URL + "/general/getSystemDeviceTemplate";

    /**
     * 获取子设备列表（延时管理）
     */
    String GET_FAMILY_DEVICE_LIST_URL = IP_BASE_URL + "/setting/getFamilyDeviceList";

    /**
     * 获取延时管理列表
     */
    String GET_ACTION_DELAY_CONFIG_URL =IP_BASE_URL + "/operation/getActionDelayConfigV2";
    /**
     * 删除延时配置
     */
    String DELETE_DELAY_CONFIG_URL = IP_BASE_URL + "/operation/deleteActionDelayConfig";
    /**
     * 新增延时配置
     */
    String ADD_DELAY_CONFIG_URL = IP_BASE_URL + "/operation/addActionDelayConfig";
    /**
     * 设置和去除常用设备
     */
    String SET_COMMON_DEVICE=IP_BASE_URL + "/setting/updateDeviceCommonStatus";

    //********************  房间管理相关接口 ********************

    /**
     * 获取房间列表
     */
    String GET_ROOM_MANAGEMENT_URL = IP_BASE_URL + "/familyInfo/getRoomManagement";

    /**
     * 新增房间
     */
    String ADD_ROOM_MESSAGE_URL = IP_BASE_URL + "/familyInfo/addRoomMessage";

    /**
     * 编辑房间
     */
    String UPDATE_ROOM_MESSAGE_URL = IP_BASE_URL + "/familyInfo/updateRoomMessage";
    /**
     * 删除房间
     */
    String DELETE_ROOM_MESSAGE_URL = IP_BASE_URL + "/familyInfo/deleteRoomMessage";


    /**
     * 获取设备模版
     */
    String GET_DEVICE_MODELS_URL = IP_BASE_URL + "/general/getDeviceModels";

    /**
     * 设置房间排序
     */
    String URL_SET_ROOM_RANK = IP_BASE_URL + "/familyInfo/setRoomRank";

    //********************  主页相关接口 ********************


    /**
     * 获取家庭房间下的设备
     */
    String GET_ROOM_DEVICE_URL = IP_BASE_URL + "/homePage/getRoomDevice";

    /**
     * 获取该用户下创建或加入的家庭
     */

    String GET_FAMILY_LIST_URL = IP_BASE_URL + "/homePage/getFamilyList";


    /**
     * 获取所在家庭中的房间列表
     */
    String GET_HOME_PAGE_ROOM_MANAGEMENT_URL = IP_BASE_URL + "/homePage/getRoomManagement";

    /**
     * 获取当前家庭的场景板
     */
    String GET_ROOM_SCENARIO_URL = IP_BASE_URL + "/homePage/getRoomScenario";
    /**
     * 更新用户当前家庭
     */
    String UPDATE_CURRENT_FAMILY_ID_URL = IP_BASE_URL + "/homePage/updateCurrentFamilyId";

    /**
     * 语音唤醒和语音控制
     */
    String VOICE_CONTROL_URL = IP_BASE_URL + "/operation/voiceControl";

    /**
     * 获取该房间实时数据和设备数量
     */

    String GET_ROOM_DEVICE_N_SCENARIO_URL = IP_BASE_URL + "/homePage/getRoomDeviceNScenario";

    /**
     * 获取广告牌列表
     */
    String GET_BANNER_LIST_URL = IP_BASE_URL + "/setting/getBannerList";

    /**
     * 设备排序
     */
    String SORT_DEVICE_URL = IP_BASE_URL + "/homePage/sortDevice";

    //********************  家庭管理相关接口 ********************
    /**
     * 获取该用户下创建或加入的家庭
     */
    String GET_FAMILY_INFO_FAMILY_LIST_URL = IP_BASE_URL + "/familyInfo/getFamilyList";

    /**
     * 新增家庭
     */
    String SET_FAMILY_INFO_URL = IP_BASE_URL + "/familyInfo/setFamilyInfo";

    /**
     * 双向删除家庭
     */
    String DELETE_FAMILY_LIST_URL = IP_BASE_URL + "/familyInfo/deleteFamilyList";

    /**
     * 编辑家庭
     */
    String UPDATE_FAMILY_INFO_URL = IP_BASE_URL + "/familyInfo/updateFamilyInfo";
    /**
     * 新建楼层
     */
    String ADD_FLOOR_MESSAGE_URL = IP_BASE_URL + "/familyInfo/addFloorMessage";
    /**
     * 删除楼层
     */
    String DELETE_FLOOR_MESSAGE_URL = IP_BASE_URL + "/familyInfo/deleteFloorMessage";

    /**
     * 绑定子账户
     */
    String SET_CHILD_FAMILY_URL = IP_BASE_URL + "/members/setChildFamily";

    /**
     * 获取家庭子账户偏好数据
     */
    String GET_CHILD_FAMILY_URL = IP_BASE_URL + "/members/getChildFamily";

    /**
     * 编辑家庭子账户偏好数据
     */
    String UPDATE_CHILD_FAMILY_URL = IP_BASE_URL + "/members/updateChildFamily";

    /**
     * 获取行政区域
     */
    String GET_PRECINCT_LIST_URL = IP_BASE_URL + "/familyInfo/getPrecinctList";

    /**
     * 删除子账户
     */
    String DELETE_CHILD_USER_URL = IP_BASE_URL + "/members/deleteChildUser";

    /**
     * 根据手机号查询用户信息
     */
    String QUERY_USER_PHONE_URL = IP_BASE_URL + "/userInfo/queryUserByPhone";

    /**
     * 根据家庭 iD获取下面的子账户
     */
    String GET_CHILD_USERS_URL =  IP_BASE_URL + "/members/getChildUsers";

    /**
     * 转移家庭
     */
    String TRANSFER_FAMILY_URL =  IP_BASE_URL + "/familyInfo/transferFamily";

    //************************ 意见反馈和 消息处理 ******************************************//

    /**
     * 意见反馈
     */

    String ADVICE_FEEDBACK_URL = IP_BASE_URL + "/setting/adviceFeedback";

    /**
     * 消息总览
     */
    String GET_ALL_MSG_URL = IP_BASE_URL + "/msg/getAllMsg";


    /**
     * 消息处理
     */
    String UPDATE_MSG_URL = IP_BASE_URL + "/msg/updateMsg";

    /**
     * 消息配置
     */
    String GET_MSG_CONFIG_URL = IP_BASE_URL + "/msg/getMsgConfig";


    /**
     * 修改消息配置
     */

    String UPDATE_MSG_CONFIG_URL = IP_BASE_URL + "/msg/updateMsgConfig";

    /**
     * 清空消息
     */
    String CLEAR_MSG_URL = IP_BASE_URL + "/msg/clearMsg";

    /**
     * 获取传感器实时数据
     */
    String GET_SENSOR_REAL_DATE_URL = IP_BASE_URL + "/sensor/getSensorRealDate";

    /**
     * 获取传感器列表
     */
    String GET_SENSOR_LIST_URL = IP_BASE_URL + "/sensor/getSensorList";


    /**
     * 传感器排序
     */
    String SET_SENSOR_RANK_URL = IP_BASE_URL + "/sensor/setSensorRank";

    /**
     * 获取传感器历史数据
     */

    String GET_SENSOR_HIS_DATE_URL = IP_BASE_URL + "/sensor/getSensorHisDate";

    /**
     * 获取智能传感器类型
     */

    String GET_SENSOR_TYPES_URL = IP_BASE_URL + "/setting/getSensorTypes";

    /**
     * 获取合成传感器信息
     */

    String GET_COMBINED_SENSOR_MEMBERS_URL = IP_BASE_URL + "/setting/getCombinedSensorMembers";

    /**
     * 修改合成传感器成员
     */

    String UPDATE_COMBINED_SENSOR_URL = IP_BASE_URL + "/setting/updateCombinedSensor";

    /**
     * 解绑合成の合成传感器成员
     */

    String UNBIND_COMBINED_SENSOR_URL = IP_BASE_URL + "/setting/unBindCombinedSensor";

    /**
     * 家庭首页指数
     */
    String GET_FAMILY_INDEX_URL = IP_BASE_URL + "/homePage/getFamilyIndex";

    /**
     * 获取新风等级和意义
     */
    String GET_FAMILY_INDEX_SENSOR_URL = IP_BASE_URL + "/homePage/getFamilyIndexSensor";
    /**
     * 获取新风等级和意义
     */
    String GET_FAMILY_INDEX_SENSOR_V2_URL = IP_BASE_URL + "/homePage/getFamilyIndexSensorV2";
    /**
     * pad空气质量传感器
     */
    String GET_FAMILY_INDEX_SENSOR_ANALYSIS_URL = IP_BASE_URL + "/homePage/getFamilyIndexAnalysis";

    /**
     * pad 端新风信息
     */
    String GET_FAMILY_INDEX_SENSOR_PAD_URL = IP_BASE_URL + "/homePage/getFamilyIndexSensorForPad";
    /**
     * 查询设备数据
     */
    String GET_DEVICE_BASE_METE=IP_BASE_URL + "/device/getDeviceBasMete";


    //********************  设备配置相关接口 ********************
    /**
     * 获取布防计划列表
     */
    String GET_DEFENCE_TIME_TPL_LIST_URL = IP_BASE_URL + "/defence/getDefenceTimetplList";
    /**
     * 获取系统布防模版列表
     */
    String GET_FAMILY_DEVICE_TYPE_LIST_URL = IP_BASE_URL + "/defence/getFamilyDeviceTypeList";

    /**
     * 获取系统布防模版列表（新）
     */
    String GET_NEW_FAMILY_DEVICE_TYPE_LIST_URL = IP_BASE_URL + "/defence/getFamilyDeviceTypeListV2";

    /**
     * 获取布防配置
     */
    String GET_DEFENCE_CONFIG_URL = IP_BASE_URL + "/defence/getDefenceConfig";

    /**
     * 添加布防时间
     */
    String ADD_OR_UPDATE_DEFENCE_TIME_TPL_URL = IP_BASE_URL + "/defence/addOrUpdateDefenceTimetpl";

    /**
     * 删除布防时间模版
     */
    String DELETE_DEFENCE_TIME_TPL_URL = IP_BASE_URL + "/defence/deleteDefenceTimetpl";

    /**
     * 设置报警模版
     */
    String SET_DEFENCE_CONFIG_URL = IP_BASE_URL + "/defence/setDefenceConfig";

    /**
     * 布/撤防模版
     */
    String SET_DEFENCE_STATE_URL = IP_BASE_URL + "/defence/setDefenceState";

    /**
     * 获取全局布防状态
     */
    String GET_GLOBAL_DEFENCE_STATE_URL =   IP_BASE_URL + "/defence/getGlobalDefenceState";
    /**
     * 设置全局布防状态
     */
    String SET_GLOBAL_DEFENCE_STATE_URL =   IP_BASE_URL + "/defence/setGlobalDefenceState";
    /**
     * 获取安防信息
     */
    String GET_FAMILY_DEFENCE_MSG_URL =   IP_BASE_URL + "/msg/getFamilyDefenceMsg";


    //********************  三方相关接口 ********************
    /**
     * 获取该家庭下支持的第三方
     */
    String GET_DEVICE_TYPE_LIST_URL =   IP_BASE_URL + "/v1.0/wifiinfrared/supportDeviceTypes";

    /**
     * 通过父设备id获取
     */
    String GET_INFRARED_DEVICES_BY_PID_URL =   IP_BASE_URL + "/v1.0/wifiinfrared/infraredDevices";
    /**
     * 根据转发id和设备类型查询品牌信息
     */
    String GET_BRAND_LIST_BY_DEVICE_TYPE_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/brandListByDeviceType";
    /**
     * 该品牌是否支持红外学习
     */
    String GET_MODULE_TRY_KEYS_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/getModuleTryKeys";
    /**
     * 根据父设备id查询品牌信息
     */
    String GET_REMOTE_LIST_BY_DEVICE_TYPE_NBRAND_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/remotesByDeviceTypeNBrand";

    /**
     * 保存红外设备信息
     */
    String SAVE_INFRARED_DEVICE_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/saveInfraredDevice";
    /**
     * 红外控制
     */
    String REMOTE_CONTROL_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/infraredControl";
    /**
     * 红外学习中
     */
    String LEARN_REMOTEID_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/infraredLearnReady";

    /**
     * 检查红外学习结果
     */
    String CHECK_INFRARED_LEARN_RESULT_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/infraredLearnCode";

    /**
     * 机顶盒绑定电视
     */
    String BOX_BIND_INFRARED_TV =  IP_BASE_URL + "/v1.0/wifiinfrared/bindInfraredDevice";
    /**
     * 获取机顶盒地区
     */

    String GET_BOX_AREA =  IP_BASE_URL + "/v1.0/wifiinfrared/supportLocationData";
    /**
     * 查询机顶盒运营商
     */
    String GET_BOX_OPERATOR_DATA =  IP_BASE_URL + "/v1.0/wifiinfrared/operatorData";
    /**
     * 通过运营商查询红外指令集
     */
    String GET_REMOTES_BY_OPERATOR =  IP_BASE_URL + "/v1.0/wifiinfrared/remotesByOperator";
    /**
     * 获取品牌列表
     */
    String GET_SP_LIST_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/getSpList";
    /**
     * 通过品牌id获取遥控器id列表
     */
    String GET_REMOTE_LIST_BY_SP_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/getRemoteListBySp";

    /**
     * 涂鸦设备升级
     */
    String TUYA_VERSION_UPDATE_URL =  IP_BASE_URL + "/wifi/deviceUpgrade";
    /**
     * 读取设备版本信息
     */
    String TUYA_VERSION_UPDATE_INFO_URL =  IP_BASE_URL + "/wifi/upgradeInfo";
    /**
     * 查询空调状态
     */
    String TUYA_AIR_INFO_URL =  IP_BASE_URL + "/v1.0/wifiinfrared/acStatus";

    //********************  萤石相关接口 ********************
    /**
     * 添加萤石设备
     */
    String ADD_DEVICE_EZOPEN_URL = IP_BASE_URL + "/app/addDevice";
    /**
     * 删除萤石设备
     */
    String DELETE_DEVICE_EZOPEN_URL = IP_BASE_URL + "/app/deleteDevice";
    /**
     * 获取accessToken
     */
    String GET_ACCESS_TOKEN_EZOPEN_URL = IP_BASE_URL + "/app/getAccessToken";
    /**
     * 更新设备名称
     */
    String UPDATE_DEVICE_EZOPEN_URL = IP_BASE_URL + "/app/updateDevice";
    /**
     * 获取当前IPC设备的布防策略
     */
    String GET_DEFENCE_PLAN_EZOPEN_URL = IP_BASE_URL + "/app/getDefencePlan";
    /**
     * 摄像头布防
     */
    String SET_DEFENCE_PLAN_EZOPEN_URL = IP_BASE_URL + "/app/setDefencePlan";
    /**
     * 获取IPC告警信息列表
     */
    String GET_ALARM_LIST_EZOPEN_URL = IP_BASE_URL + "/app/getAlarmList";
    /**
     * 批量为告警添加已读属性
     */
    String CHECKED_ALARM_EZOPEN_URL = IP_BASE_URL + "/app/checkedAlarm";
    /**
     * 删除单条告警信息
     */
    String DELETE_ALARM_EZOPEN_URL = IP_BASE_URL + "/app/deleteAlarm";
    /**
     * 获取 IPC 特征收藏告警信息列表
     */
    String GET_COLLECT_ALARM_LIST_EZOPEN_URL = IP_BASE_URL + "/app/getCollectAlarmList";
    /**
     * 收藏告警信息
     */
    String COLLECT_ALARM_EZOPEN_URL = IP_BASE_URL + "/app/collectAlarm";
    /**
     * 取消收藏告警信息
     */
    String UNCOLLECT_ALARM_EZOPEN_URL = IP_BASE_URL + "/app/uncollectAlarm";
    /**
     * 判断对应IPC设备能否添加（已添加能切换）
     */
    String IS_DEVICE_ADDABLE_EZOPEN_URL = IP_BASE_URL + "/app/isDeviceAddable";
    /**
     * 获取IPC设备状态信息
     */
    String GET_IPC_STATUS_EZOPEN_URL = IP_BASE_URL + "/app/getIPCStatus";
    /**
     * 设置萤石日夜模式
     */
    String SET_YS_DAY_NIGHT_MODE = IP_BASE_URL + "/app/setDayAndNightMode";
    /**
     * 设置萤石侦测模式
     */
    String UPDATE_YS_DETECT_TYPE = IP_BASE_URL + "/app/updateDetectType";
    /**
     * 设置萤石侦测灵敏度
     */
    String UPDATE_YS_DETECT_SENSITIVITY = IP_BASE_URL + "/app/updateSensitivity";
    /**
     * 获取IPC配置信息
     */
    String GET_IPC_INFO_EZOPEN_URL = IP_BASE_URL + "/app/getIPCInfo";
    /**
     * 设置设备场景联动开关状态
     */
    String SET_SCENE_SWITCH_STATUS_EZOPEN_URL = IP_BASE_URL + "/app/setSceneSwitchStatus";
    /**
     * 设置APP推送开关
     */
    String SET_DEVICE_MOBILE_STATUS_EZOPEN_URL = IP_BASE_URL + "/app/setDeviceMobileStatus";
    /**
     * 将设备设置为免打扰状态
     */
    String SET_DISTURB_STATE_EZOPEN_URL = IP_BASE_URL + "/app/setDisturbState";
    /**
     * 报警推送配置
     */
    String SET_ALARM_PUSH_CONFIG_EZOPEN_URL = IP_BASE_URL + "/app/setAlarmPushConfig";
    /**
     * 设置萤石视频呼叫推送
     */
    String SET_CALLING_PUSH_CONFIG_EZOPEN_URL = IP_BASE_URL + "/app/setCallingPushConfig";
    /**
     * 设置全天布防开关状态
     */
    String SET_FULLDAY_SWITCH_STATUS_EZOPEN_URL = IP_BASE_URL + "/app/setFulldaySwitchStatus";
    /**
     * 设置萤石告警音
     */
    String SET_ALARM_SOUND_MODE_EZOPEN_URL = IP_BASE_URL + "/app/setAlarmSoundMode";

    /**
     * 萤石视频呼叫接听接口
     */
    String PICK_UP_CALLING_EZOPEN_URL = IP_BASE_URL + "/app/pickUpCalling";
    /**
     * 设置布防
     */
    String SET_DEFENCE_EZOPEN_URL = IP_BASE_URL + "/app/setDefence";
    /**
     * 检查IPC设备当前是否处于可以配网的状态配置信息
     */
    String CHECK_AP_AVAILABLE_EZOPEN_URL = IP_BASE_URL + "/app/checkAPAvailable";
    /**
     * 设置萤石镜像
     */
    String SET_PTZ_MIRROR_EZOPEN_URL = IP_BASE_URL + "/app/setPtzMirror";

    /**
     * 查询详细精彩信息
     */
    String GET_ALARM_DETAIL_URL = IP_BASE_URL + "/app/getIPCAlarmInfo";
    /**
     * 更新IPC固件版本
     */
    String UPDATE_IPC_FIRMWARE_VERSION_URL = IP_BASE_URL + "/app/updateIpcFirmwareVersion";

//    *********************** pelreren 小易接口 ************************8

    String URL_CHANGE_HOUSE = IP_BASE_URL + "/pelreRen/changeHouse";

    /**
     * All entries in this group hang off the same "/pelreRen/" segment under IP_BASE_URL, and this
     * one and URL_OPEN_DEVICE differ only in the final word. The segment keeps its mixed case
     * exactly as written, and it differs from the lower-case package name. Changing the case of
     * any letter here changes the string sent, so the segment must match what the server routes.
     */
    String URL_CLOSE_DEVICE = IP_BASE_URL + "/pelreRen/closeDevice";

    /**
     * The whole address is fixed at class initialisation, so it needs no format arguments. Any
     * identifiers the server needs have to travel in the request itself, not in this string. It
     * shares the "/pelreRen/" prefix with its neighbours, so that prefix has to change in every
     * entry of the group together.
     */
    String URL_GET_PELREREN_USER = IP_BASE_URL + "/pelreRen/getPelreRenUser";

    /**
     * The path differs from URL_GET_PELREREN_USER only by the trailing "House". Choosing between
     * the two constants is therefore the only thing that selects which endpoint is called. A
     * search by string on the shorter path also matches this longer one.
     */
    String URL_GET_PELREREN_USER_HOUSE = IP_BASE_URL + "/pelreRen/getPelreRenUserHouse";

    /**
     * The path is a plain constant with no placeholder and no query part. Per-request values
     * therefore cannot be passed through String.format on this field. The field is concatenated
     * from IP_BASE_URL, so it follows whatever base ConstantUrl supplies.
     */
    String URL_GET_HOUSE_USER_INFOS = IP_BASE_URL + "/pelreRen/getHouseUserInfos";

    /**
     * Like every entry in this group, the path contains no template specifiers. If String.format
     * were applied to it anyway, it would return the same text, because there is nothing to
     * replace. The value is built once from IP_BASE_URL and never changes at run time.
     */
    String URL_GET_INTERCOM_USER_INFO = IP_BASE_URL + "/pelreRen/getIntercomUserInfo";

    /**
     * The path mirrors URL_CLOSE_DEVICE with only the final word changed. Both are built from the
     * same base and segment, so a change to the "/pelreRen/" prefix must be made in both for the
     * pair to stay consistent.
     */
    String URL_OPEN_DEVICE = IP_BASE_URL + "/pelreRen/openDevice";

    /**
     * This is the last entry under the "/pelreRen/" segment. As with the others in the group, only
     * the final path word distinguishes it, and the full string is assembled once from
     * IP_BASE_URL.
     */
    String URL_SET_CALL_LEVEL = IP_BASE_URL + "/pelreRen/setCallLevel";

// ********************************H5 Android*******************************************

    String URL_H5 = ConstantUrl.IP_BASE_H5_URL + "/app/index.html#/";

    /**
     * The route name is appended after URL_H5, which ends in "#/". Everything from here on sits in
     * the URL fragment, which a browser does not send to the server, so the page's own script
     * reads the route. URL_H5 must stay declared above these fields: in an initializer, a static
     * field cannot refer to one declared later by its simple name, and that is a compile error. No
     * leading slash is used, so the join yields a single "/" after "#".
     */
    String URL_FEED_BACK = URL_H5 + "feedBack";

    /**
     * The "%s" fills a path-style segment rather than a query parameter.
     * String.format(URL_FEED_BACK_DETAIL, "42") gives URL_H5 + "fbDetails/42". Any object is
     * accepted for %s, and its toString text is inserted unchanged, with no URL encoding.
     */
    String URL_FEED_BACK_DETAIL = URL_H5 + "fbDetails/%s";

    /**
     * This route has no placeholders, so it can be loaded directly without String.format. Like the
     * other routes here, it lives inside the fragment after "#/" and so is resolved by the page,
     * not by a server path.
     */
    String URL_AGREEMENT = URL_H5 + "agreement";

    /**
     * This is a fixed route with no arguments, appended to URL_H5 without a leading slash, so the
     * full value ends in "#/privacyPolicy".
     */
    String URL_PRIVACY_POLICY = URL_H5 + "privacyPolicy";

    /**
     * This is a fixed route in the same fragment-based page. Changing URL_H5 moves every route in
     * this section at once, because each one is concatenated from it.
     */
    String URL_NO_ROUTER = URL_H5 + "noRouter";

    /**
     * This route takes no arguments. Its string begins with the same "#/" fragment prefix as the
     * other Android web routes, and its PAD counterpart is URL_PAD_HELP.
     */
    String URL_HELP = URL_H5 + "useHelp";

    /**
     * This is the base play route with no placeholders. The parameterised play pages below each
     * use their own route names rather than extending this string.
     */
    String URL_PLAY = URL_H5 + "play";

    /**
     * There are two %d specifiers, filled in order with familyId and then permissions.
     * String.format(URL_PLAY_SEARCH_ALL, 12, 1) ends in "searchAll?familyId=12&permissions=1". %d
     * needs an integral argument such as Integer or Long; passing a String throws
     * IllegalFormatConversionException, and too few arguments throws
     * MissingFormatArgumentException.
     */
    String URL_PLAY_SEARCH_ALL = URL_H5 + "searchAll?familyId=%d&permissions=%d";

    /**
     * The order is %s for the title and then %d for the banner id. The title is inserted unchanged
     * with no URL encoding, so its characters become part of the fragment's query text as they
     * are. Because the whole query sits after "#", the page script, not the server, reads these
     * parameters.
     */
    String URL_PLAY_BANNER_DETAIL = URL_H5 + "bannerDetails?title=%s&bannerId=%d";

    /**
     * The argument order and types match URL_PLAY_SEARCH_ALL: an integral familyId, then an
     * integral permissions value. Only the route name differs between the two.
     */
    String URL_PLAY_LIST = URL_H5 + "playList?familyId=%d&permissions=%d";

    /**
     * This template has four specifiers, filled in order: a title (%s), then fodderId, familyId
     * and permissions (each %d). String.format with fewer than four arguments throws
     * MissingFormatArgumentException, while extra trailing arguments are ignored. For example,
     * arguments ("T", 5, 12, 1) end in "playDetails?title=T&fodderId=5&familyId=12&permissions=1".
     */
    String URL_PLAY_DETAIL = URL_H5 + "playDetails?title=%s&fodderId=%d&familyId=%d&permissions=%d";

    /**
     * The route name is used exactly as written and has no placeholders, so it is passed on
     * without formatting. The detail page below takes its own route and arguments.
     */
    String URL_PLAY_DEVICE_STRATEGY = URL_H5 + "deviceStrateg";

    /**
     * A title (%s) and an integral strategyId (%d) are filled in that order.
     * String.format(URL_PLAY_DEVICE_DETAIL, "A", 3) ends in "deviceDetails?title=A&strategyId=3".
     */
    String URL_PLAY_DEVICE_DETAIL = URL_H5 + "deviceDetails?title=%s&strategyId=%d";

    /**
     * This is a fixed route with no arguments, living in the fragment after URL_H5's "#/".
     */
    String URL_PLAY_FAMILY = URL_H5 + "family";

    /**
     * This takes a title (%s) followed by an integral fodderId (%d), in the same shape as
     * URL_PLAY_ACTIVITY_DETAIL, and differs only in the route name.
     */
    String URL_PLAY_FAMILY_DETAIL = URL_H5 + "familyDetails?title=%s&fodderId=%d";

    /**
     * This is a fixed list route with no placeholders. Its detail counterpart directly below takes
     * title and fodderId arguments.
     */
    String URL_PLAY_ACTIVITY_INFO = URL_H5 + "activityInfos";

    /**
     * A title (%s) and then an integral fodderId (%d) are filled in order. For example, ("Event",
     * 8) yields a string ending in "activityDetails?title=Event&fodderId=8".
     */
    String URL_PLAY_ACTIVITY_DETAIL = URL_H5 + "activityDetails?title=%s&fodderId=%d";

    /**
     * This is a fixed route with no arguments, appended after "#/" like the other web routes.
     */
    String URL_INFRARED_STUDY = URL_H5 + "learning";

    /**
     * Both parameters use %s, so any objects are accepted and their toString text is inserted as
     * is. The first argument fills type and the second fills startDate; reversing them swaps the
     * two values silently, with no exception.
     */
    String URL_SELECT_DATE = URL_H5 + "selectDate?type=%s&startDate=%s";

    /**
     * This takes deviceSerial as %s, then familyId as %d, in that order. A non-integral second
     * argument throws IllegalFormatConversionException when formatted.
     */
    String URL_BIOLAND = URL_H5 + "bioland?deviceSerial=%s&familyId=%d";

    /**
     * This has seven specifiers, filled strictly in order: deviceType %d, deviceId %d, deviceSn
     * %s, familyId %d, familyPermission %d, manufacturerId %d, agreementId %d. Only the third
     * takes text. Putting a String anywhere else throws IllegalFormatConversionException, and
     * supplying fewer than seven arguments throws MissingFormatArgumentException. For example, (2,
     * 10, "SN1", 12, 1, 4, 7) ends in
     * "deviceType=2&deviceId=10&deviceSn=SN1&familyId=12&familyPermission=1&manufacturerId=4&agreementId=7".
     */
    String URL_SENSOR = URL_H5 + "sensor?deviceType=%d&deviceId=%d&deviceSn=%s&familyId=%d&familyPermission=%d&manufacturerId=%d&agreementId=%d";
 //********************************HP5 PAD*************************************************
    String URL_PAD_H5 = ConstantUrl.IP_BASE_H5_URL + "/h5/";

    /**
     * URL_PAD_H5 ends in "/h5/", so suffixes here start without a slash. This one ends in "#/",
     * which means the page uses a fragment route and more route text can be appended directly
     * after it.
     */
    String URL_PAD_FEED_BACK = URL_PAD_H5 + "feedback/#/";

    /**
     * Unlike the Android routes, this points to a standalone ".html" file under "/h5/" with no "#"
     * fragment. Any query or route added here would therefore be part of the path or query that
     * the server receives.
     */
    String URL_PAD_AGREEMENT = URL_PAD_H5 + "agreement.html";

    /**
     * This is a plain HTML file with no fragment and no placeholders, so it is loaded exactly as
     * built. Its Android counterpart is the fragment route URL_NO_ROUTER.
     */
    String URL_PAD_NOROUTER = URL_PAD_H5 + "norouter.html";

    /**
     * Like URL_PAD_FEED_BACK, this is a folder followed by "#/", so the page resolves its route
     * client-side after the hash.
     */
    String URL_PAD_HELP = URL_PAD_H5 + "usehelp/#/";

    // ********************************OSS*****************************************************
    String URL_GET_FID =  OSS_BASE_URL + "/dir/assign";
    /**
     * The string ends with "?volumeId=" and an empty value, so the caller appends the id text
     * directly. For example, URL_DOWNLOAD_FILE + "3" gives OSS_BASE_URL +
     * "/dir/lookup?volumeId=3". Nothing separates an appended value from further parameters, so
     * any later parameter must begin with its own "&".
     */
    String URL_DOWNLOAD_FILE =  OSS_BASE_URL + "/dir/lookup?volumeId=";

    /**
     * 第三方用户快捷登陆
     */
    String URL_LINK_AUTH = IP_BASE_URL + "/link/auth";

    /**
     * 第三方用户绑定到家庭
     */
    String URL_LINK_BIND_FAMILY = IP_BASE_URL + "/link/bindFamily";

    /**
     * 第三方用户解绑家庭
     */
    String URL_LINK_CANCEL_BINDING = IP_BASE_URL + "/link/cancelBinding";


    /**
     * 第三方用户根据accessToken获取家庭信息
     */
    String URL_LINK_FAMILY = IP_BASE_URL + "/link/family";

    /**
     * 第三方用户获取家庭列表
     */
    String URL_LINK_FAMILY_LIST = IP_BASE_URL + "/link/familyList";


    /**
     * 第三方用户  处理家庭的功能未读数
     */
    String URL_CHANGE_PROPERTY_SWITCH = IP_BASE_URL + "/link/changePropertySwitch";

    /**
     * 第三方用户  获取家庭的功能开关状态
     */
    String URL_GET_PROPERTY_SWITCH = IP_BASE_URL + "/link/getPropertySwitch";



    /**
     * 第三方获取房屋列表
     */
    String URL_GET_HOUSE_LIST = IP_BASE_URL + "/link/houseList";

    /**
     * 第三方获取房屋token
     */
    String URL_GET_DEVICE_TOKEN = IP_BASE_URL + "/tuya/deviceToken";

    /**
     * 第三方获取房屋Token房屋中的设备列表
     */
    String URL_GET_DEVICE_LIST = IP_BASE_URL + "/tuya/deviceListOfToken";

    /**
     * 设备功能（本地设备）
     */
    String URL_GET_SPECIFICATIONS = IP_BASE_URL + "/tuya/specifications";

    /**
     * 设备功能（云端设备）
     */
    String URL_COMMANDS = IP_BASE_URL + "/tuya/commands";

    /**
     * 获取设备状态
     */
    String URL_GET_DEVICE_STATUS = IP_BASE_URL + "/tuya/getDeviceStatus";

    /**
     * 获取门锁动态接口
     */
    String URL_LOCK_MOMENTS = IP_BASE_URL + "/locksecret/moments";

    /**
     * 创建临时密码
     */
    String URL_LOCK_CREATE_DISPOSABLE_PSW = IP_BASE_URL + "/locksecret";

    /**
     * 删除临时密码
     */
    String URL_LOCK_DELETE_DISPOSABLE_PSW = IP_BASE_URL + "/locksecret/";

    /**
     * 创建/编辑密码接口
     */
    String URL_LOCK_CREATE_PSW = IP_BASE_URL + "/locksecret";

    /**
     * 临时密码列表
     */
    String URL_LOCK_DISPOSABLE_PSW_LIST = IP_BASE_URL + "/locksecret";


    /**
     * 用户密码/指纹列表
     */
    String URL_LOCK_FINGER_PRINT_AND_PSW_LIST = IP_BASE_URL + "/locksecret";


    /**
     * 修改指纹/密码名称
     */
    String URL_LOCK_CHANGE_FINGER_PRINT_OR_PSW_NAME = IP_BASE_URL + "/locksecret/";

    /**
     * 获取门锁信息
     */
    String URL_LOCK_INFO = IP_BASE_URL + "/locksecret/lockInfo";


    /**
     * 榜单
     */
    String URL_GET_PLAY_INDEX = IP_BASE_URL + "/play/playIndex";

    /**
     * 榜单首页
     */
    String URL_GET_PLAY_INFO = IP_BASE_URL + "/play/getPlayInfo";

    /**
     * 榜单Banner详情
     */
    String URL_GET_BANNER_INFO = IP_BASE_URL + "/play/getBannerInfo";

    /**
     * 设备攻略详情
     */
    String URL_GET_DEVICE_STRATEGY_INFO =  IP_BASE_URL + "/play/getDeviceStrategyInfo";

    /**
     * 获取攻略设备类型
     */
    String URL_GET_STRATEGY_DEVICE_KINDS =  IP_BASE_URL + "/play/getStrategyDeviceKinds";

    /**
     * 搜索设备攻略列表
     */
    String URL_SEARCH_DEVICE_STRATEGY_LIST =  IP_BASE_URL + "/play/searchDeviceStrategyList";

    /**
     * 搜索部落列表
     */
    String URL_SEARCH_PLAY_LIST =  IP_BASE_URL + "/play/searchPlayList";
    
    
    //*******************************意见反馈****************************************
    /**
     * 意见反馈
     */
    String URL_ADVICE_FEEDBACK =  IP_BASE_URL + "/setting/adviceFeedback";
    /**
     * 意见反馈列表
     */
    String URL_GET_ADVICE_LIST =  IP_BASE_URL + "/setting/getAdviceList";
    
    
    /**
     * 删除意见反馈
     */
    String URL_DELETE_ADVICE =  IP_BASE_URL + "/setting/deleteAdvice";
    
    
    /**
     * 获取反馈详情
     */
    String URL_GET_ADVICE_DETAIL =  IP_BASE_URL + "/setting/getAdviceDetail";
    

    /**
     * 回复已完成
     */
    String URL_REPLY_ADVICE_PROCESS =  IP_BASE_URL + "/setting/replyAdviceProcess";
    

    /** -------------------------------------------------------------------------------------
     *  ------------------------------------ WIFI 设备 --------------------------------------
     *  ------------------------------------------------------------------------------------- */
    /**
     * 获取AccessToken
     */
    String URL_GET_WIFI_DEVICE_TOKEN =  IP_BASE_URL + "/wifi/accessToken";
        
    /**
     * 查询WIFI设备详情
     */
    String URL_GET_WIFI_DEVICE_INFO =  IP_BASE_URL + "/wifi/deviceInfo";


    /**
     * 思必驰获取设备列表
     */
    String URL_GET_WIFI_AP_DEVICES =  IP_BASE_URL + "/wifi/apdevices";



    /** ----------------------------------------------------------------------------------------
     *  ------------------------------------- 海尔智能设备 --------------------------------------
     *  -------------------------------------------------------------------------------------- */
    /**
     * 获取AccessToken
     */
    String URL_HAIER_GET_ACCESSTOKEN =  URL_GET_WIFI_DEVICE_TOKEN;
    /**
     * 海尔WIFI设备通用控制接口
     */
    String URL_HAIER_COMMON_INVPKE = IP_BASE_URL + "/haier/commonInvoke";
    /**
     * 获取摄像头设备token
     */
    String URL_CAMERA_GET_TOKEN = IP_BASE_URL + "/camera/getAccessToken";

    /**
     * 解析扫码序列号获取摄像头设备信息
     */
    String URL_CAMERA_GET_DECODE_CAMERA_DEVICE_INFO = IP_BASE_URL + "/camera/parseScanSerial";

    /**
     * 验证设备站台是否可添加
     */
    String URL_CAMERA_CHECK_DEVICE_ADDABLE = IP_BASE_URL + "/camera/isCameraAddable";

    /**
     * 萤石摄像头扫码获取设备信息
     */
    String URL_CAMERA_COMMON_PARSE_SCAN_SERIAL = IP_BASE_URL + "/camera/commonParseScanSerial";

    //全部同步和全部拉取
    /**
     * 全部拉取
     */
    String URL_PULL_ALL_DEVICE_INFO =  IP_BASE_URL + "/setting/pullAllDeviceInfo";

    /**
     * 全部同步
     */
    String URL_SYNC_ALL_DEVICE_INFO =  IP_BASE_URL + "/setting/syncAllDeviceInfo";


    //万能面板开关
    String URL_SWITCH_CC_THREE_WAY_ENABLE  =  IP_BASE_URL + "/setting/updateDeviceEnableStatus";

}
