/*
 * Fills in the extension attributes and a readable status text for one device bean, used for a
 * scene device, a linkage condition, a linkage action or a smart-mirror item. Each public entry
 * method stores the mode in the static TYPE and LINAGE_TYPE fields and the target bean in an
 * instance field. It then asks DeviceTypeManager.getDefaultParam for the default ExtsBean list. A
 * handler copies that list onto the bean, turns each entry into a ParamsBean and asks
 * DeviceTypeManager for the status string. The instance is shared through init(), and the mode
 * fields are static, so each call replaces the mode any earlier call left behind.
 */
package com.pelreren.iehp.smart.shkit.activity.home;

import com.pelreren.iehp.smart.shkit.bean.ConditionBean;
import com.pelreren.iehp.smart.shkit.bean.MotionBean;
import com.pelreren.iehp.smart.shlib.bean.Device;
import com.pelreren.iehp.smart.shlib.bean.ExtsBean;
import com.pelreren.iehp.smart.shlib.bean.ParamsBean;
import com.pelreren.iehp.smart.shlib.device.DeviceTypeManager;

import java.util.ArrayList;
import java.util.List;

public class DeviceExtAttribute {
    private Device device;
    public static int MANDATORY = 1;//必选
    public static int OPTIONAL = 0;//可选
    public static int LINKAGE = 1;//联动
    public static int SCENE = 0;//场景
    /**
     * Read by setExts, setSmartMirrorItemDevice and the handlers, so every entry method sets it
     * before calling them.
     */
    private static int TYPE;
    public static int EXECUTE = 2;//联动执行
    /**
     * Only the linkage entry methods set this; the scene entry methods leave the last linkage
     * value in place, and that value is still passed to getDefaultParam.
     */
    public static int LINAGE_TYPE;
    private static DeviceExtAttribute deviceExtAttribute;
    private ConditionBean conditionBean;
    private MotionBean motionBean;
    private Device sceneDevice;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static DeviceExtAttribute init() {
        if (deviceExtAttribute == null) {
            deviceExtAttribute = new DeviceExtAttribute();
        }
        return deviceExtAttribute;
    }

    //获取场景设备拓展属性
    public void getSceneDeviceExts(Device device) {
        TYPE = SCENE;
        // The bean must be stored before setExts, because setSceneStatus reads this field rather
        // than a parameter.
        sceneDevice = device;
        setExts(device.getDeviceType(), device.getDeviceModel(), device.getManufacturerId(), device.getAgreementId());
    }

    //获取联动设备拓展属性（联动条件、联动执行）
    public void getLinkageDeviceExts(int paramsType, ConditionBean conditionBean) {
        TYPE = LINKAGE;
        LINAGE_TYPE = paramsType;
        // Stored before setExts, because setLinakeStatus reads the field; paramsType MANDATORY (1)
        // or OPTIONAL (0) sends this overload down the condition branch.
        this.conditionBean = conditionBean;
        setExts(conditionBean.getDeviceType(), conditionBean.getDeviceModel(), conditionBean.getManufacturerId(), conditionBean.getAgreementId());
    }

    //获取联动设备拓展属性（联动条件、联动执行）
    public void getLinkageDeviceExts(int paramsType, MotionBean motionBean) {
        TYPE = LINKAGE;
        LINAGE_TYPE = paramsType;
        // Stored before setExts; paramsType EXECUTE (2) sends this overload down the action branch
        // that fills motionBean.
        this.motionBean = motionBean;
        setExts(motionBean.getDeviceType(), motionBean.getDeviceModel(), motionBean.getManufacturerId(), motionBean.getAgreementId());
    }

    private void setExts(int deviceType, int deviceModel, int manufacturerId, int agreementId) {
        // An empty flag is passed here, while the mirror path passes "GSH_FLAG_SMART_MIRROR"
        // instead.
        List<ExtsBean> list = DeviceTypeManager.getDefaultParam(deviceType, deviceModel, manufacturerId, agreementId, TYPE, LINAGE_TYPE, "");
        // A TYPE other than LINKAGE or SCENE leaves every bean unchanged.
        if (TYPE == LINKAGE) {
            setLinakeStatus(list);
        } else if (TYPE == SCENE) {
            setSceneStatus(list);
        }

    }

    //获取场景/联动镜子页设备实体类拓展属性
    public void getSceneSmartMirrorItemDevice(Device device) {
        TYPE = SCENE;
        this.device = device;
        setSmartMirrorItemDevice(device.getDeviceType(), device.getDeviceModel(), device.getManufacturerId(), device.getAgreementId());
    }

    //获取场景/联动镜子页设备实体类拓展属性
    public void getLinkageSmartMirrorItemDevice(int paramsType, Device device) {
        TYPE = LINKAGE;
        LINAGE_TYPE = paramsType;
        this.device = device;
        setSmartMirrorItemDevice(device.getDeviceType(), device.getDeviceModel(), device.getManufacturerId(), device.getAgreementId());
    }

