/*
 * Turns a device's list of parameter beans into a short Chinese status text, with its parts joined
 * by " | ", for one of three scenes: home page, execute or condition. The three public getters
 * differ only in the scene code they pass and in whether they ask for text at all. The home page
 * always asks, while execute and condition consult compositeDeviceIsShowText. deviceParams does
 * the work in one pass: each bean is matched by device type and parameter id, and its value is
 * mapped to a label kept in one of five slots. The slots are then joined in fixed order and
 * trimmed by a few display rules, with getValue adding comparison wording to temperature labels.
 */
package com.pelreren.iehp.smart.shlib.util;

import android.text.TextUtils;

import com.pelreren.iehp.smart.shlib.bean.ParamsBean;
import com.pelreren.iehp.smart.shlib.constants.DeviceType;

import java.util.List;

public class DeviceModelUtils {

    /**
     * Air quality labels, indexed 0 to 3 by the MONITORING_PANEL branch. The index is picked there
     * from the raw value, so the order of the four entries must match that mapping.
     */
    private static final String[] MONITORING_PANEL_AIR_STATE = {"优", "良", "中", "差"};

    /**
     * Scene codes compared against the scene argument of deviceParams and getValue. Only equality
     * is tested, so the three values must stay distinct.
     */
    public static int HOME_PAGE = 0;
    public static int EXECUTE = 1;
    public static int CONDITION = 2;

    //首页设备业务
    public static String getHomeDeviceParams(int deviceType, List<ParamsBean> deviceUsageList) {
        // Home page text is always requested, so the isShow check in deviceParams never blanks
        // this result.
        return deviceParams(deviceType, deviceUsageList, HOME_PAGE, true);
    }

    //条件设备业务
    public static String getConditionDeviceParams(int deviceType, List<ParamsBean> deviceUsageList) {
        // Text is suppressed only when compositeDeviceIsShowText returns false. getValue writes
        // "等于" for an equality or missing operator in this scene alone.
        return deviceParams(deviceType, deviceUsageList, CONDITION, compositeDeviceIsShowText(deviceType));
    }

    //执行设备业务
    public static String getExecuteDeviceParams(int deviceType, List<ParamsBean> deviceUsageList) {
        // Same as the condition getter but with the execute scene, so equality temperature labels
        // come out as the bare value without "等于".
        return deviceParams(deviceType, deviceUsageList, EXECUTE, compositeDeviceIsShowText(deviceType));
    }

