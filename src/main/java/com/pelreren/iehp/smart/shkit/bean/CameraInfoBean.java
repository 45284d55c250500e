/*
 * Gathers what the app tracks about one camera in one mutable serializable object: identity,
 * model, home placement, network setup values, device status, and detection and day-night
 * settings. Instances come from the implicit no-argument constructor or from the two static
 * factories. Each factory copies a scan-parse result or a Device into a fresh bean and leaves
 * every other field at its default. The detection type is stored as an int but can be read and
 * written as its string parameter through getDetectionTypeParam and the String overload of
 * setDetectionType. Two display methods turn the sensitivity ints into the low, middle or high
 * labels.
 */
package com.pelreren.iehp.smart.shkit.bean;

import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.service.camera.bean.ParseScanSerialDataBean;

import java.io.Serializable;

/**
 * description : 摄像头信息实体
 */

public class CameraInfoBean  implements Serializable {

    /**
     * Int codes stored in detectionType; 0 selects body (pir) detection and 1 selects AI face
     * detection.
     */
    public static final int DETECTION_TYPE_BODY= 0;
    public static final int DETECTION_TYPE_AI_FACE=1;

    /**
     * String forms of the two detection types, used by getDetectionTypeParam and
     * setDetectionType(String) to translate to and from the int codes.
     */
    public static final String DETECTION_TYPE_BODY_PARAM="pir";
    public static final String DETECTION_TYPE_AI_FACE_PARAM="facedetection";

    /**
     * Codes for detectionSensitivity; getDetectionSensitivityDisplayString tests only for LOW, so
     * HIGH and any other value show the high label.
     */
    public static final int DETECTION_SENSITIVITY_LOW=0;
    public static final int DETECTION_SENSITIVITY_HIGH=1;

    /**
     * Sensitivity codes run 1 to 3, while mode codes start at 0 for automatic switching. A fresh
     * bean therefore has mode auto, but its sensitivity of 0 matches no code and displays as high.
     */
    public static final int DAY_NIGHT_CHANGE_SENSITIVITY_LOW=1;
    public static final int DAY_NIGHT_CHANGE_SENSITIVITY_MIDDLE=2;
    public static final int DAY_NIGHT_CHANGE_SENSITIVITY_HIGH=3;
    public static final int DAY_NIGHT_CHANGE_MODE_DAY=1;
    public static final int DAY_NIGHT_CHANGE_MODE_NIGHT=2;
    public static final int DAY_NIGHT_CHANGE_MODE_AUTO=0;

    public static final int PAIR_TYPE_UDP= 0;
    public static final int PAIR_TYPE_TCP=1;

    /**
     * 设备索引（设备码）
     */
    private long ipcId;
    /**
     * 操作源，从哪个场景添加（比如添加设备）
     */
    private String operationSrc;
    /**
     * 记录ipc 是否有监听, 默认无监听
     */
    private boolean monitorStatus;
    /**
     * 设备SN码
     */
    private String deviceSerial;
    /**
     * 验证码
     */
    private String validateCode;
    /**
     * 摄像头厂商
     */
    private String manufacturer;
    /**
     * 厂商 ID
     */
    private int manufacturerId;
    /**
     * 协议ID
     */
    private int agreementId;
    /**
     * 协议类型
     */
    private String agreementType;
    /**
     * 型号名称
     */
    private String modelName;
    /**
     * 硬件型号
     */
    private String hardModel;
    /**
     * 摄像头类型
     */
    private int cameraType;
    /**
     * Ipc名称
     */
    private String ipcName;
    /**
     * 设备种类
     */
    private int deviceKind;
    /**
     * 设备类型
     */
    private int deviceType = 1;
    /**
     * 设备型号
     */
    private int deviceModel;
    /**
     * 通道号
     */
    private int ChannelNo = 1;
    /**
     * 设备名称
     */
    private String name;
    /**
     * 所属楼层id
     */
    private long floorId;
    /**
     * 是否多楼层
     */
    private boolean moreFloor;
    /**
     * 所属楼层名称
     */
    private String floorName;
    /**
     * 所属房间id
     */
    private long roomId;
    /**
     * 所属房间名称
     */
    private String roomName;
    /**
     * Neither factory fills these three, so they stay null until setSsid, setPwd or setAccessToken
     * is called.
     */
    private String ssid;
    private String pwd;
    private String accessToken;
    /**
     * 连接到的wifi名称
     */
    private String connectionWifi;
    /**
     * 连接到的wifi密码
     */
    private  String   password;

