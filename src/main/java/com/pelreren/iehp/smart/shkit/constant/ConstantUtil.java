/*
 * Gathers the module's shared constants: cache folder paths, Intent extra keys, event names,
 * permission and alarm codes, empty-view types and other string keys. Most folder paths are built
 * once, when the class initializes, by appending a fixed subpath to the app-specific external
 * files folder "imgCache", which is fetched through the SHUIKitImpl singleton's context. That
 * singleton must therefore hold a context before any path field is first read. The plain string
 * and int literals are compile-time constants that Java copies into their callers, so reading only
 * those does not trigger that initialization.
 */
package com.pelreren.iehp.smart.shkit.constant;

import android.os.Environment;

import com.pelreren.iehp.smart.shkit.SHUIKitImpl;

import java.io.File;

public class ConstantUtil {

    /**
     * SCENE_TEMP_FILE_SUFFIX at the end also ends in ".txt", so an endsWith(".txt") test matches
     * temp scene files as well as final ones.
     */
    public final static String FILE_SUFFIX = ".txt";
    public final static String INFRARED_FILE_SUFFIX = ".xml";

    /**
     * Must stay above every field that calls getPath() on it. Static fields initialize in textual
     * order, and Java rejects a forward reference to this field by simple name. Every path built
     * from it ends in "/", so a file name can be appended directly, giving for example
     * ".../imgCache/.smartHome/userData/" + name.
     */
    public static final File STORAGE_DERECTORY = SHUIKitImpl.getInstance().getContext().getExternalFilesDir("imgCache");

    /**
     * 用户平台数据存放地址
     */
    public final static String USERDATAPATH = STORAGE_DERECTORY.getPath().concat("/.smartHome/userData/");

    /**
     * 场景数据地址
     */
    public final static String SCENEPATH = STORAGE_DERECTORY.getPath().concat("/.smartHome/scene/");

    /**
     * 红外数据地址
     */
    public final static String INFRAREDPATH = STORAGE_DERECTORY.getPath().concat("/.smartHome/infrared/");

    /**
     * 自动化数据地址
     */
    public final static String AUTOPATH = STORAGE_DERECTORY.getPath().concat("/.smartHome/auto/");

    /**
     * 登录视频存放路径
     */
    public final static String LOGIN_VIDEO_PATH = STORAGE_DERECTORY.getPath().concat("/smartHome/loginVideo/");

    /**
     * 截屏图片地址
     */
    public final static String SCREEN_SHOTS_PATH = STORAGE_DERECTORY.getPath().concat("/smartHome/screenshots/");

    /**
     * 图片缓存地址
     */
    public final static String CACHE_IMAGE_PATH = STORAGE_DERECTORY.getPath().concat("/smartHome/imageCache/");

    /**
     * intent参数键
     */
    public final static String INTENT_DEVICE_ID = "deviceId";
    /**
     * An Intent extra is found by exact, case-sensitive key, so sender and receiver must both use
     * these constants. For example, "deviceTypeStr" here and INTENT_DEVICE_TYPE's "deviceType" are
     * two separate extras.
     */
    public final static String INTENT_DEVICE_TYPESTR = "deviceTypeStr";
    public final static String INTENT_GATEWAYID = "gatewayId";
    public final static String INTENT_ROOMID = "roomId";
    public final static String INTENT_DEVICE_LIST = "deviceList";
    public final static String INTENT_DEVICE_MANUFACTUR = "deviceManufacture";
    public final static String INTENT_DEVICE_SIGN = "deviceSign";
    public final static String INTENT_FAMILYID = "familyId";
    public final static String INTENT_FAMILYNAME = "familyName";
    public final static String INTENT_FLOORID = "floorId";
    /**
     * The value is all lower case ("floorlist"), unlike the camel-case keys around it, so retyping
     * it by hand as "floorList" would miss the extra.
     */
    public final static String INTENT_FLOOR_LIST = "floorlist";

