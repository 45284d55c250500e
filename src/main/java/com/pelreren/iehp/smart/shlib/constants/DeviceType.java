/*
 * Defines numeric device type codes, model codes grouped in nested classes and gateway model-name
 * strings, plus three lookups over the type codes. WIFI_TYPES starts empty, and a static block at
 * class load adds 18, the SBK code, so getDeviceSignType already sees that code on first use.
 * Because the list is public and mutable, anything added to it later also changes what that method
 * returns. isGateWay and isMainGateWay compare only against fixed codes.
 */
package com.pelreren.iehp.smart.shlib.constants;

import com.pelreren.iehp.smart.shlib.service.DevicesService;

import java.util.ArrayList;

public class DeviceType {

    /**
     * The switch panel codes 0 to 2 equal the key count minus one.
     */
    public static final int ONE_SWITCH_PANEL = 0;//一键开关
    public static final int TWO_SWITCH_PANEL = 1;//两键开关
    public static final int THRER_SWITCH_PANEL = 2;//三键开关

    public static final int DIMMER = 257;//调光灯
    public static final int SIX_SCENE_PANEL = 12;//6键场景
    public static final int NEWWIND = 7;//新风 中央式新风
    public static final int PURIFIER_WATER = 11;//净水器
    public static final int AIRCONDITION = 768;//空调
    public static final int TEMHUMSENSOR = 770;   //温湿度传感器
    public static final int BIOLADN = 60;   //人体传感器
    public static final int DOORMAGNETICSENSOR = 21;//门磁
    public static final int INFRAREDSENSOR = 263;//红外传感器
    public static final int CURTAINMOTOR = 515;//开合帘电机
    /**
     * Same value as GATEWAY, which isGateWay and isMainGateWay test, so a device with this type
     * counts as a main gateway.
     */
    public static final int MAINGATEWAY = 32767;  //主网关
    public static final int MAINGATEWAY_CC = 32765;  //煎窗主网关
    public static final int SUBGATEWAY = 32766;  //子网关
    public static final int SMOKE_SENSOR = 40;  //烟雾传感器
    public static final int CO_GAS_SENSOR = 39;  //一氧化碳传感器
    public static final int WATERSENSOR = 42;  //水浸传感器
    public static final int COMBUSTIBLE_GAS_SENSOR = 43;  //可燃气体传感器
    public static final int AIRBOX = 45;  //空气盒子
    public static final int INFRARED = 254;  //普遍红外转发器
    public static final int INFRARED_CURTAIN = 47;  //普遍红外幕帘
    public static final int BIDIRECTIONAL_INFRARED_CURTAIN = 48;  //双向普遍幕帘
    public static final int COMBINESENSOR = 46;  //组合传感器
    public static final int SMART_MIRROR = 868;  //智能镜柜
    public static final int INFRARED_SENSOR_PANEL = 49;//无线红外线面板
    public static final int OUTLET = 81;//智能插座有USB
    public static final int OUTLET_NO_USB = 82;//智能插座无USB
    public static final int HAIER_SWEEP = 83;//海尔扫地机器人
    public static final int CATEYE_CAMERA = 15;//猫眼摄像头
    public static final int CAMERA = 16;//摄像头
    public static final int OUTSIDE_CAMERA = 17;//楼外摄像头
    /**
     * 18 is also the one code the static block puts into WIFI_TYPES, so SBK devices are the Wi-Fi
     * type by default.
     */
    public static final int SBK = 18;//数字盒子

    public static final int SMART_LOCK = 10;//智能锁
    public static final int ACOUSTO_OPTIC_ALARM = 1201;//声光装置
    public static final int MONITORING_PANEL = 87;//空调监控面板
    public static final int FOUR_SCENE_PANEL = 89;//四键场景开关带空调
    public static final int SOSBUTTON = 277;//SOS紧急按钮
    public static final int HUMAN_INFRARED = 278;//人体红外

    public static final int THREE_WAY_SWITCH_FROM_CC =  6667;//开关转发器 玩云端产品
    public static final int TWO_CURTAIN = 517;//两键窗帘
    public static final int ONE_CURTAIN = 519;//一键窗帘
    public static final int FLOORHEATING = 518;//地暖