    /**
     * Makes one pass over the list and keeps up to five labels, value1 to value5, which are joined
     * in slot order, not list order. When several beans map to the same slot, the last one wins,
     * and a branch that assigns "" clears an earlier label. A bean whose id matches no branch
     * leaves the slots untouched, so an empty list yields "". Example: an AIRCONDITION list with
     * power 10, temperature 24 with ">" and fan 2, in the execute scene with text shown, gives "开
     * | 高于24℃ | 中风".
     */
    private static String deviceParams(int deviceType, List<ParamsBean> deviceUsageList, int scene, boolean isShow) {
        StringBuilder deviceParams = new StringBuilder();
        String value1 = "";
        String value2 = "";
        String value3 = "";
        String value4 = "";
        String value5 = "";
        for (ParamsBean bean : deviceUsageList) {
            String paramsID = bean.getId();
            int value = bean.getValue();
            String operator = bean.getOperator();
            // The literal labels 0, 1 and 2 share this switch with DeviceType constants. Those
            // constants must therefore be compile-time values distinct from 0 to 2, or the switch
            // will not compile. Because the switch sits inside the loop, a deviceType with no case
            // sets no slot.
            switch (deviceType) {
                case 0:
                case 1:
                case 2:
                    // Channels one, two and three each fill their own slot. On the home page only
                    // the bare on or off word is shown, so a two-channel switch reads like "开 |
                    // 关". Other scenes prefix the channel name. Any value other than 1 counts as
                    // off.
                    if (paramsID.equals("04000000060001") ||
                            paramsID.equals("04000100060001") ||
                            paramsID.equals("04000200060001")
                    ) {//一路
                        if (scene == HOME_PAGE) {
                            if (value == 1) {
                                value1 = "开";
                            } else {
                                value1 = "关";
                            }
                        } else {
                            if (value == 1) {
                                value1 = "一路开";
                            } else {
                                value1 = "一路关";
                            }
                        }
                    } else if (paramsID.equals("04000100060002") ||
                            paramsID.equals("04000200060002")
                    ) {//二路
                        if (scene == HOME_PAGE) {
                            if (value == 1) {
                                value2 = "开";
                            } else {
                                value2 = "关";
                            }
                        } else {
                            if (value == 1) {
                                value2 = "二路开";
                            } else {
                                value2 = "二路关";
                            }
                        }
                    } else if (paramsID.equals("04000200060003")) {//三路
                        if (scene == HOME_PAGE) {
                            if (value == 1) {
                                value3 = "开";
                            } else {
                                value3 = "关";
                            }
                        } else {
                            if (value == 1) {
                                value3 = "三路开";
                            } else {
                                value3 = "三路关";
                            }
                        }
                    }
                    break;
                case DeviceType.AIRCONDITION://空调
                    if (paramsID.equals("04030000050002") ||
                            paramsID.equals("04036400050002")) {
                        // Power is on only for the value 10; every other value, including 1, reads
                        // as off.
                        if (value == 10) {
                            value1 = "开";
                        } else {
                            value1 = "关";
                        }
                    } else if (paramsID.equals("03030000070001") ||
                            paramsID.equals("03036400070001")) {
                        // A temperature of zero or below is shown as 26 instead. For example, a
                        // ">" bean with value 0 in the execute scene gives "高于26℃".
                        if (value <= 0) value = 26;
                        value2 = getValue(value + "℃", operator, scene);
                    } else if (paramsID.equals("04030000090001") ||
                            paramsID.equals("04036400090001")) {
                        // Fan speeds 1 to 3 map to low, middle and high. Any other value writes
                        // "", which also erases a speed set by an earlier bean.
                        if (value == 1) {
                            value3 = "低风";
                        } else if (value == 2) {
                            value3 = "中风";
                        } else if (value == 3) {
                            value3 = "高风";
                        } else {
                            value3 = "";
                        }
                    } else if (paramsID.equals("04030000050001") ||
                            paramsID.equals("04036400050001")) {
                        // Only modes 3, 4, 8 and 7 have labels; any other value blanks the mode
                        // slot.
                        if (value == 3) {
                            value4 = "制冷";
                        } else if (value == 4) {
                            value4 = "制热";
                        } else if (value == 8) {
                            value4 = "除湿";
                        } else if (value == 7) {
                            value4 = "送风";
                        } else {
                            value4 = "";
                        }
                    }
                    break;
                case DeviceType.NEWWIND:
                    if (paramsID.equals("040007000B0002") ||
                            paramsID.equals("040364000A0002")) {
                        // Either 4 or 10 counts as on here, while the AIRCONDITION power branch
                        // accepts only 10.
                        if (value == 4 || value == 10) {
                            value1 = "开";
                        } else {
                            value1 = "关";
                        }
                    } else if (paramsID.equals("040007000B0001") ||
                            paramsID.equals("040364000B0001")) {
                        // Here there is no empty case: any value other than 1 or 2, including 0,
                        // shows as high.
                        if (value == 1) {
                            value2 = "低风";
                        } else if (value == 2) {
                            value2 = "中风";
                        } else {
                            value2 = "高风";
                        }
                    }
                    break;
                case DeviceType.CURTAINMOTOR:
                    // The home page shows a position percentage from one id. Other scenes read a
                    // different id, where value 0 means open, 1 means close and anything else
                    // means pause. Each scene ignores the other scene's id.
                    if (scene == HOME_PAGE) {
                        if (paramsID.equals("03020300080001")) {
                            value1 = value + "%";
                        }
                    } else {
                        if (paramsID.equals("04020301020001")) {
                            if (value == 0) {
                                value1 = "开";
                            } else if (value == 1) {
                                value1 = "关";
                            } else {
                                value1 = "暂停";
                            }
                        }
                    }
                    break;
                case DeviceType.ONE_CURTAIN:
                    // On the home page any bean at all sets the online label, whatever its id or
                    // value. With an empty list the slot stays empty.
                    if (scene == HOME_PAGE) {
                        value1 = "在线";
                    } else {
                        if (paramsID.equals("04020701020001")) {
                            if (value == 0) {
                                value1 = "开";
                            } else if (value == 1) {
                                value1 = "关";
                            } else {
                                value1 = "暂停";
                            }
                        }
                    }
                    break;
                case DeviceType.TWO_CURTAIN:
                    if (scene == HOME_PAGE) {
                        value1 = "在线";
                    } else {
                        // Each channel gets its own slot and its own channel-prefixed open, close
                        // or pause label, so both channels can appear together.
                        if (paramsID.equals("04020501020001")) {
                            if (value == 0) {
                                value1 = "一路开";
                            } else if (value == 1) {
                                value1 = "一路关";
                            } else {
                                value1 = "一路暂停";
                            }
                        } else if (paramsID.equals("04020501020002")) {
                            if (value == 0) {
                                value2 = "二路开";
                            } else if (value == 1) {
                                value2 = "二路关";
                            } else {
                                value2 = "二路暂停";
                            }
                        }
                    }
                    break;
                case DeviceType.FLOORHEATING:
                    if (paramsID.equals("04020600060001") ||
                            paramsID.equals("040364000A0003")) {
                        if (value == 10) {
                            value1 = "开";
                        } else {
                            value1 = "关";
                        }
                    } else if (paramsID.equals("03020600110001") ||
                            paramsID.equals("03036400110001")) {
                        value2 = getValue(value + "℃", operator, scene);
                    }
                    break;
                case DeviceType.SIX_SCENE_PANEL:
                    if (scene == HOME_PAGE) {
                        value1 = "在线";
                    } else {
                        // All six ids write the same slot, so only the last matching bean in the
                        // list is shown.
                        if (paramsID.equals("02000C00400001")) {
                            value1 = "场景一路";
                        } else if (paramsID.equals("02000C00400002")) {
                            value1 = "场景二路";
                        } else if (paramsID.equals("02000C00400003")) {
                            value1 = "场景三路";
                        } else if (paramsID.equals("02000C00400004")) {
                            value1 = "场景四路";
                        } else if (paramsID.equals("02000C00400005")) {
                            value1 = "场景五路";
                        } else if (paramsID.equals("02000C00400006")) {
                            value1 = "场景六路";
                        }
                    }
                    break;
                case DeviceType.OUTLET://插座
                    // These labels carry their own prefix, so value1 never equals the bare "关" and
                    // the off rule at the end does not collapse this text.
                    if (paramsID.equals("04005100060001")) {
                        if (value == 1) {
                            value1 = "插座:开";
                        } else {
                            value1 = "插座:关";
                        }
                    } else if (paramsID.equals("04005100060002")) {
                        if (value == 1) {
                            value2 = "USB:开";
                        } else {
                            value2 = "USB:关";
                        }
                    }
                    break;
                case DeviceType.OUTLET_NO_USB://插座
                    if (paramsID.equals("04005200060001")) {
                        if (value == 1) {
                            value1 = "插座:开";
                        } else {
                            value1 = "插座:关";
                        }
                    }
                    break;
                case DeviceType.SMOKE_SENSOR:
                    if (paramsID.equals("02002800280001")) {
                        if (value == 1) {
                            value1 = "告警";
                        } else {
                            value1 = "正常";
                        }
                    }
                    break;
                case DeviceType.COMBUSTIBLE_GAS_SENSOR:
                    if (paramsID.equals("02002B00460001")) {
                        if (value == 1) {
                            value1 = "告警";
                        } else {
                            value1 = "正常";
                        }
                    }
                    break;
                case DeviceType.CO_GAS_SENSOR:
                    if (paramsID.equals("020027004A0001")) {
                        if (value == 1) {
                            value1 = "告警";
                        } else {
                            value1 = "正常";
                        }
                    }
                    break;
                case DeviceType.INFRARED_CURTAIN:
                    if (paramsID.equals("02002F00F10001")) {
                        if (value == 1) {
                            value1 = "告警";
                        } else {
                            value1 = "正常";
                        }
                    }
                    break;
                case DeviceType.SMART_LOCK://门锁
                    // On the home page, values 0 and 1 both mean locked, 2 means unlocked and 3
                    // means double-locked. Any other value leaves the slot as it was. Other scenes
                    // show a fixed label per event id, in slots one to five, and ignore the value.
                    if (scene == HOME_PAGE) {
                        if (paramsID.equals("01000A00960001")) {
                            if (value == 1) {
                                value1 = "已上锁";
                            } else if (value == 0) {
                                value1 = "已上锁";
                            } else if (value == 2) {
                                value1 = "已开锁";
                            } else if (value == 3) {
                                value1 = "已反锁";
                            }
                        }
                    } else {
                        if (paramsID.equals("01000A009E0001")) {
                            value1 = "任意开锁";
                        } else if (paramsID.equals("02000A00A00001")) {
                            value2 = "门锁被撬";
                        } else if (paramsID.equals("02000A009F0001")) {
                            value3 = "多次尝试开锁失败";
                        } else if (paramsID.equals("02000A00A60001")) {
                            value4 = "门锁被重置恢复出厂状态";
                        } else if (paramsID.equals("01000A00990001")) {
                            value5 = "电量低于20%";
                        }
                    }
                    break;
                case DeviceType.BIDIRECTIONAL_INFRARED_CURTAIN:
                    // In the condition scene, the one id reads as inside-to-outside and every
                    // other id as the opposite direction. Outside that scene, every bean shows the
                    // guarding label, whatever its id or value.
                    if (scene == CONDITION) {
                        if (paramsID.equals("02003000F30001")) {
                            value1 = "由内向外";
                        } else {
                            value1 = "由外向内";
                        }
                    } else {
                        value1 = "看护中";
                    }
                    break;
                case DeviceType.WATERSENSOR:
                    if (paramsID.equals("02002A002A0001")) {
                        if (value == 1) {
                            value1 = "告警";
                        } else {
                            value1 = "正常";
                        }
                    }
                    break;
                case DeviceType.INFRAREDSENSOR:
                    if (paramsID.equals("02010704060001")) {
                        if (value == 1) {
                            value1 = "告警";
                        } else {
                            value1 = "正常";
                        }
                    }
                    break;
                case DeviceType.DOORMAGNETICSENSOR:
                    if (paramsID.equals("02001500150001")) {
                        if (value == 1) {
                            value1 = "被打开";
                        } else {
                            value1 = "被关闭";
                        }
                    }
                    break;
                case DeviceType.TEMHUMSENSOR:
                    if (paramsID.equals("01030204020001")) {
                        // Any operator other than ">" reads as below, including "==". This branch
                        // does not go through getValue.
                        value1 = (operator.equals(">") ? "高于" : "低于") + value + "°C";
                    } else if (paramsID.equals("01030204050001")) {
                        value2 = (operator.equals(">") ? "高于" : "低于") + value + "%";
                    }
                    break;
                case DeviceType.SOSBUTTON:
                    if (paramsID.equals("02011500410001")) {
                        if (value == 1) {
                            value1 = "告警";
                        } else {
                            value1 = "正常";
                        }
                    }
                    break;
                case DeviceType.ACOUSTO_OPTIC_ALARM:
                    // Nothing is shown on the home page for this alarm. Other scenes label value 1
                    // as ringing plus light and any other value as normal.
                    if (scene != HOME_PAGE) {
                        if (paramsID.equals("0404B100F20001")) {
                            if (value == 1) {
                                value1 = "响铃 + 发光";
                            } else {
                                value1 = "正常";
                            }
                        }
                    }
                    break;
                case DeviceType.INFRARED_SENSOR_PANEL:
                    if (paramsID.equals("02003100F30001")) {
                        if (value == 1) {
                            value1 = "告警";
                        } else {
                            value1 = "正常";
                        }
                    }
                    break;
                case DeviceType.AIRBOX:
                    if (paramsID.equals("01002D04020001")) {
                        // Uses the same threshold wording as TEMHUMSENSOR, with a third slot for
                        // the particulate reading in ug/m³.
                        value1 = (operator.equals(">") ? "高于" : "低于") + value + "°C";
                    } else if (paramsID.equals("01002D04050001")) {
                        value2 = (operator.equals(">") ? "高于" : "低于") + value + "%";
                    } else if (paramsID.equals("01002D200D0001")) {
                        value3 = (operator.equals(">") ? "高于" : "低于") + value + "ug/m³";
                    }
                    break;
                case DeviceType.DIMMER:
                    if (paramsID.equals("04010100060001")) {
                        if (value == 1) {
                            value1 = "开";
                        } else {
                            value1 = "关";
                        }
                    } else if (paramsID.equals("03010103010001")) {
                        value2 = value + "k";
                    } else if (paramsID.equals("03010100020001")) {
                        value3 = value + "%";
                    }
                    break;
                case DeviceType.MONITORING_PANEL://空气检测器
                    if (paramsID.equals("01005704990001")) {
                        // The index comes from the raw value: 120 gives 0, 250 gives 3, and 200
                        // gives 1 when the operator is "<" and 2 otherwise. Any other value falls
                        // back to 2. For example, value 200 with operator ">" shows "空气质量中".
                        value1 = "空气质量" + MONITORING_PANEL_AIR_STATE[value != 120 ? value != 200 ? value == 250 ? 3 : 2 : "<".equals(operator) ? 1 : 2 : 0];
                    } else if (paramsID.equals("01005704020001")) {
                        value2 = getValue(value + "℃", operator, scene);
                    } else if (paramsID.equals("01005704050001")) {
                        // These branches call equals on the literal, so a null operator reads as
                        // below rather than throwing.
                        value3 = (">".equals(operator) ? "高于" : "低于") + value + "%";
                    } else if (paramsID.equals("010057200D0001")) {
                        value4 = (">".equals(operator) ? "高于" : "低于") + value + "ug/m³";
                    } else if (paramsID.equals("010057040D0001")) {
                        value5 = (">".equals(operator) ? "高于" : "低于") + value + "ppm";
                    }
                    break;
            }

        }

        // Slot one is appended without a separator and every later slot with one, so the text
        // starts with " | " only when slot one is empty.
        if (!TextUtils.isEmpty(value1)) {
            deviceParams.append(value1);
        }
        if (!TextUtils.isEmpty(value2)) {
            deviceParams.append(" | ");
            deviceParams.append(value2);
        }

        if (!TextUtils.isEmpty(value3)) {
            deviceParams.append(" | ");
            deviceParams.append(value3);
        }

        if (!TextUtils.isEmpty(value4)) {
            deviceParams.append(" | ");
            deviceParams.append(value4);
        }
        if (!TextUtils.isEmpty(value5)) {
            deviceParams.append(" | ");
            deviceParams.append(value5);
        }
        // Strips that leading separator, so " | 中风" becomes "中风". This return comes before the
        // isShow and off checks, so text without a slot-one label is returned as it stands.
        if (deviceParams.toString().startsWith(" | ")) {
            return deviceParams.toString().substring(3);
        }

        if (!isShow) {
            return "";
        }
        // Only a bare "关" in slot one triggers this rule. For AIRCONDITION, NEWWIND and
        // FLOORHEATING outside the home page, the full text is kept, and device types 1 and 2 keep
        // it in every scene. Every other type collapses to just "关". For example, an air
        // conditioner that is off at 24 with no operator on the home page shows "关" rather than "关
        // | 24℃".
        if (value1.equals("关")) {
            if (scene != HOME_PAGE && (deviceType == DeviceType.AIRCONDITION || deviceType == DeviceType.NEWWIND || deviceType == DeviceType.FLOORHEATING)) {
                return deviceParams.toString();
            } else if (deviceType != 1 && deviceType != 2) {
                return "关";
            }
        }
        return deviceParams.toString();
    }

    //修改硬件上报条件描述语句
    private static String getValue(String value, String operator, int scene) {
        // A null, empty or "==" operator means equality: only the condition scene gets the "等于"
        // prefix, and other scenes return the value unchanged. ">" adds the above prefix, and any
        // other operator, such as "<", adds the below prefix. Example: ("22℃", "<", EXECUTE) gives
        // "低于22℃".
        if (operator == null || TextUtils.isEmpty(operator) || operator.equals("==")) {
            //只有条件场景才显示"等于"
            if (scene == CONDITION) {
                return "等于" + value;
            }
        } else if (operator.equals(">")) {//高于
            value = "高于" + value;
        } else {//低于
            value = "低于" + value;
        }

        return value;
    }

    /**
     * 是否显示文字描述
     */
    private static boolean compositeDeviceIsShowText(int deviceType) {
        // Only SMART_MIRROR turns text off. Every other type returns true, including types that
        // deviceParams has no case for.
        switch (deviceType) {
            case DeviceType.SMART_MIRROR:
                return false;
        }
        return true;
    }
}