    /**
     * 场景名称接收intent
     */
    public final static String INTENT_TITLE_NAME = "TitleName";
    public final static String INTENT_DEVICE_AGREEMENT = "deviceAgreement";

    public final static String INTENT_RIGHT_VALUE = "rightValue";

    public static final String INTENT_RULEID = "ruleId";


    /**
     * 红外信息
     */
    public static final String INFRARED_INFO_BEAN = "infraredInfoBean";
    public static final String INTENT_MANUFACTURER_ID = "manufacturerId";
    public static final String INTENT_BASMETE_ID = "basMeteId";
    public static final String INTENT_DEVICE_NAME = "deviceName";
    public static final String INTENT_FAMILY_BEAN = "familyBean";

    /**
     * 自动化传递参数接收
     */
    public static final String INTENT_TPL_ID = "TplId";
    public static final String INTENT_LINKAGE_MOULD = "linkageMould";
    public static final String INTENT_EXTS = "exts";
    public static final String INTENT_DEVICE_TYPE = "deviceType";
    public static final String INTENT_DEVICE_SN = "deviceSn";
    public static final String INTENT_SHOW_TIMING = "isShowTiming";
    public static final String INTENT_DEVICE_COUNT = "deviceCount";
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_AGREEMENT_ID = "agreementId";
    public static final String INTENT_ROOMMANAGENTDATA = "roomManagentData";
    public static final String INTENT_ROOMNAME = "roomName";
    public static final String INTENT_ROOMBAC = "roomBac";
    public static final String INTENT_LINKAGE_TPL_BEAN = "AutoTplBean";


    /***
     * 自动化设备控制
     */
    public static final String INTENT_DEVICE = "device";
    /**
     * The value "auto" of INTENT_AUTO is also the value of EventBus.AUTO, so a search for the
     * literal finds both the Intent extra and the event name.
     */
    public static final String INTENT_CONTROL = "control";
    public static final String INTENT_AUTO = "auto";
    public static final String INTENT_DEVICE_MODEL = "deviceModel";

    /**
     * 首页家庭选中标注
     */
    public static final String CURRENT_FLOOR_POSITION = "current_floor_position";
    public static final String ISONLINE = "isonline";

    /**
     * 直接打开的自动化type
     */
    public final static String INTENT_AUTO_TYPE = "autotype";

    /**
     * 推荐场景 intent flag
     */
    public static final String LINKAGE_RECOMMEND = "linkageRecommend";


    /**
     * Folder where the alarm image is saved
     */
    public static final String CAMERA_ALARMIMAGE_PATH = "/smartHome/alarmImage/";
    /**
     * Unlike CAMERA_ALARMIMAGE_PATH just above, which is only a relative fragment, these camera
     * folders already start at STORAGE_DERECTORY. The two thumb folders use the dot-prefixed
     * ".smartHome" segment, while capture pictures use "smartHome".
     */
    public static final String CAMERA_THUMB_PATH = STORAGE_DERECTORY.getPath().concat("/.smartHome/thumb/");
    public static final String CAMERA_RECORD_THUMB_PATH = STORAGE_DERECTORY.getPath().concat("/.smartHome/recordThumb/");
    public static final String CAMERA_CAPTUREPICTURE_PATH = STORAGE_DERECTORY.getPath().concat("/smartHome/capturePicture/");
    /**
     * Sits directly under STORAGE_DERECTORY with no smartHome segment, giving
     * ".../imgCache/Records/".
     */
    public static final String CAMERA_RECORDS_PATH = STORAGE_DERECTORY.getPath().concat("/Records/");
    // 录像路径（Android Q 以下使用外部存储根目录）
    public static final String CAMERA_RECORDS_PATH_LOW_THAN_Q = Environment.getExternalStorageDirectory().getPath().concat("/smartHome/Records/");

    /**
     * crash log path
     */
    public static final String CRASH_PATH = STORAGE_DERECTORY.getPath().concat("/AApp_Crash_Log/");