    /**
     * Plain int with no codes defined in this class; it starts at 0 and changes only through
     * setCommonStatus.
     */
    private int commonStatus;
    /**
     * 设备状态
     */
    private int deviceStatus ;
    /**
     * Copied from the Device in fromDevice; beans built by fromParseScanSerialData leave it at 0.
     */
    private int availableMode ;
    /**
     * APP key
     */

    private String appKey ;
    /**
     * Neither factory sets appKey or appSecret, so both stay null until their setters run.
     */
    private String appSecret ;
    /**
     * 设备控制图
     */
    private String deviceControlPic;
    /**
     * 设备介绍图
     */
    private String introPic;
    /**
     * 设备软件版本
     */
    private String deviceVersion;

    /**
     * 是否全天常开
     */
    private int fulldaySwitchStatus ;

    /**
     * 云台支持的转动方向
     */

    private int supportLeftRight;
    /**
     * Like supportLeftRight, these are ints rather than flags; no range is checked here and they
     * start at 0.
     */
    private int supportTopBottom;
    private int supportCenter;
    /**
     * These three flags start false and change only through their setters; the isReset field is
     * read by isReset() and written by setReset(), so the accessor names differ from the field
     * name.
     */
    private  boolean apConfig =false;
    private boolean isReset =false;
    private boolean firstChoiceAPConfig =false;


    /**
     * 电量
     */
    private int batteryStatus;
    /**
     * wifi名称（从扫码更新上来的）
     */
    private String wifiName;
    /**
     * Int voice type with no codes defined in this class; it starts at 0.
     */
    private int voiceType;

    /**
     * 识别类型:
     0:#pir             人体侦测
     1:#facedetection   人脸识别
     */
    private int detectionType;
    /**
     * 识别灵敏度:
     0：低模式
     1：高模式
     */
    private int detectionSensitivity;
    /**
     * 日夜切换灵敏度:
     1：低模式
     2：中模式
     3：高模式
     */
    private int dayNightChangeSensitivity;
    /**
     * 日夜切换模式:
     0：自动切换
     1：全彩模式
     2：红外夜视
     */
    private int dayNightChangeMode;

    /**
     * Starts false, and neither factory touches it.
     */
    private  boolean allRoomEnter=false;

    /**
     * Starts false and changes only through setSupportSoundWave.
     */
    private boolean supportSoundWave =false;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    /**
     * Turns the int detectionType into its string parameter: 0 gives "pir", and every other value,
     * including 1 or any unknown code, gives "facedetection".
     */
    public String getDetectionTypeParam() {
        if (detectionType==DETECTION_TYPE_BODY) {
            return DETECTION_TYPE_BODY_PARAM;
        }else {
            return DETECTION_TYPE_AI_FACE_PARAM;
        }
    }
    /**
     * Inverse of getDetectionTypeParam, overloading the int setter by argument type. Only an
     * exact, case-sensitive "pir" selects body detection. Null, "PIR" or any other string selects
     * AI face detection, so this overload always stores 0 or 1.
     */
    public void setDetectionType(String detectionTypeParam) {
        if (DETECTION_TYPE_BODY_PARAM.equals(detectionTypeParam)) {
            this.detectionType =DETECTION_TYPE_BODY;
        }else {
            this.detectionType =DETECTION_TYPE_AI_FACE;
        }
    }
    /**
     * Maps day-night sensitivity to a display label: 1 gives the low label and 2 the middle one.
     * Anything else, such as 3 or the default 0, falls through to high.
     */
    public String getDayNightSensitivityDisplayString(){
        if (dayNightChangeSensitivity==DAY_NIGHT_CHANGE_SENSITIVITY_LOW) {
            return "低";
        }else if (dayNightChangeSensitivity==DAY_NIGHT_CHANGE_SENSITIVITY_MIDDLE) {
            return "中";
        }
        return "高";
    }

    /**
     * Only 0 gives the low label; 1 and every other value give high.
     */
    public String getDetectionSensitivityDisplayString(){
        if (detectionSensitivity==DETECTION_SENSITIVITY_LOW) {
            return "低";
        }
        return "高";
    }