    /**
     * Filled here only by the static block; contains is called with a boxed int, so matching is by
     * value.
     */
    public static final ArrayList<Integer> WIFI_TYPES = new ArrayList<>();//wifi设备类型

    //wifi设备型号
    public static class HAIER_DEVICE_MODEL {
        public static final int HAIER_ARI_MODEL = 199;//海尔空调
        public static final int HAIER_SWEEP_MODEL = 200;//海尔扫地机器人
    }

    public static class CAMERA_DEVICE_MODEL {
        /**
         * Same number as YS_CAMERA_MODEL.F3, so a model check against either constant matches the
         * same devices.
         */
        public static final int CAMERA_BABYCRY_MODEL = 367;//婴儿哭声摄像头

    }
    //摄像头产品型号
    public static class YS_CAMERA_MODEL {
        public static final int C6C = 133;
        public static final int C6HC  = 134;
        public static final int C2HC = 132;
        public static final int F3 = 367;
        public static final int C2C = 16;

    }
    public static class YS_CAT_CAMERA_MODEL {
        public static final int DP2 = 17;//萤石猫眼
        public static final int YS_CMT = 452;//萤石猫眼牛听
        public static final int CTQ1P = 449;//摄飞扬猫眼
        public static final int DP1 = 15;//萤石猫眼
    }
    public static class LECHENG_CAMERA_MODEL {
        public static final int TP1 = 412;
        public static final int TP7 = 481;
        public static final int TP2E = 482;
    }

    //智能锁型号
    public static class SMART_LOCK_TYPE_MODEL {
        public static final String LOCK_100_SUPPORT_CARD_MODEL = "1203-RH8003";//萤石智能锁需要门卡
    }
    //红外线虚拟设备的型号 用来改变Infrared index
    public static class INFRARED_DEVICE_MODEL {
        public static final int INFRARED_TUYA_AIR = 336;//涂鸦Wi-Fi空调
        public static final int INFRARED_TUYA_TRANS = 337;//涂鸦Wi-Fi电视转换盒
        /**
         * Negative, so it cannot equal any other model code in this class, all of which are
         * positive.
         */
        public static final int FAKE_INFRARED_WIFI_AIR_CONTROL = -5;//伪设备 wifi 红马甲
    }
    //红外线设类型
    public static class INFRARED_DEVICE_TYPE {
        public static final int INFRARED_BOX = 1;//红外转发器{盒子}
        public static final int INFRARED_TV = 2;//红外电视
        public static final int INFRARED_AIR = 5;//红外空调
        public static final int INFRARED_ELECTRIC_FAN = 8;//红外电扇
    }
    //CI网关
    public static final String GATEWAY_2_0_DEVICE_MODEL_NAME = "GEM_GATEWAY_V2.0";
    public static final String MINI_GATEWAY_DEVICE_MODEL_NAME = "GEM_GATEWAY_MINI";
    //static types 静态type 不属于设备类型 自己定义


    public static final int GATEWAY = 32767;//网关

    /**
     * Membership in WIFI_TYPES decides the result: getDeviceSignType(18) gives WIFI_DEVICE,
     * getDeviceSignType(16) gives NORMAL_DEVICE, and any unlisted code, including negatives, falls
     * to NORMAL_DEVICE.
     */
    public static DevicesService.DEVICE_SIGN_TYPE getDeviceSignType(int deviceType) {
        if (WIFI_TYPES.contains(deviceType)) {
            return DevicesService.DEVICE_SIGN_TYPE.WIFI_DEVICE;
        }
        return DevicesService.DEVICE_SIGN_TYPE.NORMAL_DEVICE;
    }

    public static boolean isGateWay(int deviceType) {
        // True for 32767, 32765 and 32766, so a sub-gateway (32766) counts here but not in
        // isMainGateWay.
        return deviceType == GATEWAY || deviceType == MAINGATEWAY_CC || deviceType == SUBGATEWAY;
    }

    public static boolean isMainGateWay(int deviceType) {
        // Leaves SUBGATEWAY out of the isGateWay set, keeping only the main gateway codes 32767
        // and 32765.
        return deviceType == GATEWAY || deviceType == MAINGATEWAY_CC;
    }
    static {
        // Runs once at class initialization, after WIFI_TYPES has been created, because field
        // initializers and static blocks run in textual order.
        WIFI_TYPES.add(18);//sbk
    }
}