    /**
     * A relative fragment like CAMERA_ALARMIMAGE_PATH, so a root must be put in front of it.
     * Joined to STORAGE_DERECTORY's path, it would equal CACHE_IMAGE_PATH.
     */
    public static final String GLIDE_IMAGECACHE_PATH = "/smartHome/imageCache/";/*图片缓存路径*/

    /**
     * Event name strings. The 22 values here are all distinct, so string equality tells any two of
     * them apart. Renaming a value changes the event for everyone who compares against it.
     */
    public static class EventBus {
        public final static String UPDATEDEVICENAME = "updatedevicename";
        public final static String UPDATESONSOR = "updatesensor";
        public final static String CLEARMSGIDOT = "clearmsgidot";

        public final static String UPDATEMSG = "updatemsg";
        public final static String UPDATEGATEWAYSTATUS = "updategatewaystatus";
        public static final String UPDATESCENEPANEL = "updatescenepanel";
        public static final String CHANGE_ONLINE = "changeOnline";
        public static final String REPLACE_GATEWAY = "replaceGateway";
        public static final String RECOVERYGATEWAY = "recoveryGateway";
        public static final String UPDATE_FLOOR = "updateFloor";
        public static final String UPDATE_ROOM = "updateRoom";
        public static final String UPDATE_SCENE = "updateScene";
        public static final String AUTO = "auto";
        public static final String SCENE = "scene";
        public static final String ENTER_ROOM = "enterRoom";
        public static final String CUSTOM_DEFENCE_PLAN = "customDefencePlan";
        public static final String REFRESH_DEFENCE_STATUS = "refreshDefenceStatus";
        public static final String UPDATE_LOCAL_DATA = "updateLocalData";
        public static final String CHANGE_LOCAL = "change_Local";
        public static final String CHANGE_SUB_GATEWAY_ONLINE = "changeSubGatewayOnline";
        public static final String REFRESH_FAMILY = "refreshFamily";
        public static final String UPDATE_LOCAL_SUBGW_STATUS = "updateLocalSubgwStatus";
    }

    /**
     * Only two codes exist, 0 for manager and 1 for member, so any other int matches neither.
     */
    public static class FamilyPermission {
        //家庭管理员权限标识
        public static final int FAMILY_MANAGER = 0;
        // 家庭成员权限标识
        public static final int FAMILY_MEMBER = 1;

    }

    /**
     * 摄像头告警类型
     */
    public static class CameraAlarmType {
        /**
         * Each int code from 1 to 4 is paired with a lower-case string.
         * INTELLIGENT_DETECTION_STRING has no int partner, so a lookup from int to string covers
         * only the first four types.
         */
        public static final int MOTIONDETECT = 1;
        public static final String MOTIONDETECT_STRING = "motiondetect";
        public static final int PIR = 2;
        public static final String PIR_STRING = "pir";
        public static final int CALLING = 3;
        public static final String CALLING_STRING = "calling";
        public static final int BABYCRY = 4;
        public static final String BABYCRY_STRING = "babycry";
        public static final String INTELLIGENT_DETECTION_STRING = "intelligentDetection";
    }

    /**
     * 空布局type
     */
    public static class EmptyView {
        //网络失败
        public final static int INTERNETFAIL = 0;
        //告警
        public final static int ALARM = 1;
        //家庭
        public final static int FAMILY = 2;
        //房间
        public final static int ROOM = 3;
        //收藏
        public final static int COLLECT = 4;
        //房间内设备
        public final static int DEVICE = 5;
        //铃声
        public final static int RING = 6;
        //消息
        public final static int MESSAGE = 7;
        //成员
        public final static int MEMBER = 8;
        //加载失败
        public final static int LOALFAIL = 9;
        //家庭加载失败
        public final static int LOALFAMILYFAIL = 10;
        //网关升级
        public final static int GATEWAY_UPDATE = 11;
        //品牌
        public final static int BRAND = 12;
        //场景数据为空
        public final static int SCENEDATA = 13;
        //联动数据为空
        public final static int LINKAHEDATA = 14;
        //没有主网关
        public final static int MAINGATEWAY = 15;
        //没有子网关
        public final static int SUBGATEWAY = 16;
        //没有场景
        public final static int SCENE = 17;
        //没有推荐场景
        public final static int RECOMMEND_SCENE = 18;
        //布防
        public final static int DEFENCE = 19;
    }