    public int getCommonStatus() {
        return commonStatus;
    }
    public void setCommonStatus(int commonStatus) {
        this.commonStatus = commonStatus;
    }

    public int getDetectionSensitivity() {
        return detectionSensitivity;
    }
    public void setDetectionSensitivity(int detectionSensitivity) {
        this.detectionSensitivity = detectionSensitivity;
    }

    public int getDetectionType() {
        return detectionType;
    }
    /**
     * Stores the raw int with no range check, unlike the String overload.
     */
    public void setDetectionType(int detectionType) {
        this.detectionType = detectionType;
    }

    public int getDayNightChangeSensitivity() {
        return dayNightChangeSensitivity;
    }
    public void setDayNightChangeSensitivity(int dayNightChangeSensitivity) {
        this.dayNightChangeSensitivity = dayNightChangeSensitivity;
    }

    public int getDayNightChangeMode() {
        return dayNightChangeMode;
    }
    public void setDayNightChangeMode(int dayNightChangeMode) {
        this.dayNightChangeMode = dayNightChangeMode;
    }
    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public void setVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public int getAvailableMode() {
        return availableMode;
    }

    public void setAvailableMode(int availableMode) {
        this.availableMode = availableMode;
    }

    public String getConnectionWifi() {
        return connectionWifi;
    }