    /**
     * Reads the device field, so it uses whichever device one of the two mirror entry methods
     * stored last.
     */
    public void setSmartMirrorItemDevice(int deviceType, int deviceModel, int manufacturerId, int agreementId) {
        List<ExtsBean> list = DeviceTypeManager.getDefaultParam(deviceType, deviceModel, manufacturerId, agreementId, TYPE, LINAGE_TYPE, "GSH_FLAG_SMART_MIRROR");
        setDeviceStatus(list);
    }

    /**
     * Every right value goes straight to Integer.parseInt, with no "_" test, so a right value that
     * is not a number throws NumberFormatException. SCENE picks the execute-state text, and any
     * other TYPE picks the condition-state text.
     */
    private void setDeviceStatus(List<ExtsBean> list) {
        ArrayList<ParamsBean> paramsBeansList = new ArrayList<>();
        device.setExts(list);
        for (ExtsBean extsBean : device.getExts()) {
            paramsBeansList.add(new ParamsBean(extsBean.getBasMeteId(), Integer.parseInt(extsBean.getRightValue()), extsBean.getOperator()));
        }
        if (TYPE == SCENE) {
            device.setDeviceStatus(DeviceTypeManager.getExecuteDeviceState(device.getDeviceType(), paramsBeansList));
        } else {
            device.setDeviceStatus(DeviceTypeManager.getConditionDeviceState(device.getDeviceType(), paramsBeansList));
        }
    }

    //联动条件、联动执行
    private void setLinakeStatus(List<ExtsBean> list) {
        ArrayList<ParamsBean> paramsBeansList = new ArrayList<>();
        // MANDATORY (1) and OPTIONAL (0) mean a condition and EXECUTE (2) means an action; any
        // other value leaves both beans untouched.
        if (LINAGE_TYPE == MANDATORY || LINAGE_TYPE == OPTIONAL) {//联动条件
            setDeviceDataStatus(conditionBean, list, paramsBeansList);
        } else if (LINAGE_TYPE == EXECUTE) {//联动执行
            motionBean.setExts(list);
            boolean isContainsSytleId = false;
            for (ExtsBean extsBean : motionBean.getExts()) {
                // A right value containing "_" cannot be parsed as an int, so the loop stops
                // before parseInt and the status falls back to the joined explanations.
                if (extsBean.getRightValue().contains("_")) {
                    isContainsSytleId = true;
                    break;
                }
                paramsBeansList.add(new ParamsBean(extsBean.getBasMeteId(), Integer.parseInt(extsBean.getRightValue()), extsBean.getOperator()));
            }

            if (!isContainsSytleId) {
                // Every right value was numeric here, so the collected params give the
                // execute-state text.
                motionBean.setDeviceStatus(DeviceTypeManager.getExecuteDeviceState(motionBean.getDeviceType(), paramsBeansList));
            } else {
                String name = "";
                for (ExtsBean extsBean : motionBean.getExts()) {
                    name = name.concat(extsBean.getExplain()).concat(" | ");
                }
                // Drops the trailing separator. For example, explanations "On" and "50%" build "On
                // | 50% | ", and removing 3 characters leaves "On | 50%". The string is never
                // empty here, because a "_" was found in at least one entry.
                String deviceName = name.substring(0, name.length() - " | ".length());
                motionBean.setDeviceStatus(deviceName);
            }

        }
    }

    //场景
    private void setSceneStatus(List<ExtsBean> list) {
        //设备实体类状态
        ArrayList<ParamsBean> paramsBeansList = new ArrayList<>();
        // The bean is given the default list first, so the loops below read exactly the entries
        // just fetched.
        sceneDevice.setExts(list);

        boolean isContainsSytleId = false;
        for (ExtsBean extsBean : sceneDevice.getExts()) {
            if (extsBean.getRightValue().contains("_")) {
                isContainsSytleId = true;
                break;
            }
            paramsBeansList.add(new ParamsBean(extsBean.getBasMeteId(), Integer.parseInt(extsBean.getRightValue()), extsBean.getOperator()));
        }
        if (isContainsSytleId) {
            //取值包含_符号时，以各属性说明拼接作为状态
            String name = "";
            for (ExtsBean extsBean : sceneDevice.getExts()) {
                name = name.concat(extsBean.getExplain()).concat(" | ");
            }
            // Same trim as the linkage path: each explanation adds " | ", and the last one is cut
            // off.
            String deviceName = name.substring(0, name.length() - " | ".length());
            sceneDevice.setDeviceStatus(deviceName);
        } else {
            sceneDevice.setDeviceStatus(DeviceTypeManager.getExecuteDeviceState(sceneDevice.getDeviceType(), paramsBeansList));
        }
    }

    /**
     * Fills the caller's list and writes the condition-state text onto the bean. There is no "_"
     * test, so a non-numeric right value throws NumberFormatException.
     */
    private static void setDeviceDataStatus(ConditionBean conditionBean, List<ExtsBean> list, ArrayList<ParamsBean> paramsBeansList) {
        conditionBean.setExts(list);
        for (ExtsBean extsBean : conditionBean.getExts()) {
            paramsBeansList.add(new ParamsBean(extsBean.getBasMeteId(), Integer.parseInt(extsBean.getRightValue()), extsBean.getOperator()));
        }
        conditionBean.setDeviceStatus(DeviceTypeManager.getConditionDeviceState(conditionBean.getDeviceType(), paramsBeansList));
    }
}