    public final static int LOAD_LIMIT_PAFECOUNT = 20;

    /**
     * get phone
     */
    public final static String PHONE_NUMBER = "phone_number";
    /**
     * login account
     */
    public final static String LOGIN_ACCOUNT = "LoginAccount";

    /**
     * get ipaddress
     */
    public final static String GATEWAY_IP = "gateway_ip";

    /**
     * 判断当前用户是否是编辑用户
     */
    public final static String IS_EDIT_USER = "is_edit_user";

    /**
     * 判断当前版本是否是第一次加载
     */
    public final static String FIRST_LOADING = "isFirstLoading";

    /**
     * 获取当前版本号
     */
    public final static String LOADING_VERSION_NAME = "versionName";

    /**
     * 用户协议当前版本号
     */
    public final static String USER_PROTOCOL_VERSION_NAME = "userProtocolVersionName";

    /**
     * 用户协议
     */
    public final static String USER_PROTOCOL = "userProtocol";

    /**
     * 儿童账号相关数据
     */

    public final static String CHILD_USERDATA = "childUserData";
    public final static String CHILD_USERID = "childUserId";


    /**
     * 当前环境类型
     */
    public final static String CUR_ENVIRONMENT_MODE = "CUR_ENVIRONMENT_MODE";
    /**
     * 当前环境描述 envDesc
     */
    public final static String CUR_ENVIRONMENT_DESC = "CUR_ENVIRONMENT_DESC";

    /**
     * 当前自定义的服务器地址
     */
    public final static String CUR_ENVIRONMENT_CUSTOM_URL = "CUR_ENVIRONMENT_CUSTOM_URL";
    /**
     * 当前自定义的H5服务器地址
     */
    public final static String CUR_ENVIRONMENT_CUSTOM_H5_URL = "CUR_ENVIRONMENT_CUSTOM_H5_URL";
    /**
     * 当前自定义的oss服务器地址
     */
    public final static String CUR_ENVIRONMENT_CUSTOM_OSS_URL = "CUR_ENVIRONMENT_CUSTOM_OSS_URL";


    /**
     * 登陆界面视频相关
     */
    public static final String LOGIN_VIDEO_VERSION = "LoginVideoVersion";
    /**
     * Joined with LOGIN_VIDEO_SUFFIX these give "local_login_video.mp4" and
     * "local_login_video_temp.mp4". LOGIN_VIDEO_PATH ends in "/", so appending either name needs
     * no extra separator.
     */
    public static final String LOGIN_VIDEO_FILENAME = "local_login_video";
    public static final String LOGIN_VIDEO_SUFFIX = ".mp4";
    public static final String LOGIN_VIDEO_FILENAME_TEMP = "local_login_video_temp";

    /**
     * 拿到最新的AApp版本
     */
    public final static String MANAGER_NEWEST_VERSION = "MANAGER_NEWEST_VERSION";

    /**
     * Read through the same context call as STORAGE_DERECTORY, but from a separate "apk" folder,
     * and initialized when the class loads. Unlike the other paths it has no trailing "/", so
     * callers must add a separator before a file name.
     */
    public final static String APKPATH = SHUIKitImpl.getInstance().getContext().getExternalFilesDir("apk").getPath();


    //场景临时文件后缀
    public final static String SCENE_TEMP_FILE_SUFFIX = "_temp.txt";
}