    public void setConnectionWifi(String connectionWifi) {
        this.connectionWifi = connectionWifi;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceControlPic() {
        return deviceControlPic;
    }

    public void setDeviceControlPic(String deviceControlPic) {
        this.deviceControlPic = deviceControlPic;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public int getDeviceKind() {
        return deviceKind;
    }

    public void setDeviceKind(int deviceKind) {
        this.deviceKind = deviceKind;
    }

    public String getOperationSrc() {
        return operationSrc;
    }

    public void setOperationSrc(String operationSrc) {
        this.operationSrc = operationSrc;
    }

    public int getManufacturerId() {
        return manufacturerId;
    }

    public void setManufacturerId(int manufacturerId) {
        this.manufacturerId = manufacturerId;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(int agreementId) {
        this.agreementId = agreementId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * Replaces the initial value of 1; both factories call this, so their beans take the source's
     * type instead of 1.
     */
    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getIpcName() {
        return ipcName;
    }

    public void setIpcName(String ipcName) {
        this.ipcName = ipcName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public long getIpcId() {
        return ipcId;
    }

    public void setIpcId(long ipcId) {
        this.ipcId = ipcId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomName() {
        return roomName;
    }

    public long getFloorId() {
        return floorId;
    }

    public void setFloorId(long floorId) {
        this.floorId = floorId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getChannelNo() {
        return ChannelNo;
    }

    /**
     * The parameter is lowercase channelNo and the field is ChannelNo, so the bare assignment
     * reaches the field without this. Neither factory calls this setter, so the channel stays 1
     * unless it is set here.
     */
    public void setChannelNo(int channelNo) {
        ChannelNo = channelNo;
    }

    public boolean isMonitorStatus() {
        return monitorStatus;
    }

    public void setMonitorStatus(boolean monitorStatus) {
        this.monitorStatus = monitorStatus;
    }

    public int getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(int deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getHardModel() {
        return hardModel;
    }

    public void setHardModel(String hardModel) {
        this.hardModel = hardModel;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }

    public boolean isMoreFloor() {
        return moreFloor;
    }

    public void setMoreFloor(boolean moreFloor) {
        this.moreFloor = moreFloor;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public int getFulldaySwitchStatus() {
        return fulldaySwitchStatus;
    }

    public void setFulldaySwitchStatus(int fulldaySwitchStatus) {
        this.fulldaySwitchStatus = fulldaySwitchStatus;
    }

    public int getSupportCenter() {
        return supportCenter;
    }

    public void setSupportCenter(int supportCenter) {
        this.supportCenter = supportCenter;
    }

    public int getSupportLeftRight() {
        return supportLeftRight;
    }

    public void setSupportLeftRight(int supportLeftRight) {
        this.supportLeftRight = supportLeftRight;
    }

    public int getSupportTopBottom() {
        return supportTopBottom;
    }

    public void setSupportTopBottom(int supportTopBottom) {
        this.supportTopBottom = supportTopBottom;
    }

    public boolean isApConfig() {
        return apConfig;
    }

    public void setApConfig(boolean apConfig) {
        this.apConfig = apConfig;
    }

    public boolean isReset() {
        return isReset;
    }

    public void setReset(boolean reset) {
        isReset = reset;
    }

    public boolean isFirstChoiceAPConfig() {
        return firstChoiceAPConfig;
    }

    public void setFirstChoiceAPConfig(boolean firstChoiceAPConfig) {
        this.firstChoiceAPConfig = firstChoiceAPConfig;
    }

    public boolean isAllRoomEnter() {
        return allRoomEnter;
    }

    public void setAllRoomEnter(boolean allRoomEnter) {
        this.allRoomEnter = allRoomEnter;
    }

    public String getIntroPic() {
        return introPic;
    }

    public void setIntroPic(String introPic) {
        this.introPic = introPic;
    }

    public boolean isSupportSoundWave() {
        return supportSoundWave;
    }

    public void setSupportSoundWave(boolean supportSoundWave) {
        this.supportSoundWave = supportSoundWave;
    }
    /**
     * Builds a fresh bean from a scan-parse result. It copies device identity, model, protocol and
     * manufacturer ids, camera type, source, validation code, pictures, hard model, password and
     * both Wi-Fi names. The source's device name goes into ipcName, not name. Fields not copied,
     * such as ipcId, floor and room, keep their defaults. A null argument throws
     * NullPointerException at the first getter call.
     */
    public static CameraInfoBean fromParseScanSerialData(ParseScanSerialDataBean parseScanSerialDataBean) {
        CameraInfoBean cameraInfoBean=new CameraInfoBean();
        cameraInfoBean.setDeviceKind(parseScanSerialDataBean.getDeviceKind());
        cameraInfoBean.setDeviceType(parseScanSerialDataBean.getDeviceType());
        cameraInfoBean.setDeviceModel(parseScanSerialDataBean.getDeviceModel());
        cameraInfoBean.setModelName(parseScanSerialDataBean.getModelName());
        cameraInfoBean.setDeviceSerial(parseScanSerialDataBean.getDeviceSerial());
        cameraInfoBean.setAgreementId(parseScanSerialDataBean.getAgreementId());
        cameraInfoBean.setManufacturerId(parseScanSerialDataBean.getManufacturerId());
        cameraInfoBean.setCameraType(parseScanSerialDataBean.getCameraType());

        // connectionWifi and wifiName come from separate getters on the source, so each is copied
        // independently of the other.
        cameraInfoBean.setOperationSrc(parseScanSerialDataBean.getOperationSrc());
        cameraInfoBean.setValidateCode(parseScanSerialDataBean.getValidateCode());
        cameraInfoBean.setIpcName(parseScanSerialDataBean.getDeviceName());
        cameraInfoBean.setIntroPic(parseScanSerialDataBean.getIntroPic());
        cameraInfoBean.setDeviceControlPic(parseScanSerialDataBean.getDeviceControlPic());
        cameraInfoBean.setHardModel(parseScanSerialDataBean.getHardModel());
        cameraInfoBean.setPassword(parseScanSerialDataBean.getPassword());
        cameraInfoBean.setConnectionWifi(parseScanSerialDataBean.getConnectionWifi());
        cameraInfoBean.setWifiName(parseScanSerialDataBean.getWifiName());
        return cameraInfoBean;
    }
    /**
     * Builds a bean from a Device, copying only kind, type, model, protocol and manufacturer ids,
     * the device name (into ipcName), the intro picture and the available mode. Serial, validation
     * code, Wi-Fi values and placement stay null or zero until set.
     */
    public static CameraInfoBean fromDevice(Device device) {
        CameraInfoBean cameraInfoBean=new CameraInfoBean();
        cameraInfoBean.setDeviceKind(device.getDeviceKind());
        cameraInfoBean.setDeviceType(device.getDeviceType());
        cameraInfoBean.setDeviceModel(device.getDeviceModel());
        cameraInfoBean.setAgreementId(device.getAgreementId());
        cameraInfoBean.setManufacturerId(device.getManufacturerId());

        cameraInfoBean.setIpcName(device.getDeviceName());
        cameraInfoBean.setIntroPic(device.getIntroPic());
        // Unlike fromParseScanSerialData, this copies availableMode but not modelName,
        // deviceSerial, cameraType or deviceControlPic.
        cameraInfoBean.setAvailableMode(device.getAvailableMode());
        return cameraInfoBean;
    }
}
