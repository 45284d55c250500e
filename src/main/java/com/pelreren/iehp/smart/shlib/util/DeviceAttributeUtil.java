/*
 * Holds fixed attribute codes and value constants, grouped by device kind, with no behaviour of
 * its own. Each outer nested class gathers one or more String code groups, mostly named
 * BaseMeteId, and usually int groups for the values those codes take. Every nested class is
 * static, so readers reach a constant through its full path, such as
 * DeviceAttributeUtil.SmartLock.StateStatus.LOCKED, without creating any object. Every field
 * outside Operator is static final with a literal value, so the Java compiler copies it into each
 * class that reads it, and changing a value means recompiling those readers. The same int can mean
 * different states in different groups, so a value must be taken from the group of the device it
 * describes.
 */
package com.pelreren.iehp.smart.shlib.util;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, only nested static
 * classes, so no instance of it is needed to read any constant.
 */
public class DeviceAttributeUtil {


    /**
     * Keeps the codes of one device with several subsystems, each in its own id class. Its two int
     * status sets differ: DeviceStatus uses 1 for on, while NewWindStatus uses 10, and both use 0
     * for off.
     */
    public static class SmartMirror {
        /**
         * The compiler does not check that codes are distinct. SWITCH and MODE here differ by a
         * single character, so an edit that swaps or duplicates them still compiles and silently
         * reads the wrong attribute.
         */
        public static class AirBaseMeteId {
            public static final String SWITCH = "04036400050002";
            public static final String STATE = "04036400E40001";
            public static final String TEMP = "03036400070001";
            public static final String MODE = "04036400050001";
            public static final String FAN = "04036400090001";
        }
        /**
         * SWITCH_MODE here holds the same string as
         * NewWind.BaseMeteId.SWITCH_MODE_OF_SMART_MIRROR. A code received under that string
         * therefore matches both constants, and changing one without the other would split them.
         */
        public static class NewWindBaseMeteId {
            public static final String SWITCH = "040364000A0002";
            public static final String SWITCH_MODE = "02036403900001";
            public static final String STATE = "04036400E40003";
            public static final String MODE = "040364000A0001";
            public static final String FAN = "040364000B0001";
        }
        /**
         * Has both TEMP and INDOOR_TEMP, two distinct strings. A handler must compare against the
         * exact one it means, because a temperature arriving under one code never matches the
         * other.
         */
        public static class HeatingBaseMeteId {
            public static final String SWITCH = "040364000A0003";
            public static final String STATE = "04036400E40002";
            public static final String TEMP = "03036400110001";
            public static final String INDOOR_TEMP = "01036400110002";
        }
        /**
         * After SCENE_9 the field names switch to the letters SCENE_A to SCENE_C. Code that builds
         * a field name by appending a scene number 10 to 12 to SCENE_ would find no such field.
         */
        public static class SceneBaseMeteId {
            /**
             * 场景场景1代码
             */
            public static final String SCENE_1 = "02036400400001";
            /**
             * 场景场景2代码
             */
            public static final String SCENE_2 = "02036400400002";
            /**
             * 场景场景3代码
             */
            public static final String SCENE_3 = "02036400400003";
            /**
             * 场景场景4代码
             */
            public static final String SCENE_4 = "02036400400004";
            /**
             * 场景场景5代码
             */
            public static final String SCENE_5 = "02036400400005";
            /**
             * 场景场景6代码
             */
            public static final String SCENE_6 = "02036400400006";
            /**
             * 场景场景7代码
             */
            public static final String SCENE_7 = "02036400400007";
            /**
             * 场景场景8代码
             */
            public static final String SCENE_8 = "02036400400008";
            /**
             * 场景场景9代码
             */
            public static final String SCENE_9 = "02036400400009";
            /**
             * 场景场景10代码
             */
            public static final String SCENE_A = "0203640040000A";
            /**
             * 场景场景11代码
             */
            public static final String SCENE_B = "0203640040000B";
            /**
             * 场景场景12代码
             */
            public static final String SCENE_C = "0203640040000C";
        }
        /**
         * On/off values for this device group: ON is 1 and OFF is 0.
         */
        public static class DeviceStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }

        /**
         * ON is 10 here, not 1 as in DeviceStatus. Comparing this subsystem's value against
         * DeviceStatus.ON would treat an on state as unknown.
         */
        public static class NewWindStatus {
            public static final int ON = 10;
            public static final int OFF = 0;
        }
    }
    /**
     * Groups a cleaning device's constants into three sets. BaseMeteId names the attribute codes,
     * Control lists the command numbers, and Status lists the reported work states.
     */
    public static class HaierSweep {

        /**
         * All thirteen strings here differ from one another, so a received code matches at most
         * one name in this group. The fields are not declared in code order; for example,
         * CLEAN_ALL_AREA follows CLEAN_TIME.
         */
        public static class BaseMeteId {
            /**
             * 电池电量
             */
            public static final String ELECTRICITY = "0100534E2C0001";
            /**
             * 回充清扫控制功能
             */
            public static final String CONTROL = "0500534E200001";
            /**
             * 清扫模式
             */
            public static final String CLEAN_MODE = "0500534E210003";
            /**
             * 音量
             */
            public static final String VOLUME = "0500534E210004";
            /**
             * 灯光
             */
            public static final String LIGHT = "0500534E210005";
            /**
             * 定点清扫
             */
            public static final String FIXED = "0500534E210009";

            /**
             * 水量档位
             */
            public static final String WATER_GEAR = "0500534E210008";

            /**
             * 当前工作状态
             */
            public static final String WORK_STATUS = "0500534E210010";
            /**
             * 清扫区域选择
             */
            public static final String CLEAN_AREA = "0500534E210011";

            /**
             * 清扫全屋多久时间
             */
            public static final String CLEAN_ALL_TIME = "0500534E210012";
            /**
             * 当前清扫模式
             */
            public static final String CURRENT_CLEANUP_MODE = "0500534E210014";
            /**
             * 清扫时间
             */
            public static final String CLEAN_TIME = "0500534E210016";
            /**
             * 清扫全部区域
             */
            public static final String CLEAN_ALL_AREA = "0500534E210015";
        }
        /**
         * The command numbers are not contiguous. Values 1 to 6 are defined, nothing covers 7
         * through 13, and MAP_CLEAN is 14. A range check of 1 to 6 would reject MAP_CLEAN.
         */
        public static class Control {

            //开始清扫
            public static final int START_CLEAN = 1;
            //停止清扫
            public static final int STOP_CLEAN = 2;
            //开始定位清扫
            public static final int LOCATION_CLEANING = 3;
            //回充
            public static final int CHARGE = 4;
            //停止回充
            public static final int STOP_CHARGE = 5;
            //开始定位
            public static final int LOCATION = 6;
            //开始地图扫描
            public static final int MAP_CLEAN = 14;
        }
        /**
         * The work-state values run 1 to 9 and then 11 to 14, and no constant equals 10, so a
         * reported 10 matches none of them. DARMANT (1) and RESTING (11) are different numbers, so
         * a test for one never catches the other.
         */
        public static class Status {

            /**
             * 工作状态：休眠
             */
            public static final int DARMANT = 1;

            /**
             * 工作状态：待机
             */
            public static final int AWAIT = 2;

            /**
             * 工作状态：工作中
             */
            public static final int AT_WORK = 3;

            /**
             * 工作状态：已完成
             */
            public static final int WORK_DONE = 4;

            /**
             * 工作状态：回充
             */
            public static final int TO_CHARGE = 5;

            /**
             * 工作状态：充电
             */
            public static final int CHARGING = 6;

            /**
             * 工作状态：充电完成
             */
            public static final int CHARGING_CONPLETE = 7;

            /**
             * 工作状态：无电源
             */
            public static final int NO_POWER = 8;

            /**
             * 工作状态：故障
             */
            public static final int MALFUNCTION = 9;

            /**
             * 工作状态：休眠
             */
            public static final int RESTING = 11;

            /**
             * 工作状态：清扫
             */
            public static final int SWEEPING = 12;

            /**
             * 工作状态：拖地
             */
            public static final int MOPPING = 13;

            /**
             * 工作状态：暂停
             */
            public static final int PAUSE = 14;

        }
    }
    /**
     * Comparison symbols kept as strings for conditions written as text, such as a reading, a
     * symbol and a threshold. They are plain strings, not Java operators, and do nothing until
     * some code interprets them.
     */
    public static class Operator {
        /**
         * EQUALS is the two-character string "==", not a single "="; any parser comparing against
         * these must match the full string.
         */
        public static String EQUALS = "==";
        public static String MORE = ">";
        public static String LESS = "<";
    }

    /**
     * Groups the door lock's attribute and event codes with the four lock-state values.
     */
    public static class SmartLock {
        /**
         * Power and LINKAGE_LOCK_LOW_POWER hold the same string, so a received value under that
         * code matches both names. The other five codes in this group are all distinct.
         */
        public static class BaseMeteId {
            /**
             * 智能门锁电量
             */
            public static final String Power = "01000A00990001";

            /**
             * 智能门锁锁状态稳定后,获取当前门锁状态（0未落锁 1已落锁 2已开门 3反锁）
             */
            public static final String State = "01000A00960001";

            /**
             * 低电量-------------------------事件上报
             */
            public static final String LINKAGE_LOCK_LOW_POWER = "01000A00990001";

            /**
             * 多次开锁失败-------------------------事件上报
             */
            public static final String LINKAGE_LOCK_OPEN_MULTI_TIME_FAILED = "02000A009F0001";

            /**
             * 锁破坏-------------------------事件上报
             */
            public static final String LINKAGE_LOCK_BROKEN = "02000A00A00001";

            /**
             * 任意锁开门-------------------------事件上报
             */
            public static final String LINKAGE_ANY_LOCK_OPEN = "01000A009E0001";

            /**
             * 锁重置-------------------------事件上报
             */
            public static final String LINKAGE_LOCK_RESET = "02000A00A60001";

        }
        /**
         * Lock-state values 0 to 3 with no gaps, so any number outside 0..3 matches none of them.
         * Here 0 is a real state (UNLOCK), not an off value as in most other groups.
         */
        public static class StateStatus {
            public static final int UNLOCK = 0;
            public static final int LOCKED = 1;
            public static final int OPENED = 2;
            public static final int REVERSE_LOCKING = 3;
        }
    }
    /**
     * Pairs five reading codes with one set of thresholds in VocStatus.
     */
    public static class MonitoringPanel {
        public static class BaseMeteId {
            /**
             * 温度属性代码
             */
            public static final String TEM = "01005704020001";
            /**
             * 湿度属性代码
             */
            public static final String HUM = "01005704050001";
            /**
             * 空气属性代码
             */
            public static final String AIR = "01005704990001";

            /**
             * 二氧化碳属性代码
             */
            public static final String CO2 = "010057040D0001";
            /**
             * PM2.5属性代码
             */
            public static final String PM = "010057200D0001";

        }
        /**
         * Thresholds that rise from AIR_PERFECT to AIR_WORST. For example, a reading of 180 is
         * above AIR_PERFECT (120) and below AIR_GOOD (200).
         */
        public static class VocStatus {
            public static final int AIR_PERFECT = 120;
            public static final int AIR_GOOD = 200;
            public static final int AIR_SOSO = 250;
            /**
             * AIR_WORST at 600 sits far above AIR_SOSO at 250, so every reading from 251 to 599
             * falls between these last two thresholds.
             */
            public static final int AIR_WORST = 600;
        }


    }
    /**
     * Holds one alarm code with a 1/0 value set in AlarmStatus.
     */
    public static class InfrareSensorPanel {
        public static class BaseMeteId {
            /**
             * 红外感应报警代码
             */
            public static final String Alarm = "02003100F30001";

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Six distinct codes, declared in the same order as their names from One to Six. This group
     * defines no value set of its own.
     */
    public static class ScenePanel {
        public static class BaseMeteId {
            public static final String OneSwitch = "02000C00400001";
            public static final String TwoSwitch = "02000C00400002";
            public static final String ThreeSwitch = "02000C00400003";
            public static final String FourSwitch = "02000C00400004";
            public static final String FivesSwitch = "02000C00400005";
            public static final String SixSwitch = "02000C00400006";
        }

    }
    /**
     * Follows the common alarm shape: one Alarm code whose values are AlarmStatus.ON (1) or
     * AlarmStatus.OFF (0).
     */
    public static class SosButton {
        public static class BaseMeteId {
            //报警设备
            public static final String Alarm = "02011500410001";

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }

    /**
     * One Alarm code with 1/0 values. It is a separate string from the other sensors' Alarm
     * fields, although they all share the field name Alarm.
     */
    public static class CoGasSensor {
        public static class BaseMeteId {
            //一氧化碳
            public static final String Alarm = "020027004A0001";

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * One Alarm code plus its 1/0 AlarmStatus; the shape matches CoGasSensor, but the code string
     * differs.
     */
    public static class CombustibleGasSensor {
        public static class BaseMeteId {
            //可燃气体
            public static final String Alarm = "02002B00460001";

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Has two codes, Alarm and Pry, with a single AlarmStatus set beside them.
     */
    public static class SmokeSensor {
        public static class BaseMeteId {
            //烟雾报警输出
            public static final String Alarm = "02002800280001";
            /**
             * Pry is a separate string from Alarm, so a handler keyed only on Alarm never sees Pry
             * reports.
             */
            public static final String Pry = "02002800390001";

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * One Alarm code with the usual 1/0 AlarmStatus values.
     */
    public static class WaterSensor {
        public static class BaseMeteId {
            //水浸
            public static final String Alarm = "02002A002A0001";

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Has one code for each direction mode, along with the ModeStatus and AlarmStatus value sets.
     */
    public static class BidirectionalInfraredCurtain {
        public static class BaseMeteId {
            /**
             * 设置从外到内模式
             */
            public static final String OUT_TO_IN = "02003000F10001";

            /**
             * 设置从内到外模式
             */
            public static final String IN_TO_OUT = "02003000F30001";

        }
        /**
         * OUT_TO_IN and SET_OPEN both equal 1, so a received 1 cannot tell by itself which one is
         * meant; NORMAL is 2.
         */
        public static class ModeStatus {
            //开启从外到内模式
            public static final int OUT_TO_IN = 1;
            //普通模式
            public static final int NORMAL = 2;
            //设置开关
            public static final int SET_OPEN = 1;

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * One Alarm code with 1/0 values, distinct from the Alarm codes of both other infrared groups.
     */
    public static class InfraredCurtain {
        public static class BaseMeteId {
            //是否触发报警输出
            public static final String Alarm = "02002F00F10001";

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Same layout as InfraredCurtain, but with its own Alarm string.
     */
    public static class InfraredSensor {
        public static class BaseMeteId {
            //是否触发报警输出
            public static final String Alarm = "02010704060001";

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * The Switch code takes SwitchStatus values, 1 for on and 0 for off.
     */
    public static class DoorSensor {
        public static class BaseMeteId {
            //门磁
            public static final String Switch = "02001500150001";

        }
        public static class SwitchStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Three reading codes, with thresholds in AlarmStatus rather than on/off values.
     */
    public static class AirBoxSensor {
        public static class BaseMeteId {
            /**
             * 温度属性代码
             */
            public static final String TEM = "01002D04020001";
            /**
             * 湿度属性代码
             */
            public static final String HUM = "01002D04050001";

            /**
             * pm2.5
             */
            public static final String PM = "01002D200D0001";

        }
        /**
         * Unlike the other AlarmStatus groups, these are rising thresholds, not on/off values. For
         * example, a reading of 100 is above GOOD (75) and below MILD (115).
         */
        public static class AlarmStatus {
            public static final int FINE = 35;
            public static final int GOOD = 75;
            public static final int MILD = 115;
            public static final int MODERATE = 150;
            public static final int SEVERE = 250;
        }
    }
    /**
     * Two reading codes plus fixed limits in Range.
     */
    public static class TemHumSensor {
        public static class BaseMeteId {
            /**
             * 温度属性代码
             */
            public static final String Tem = "01030204020001";
            /**
             * 湿度属性代码
             */
            public static final String Hum = "01030204050001";


        }
        /**
         * Each constant's value is written into its own name (TEM_38 = 38, HUM_68 = 68). Changing
         * a value without renaming would leave the name stating the wrong number.
         */
        public static class Range {
            public static final int TEM_38 = 38;
            public static final int HUM_68 = 68;
        }
    }
    /**
     * One alarm switch code with 1/0 values in AlarmStatus.
     */
    public static class AcoustoAlarm {
        public static class BaseMeteId {
            /**
             * 声光报警器开关
             */
            public static final String Alarm = "0404B100F20001";

        }
        public static class AlarmStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Three codes, of which only Switch pairs with SwitchStatus here. No range or value set is
     * defined for Brightness or Temperature.
     */
    public static class DimmerSwitch {
        public static class BaseMeteId {
            /**
             * 灯光亮度
             */
            public static final String Brightness = "03010100020001";
            /**
             * 灯光色温
             */
            public static final String Temperature = "03010103010001";
            /**
             * 灯光开关
             */
            public static final String Switch = "04010100060001";

        }
        public static class SwitchStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Switch and Temperature codes, with switch values in SwitchStatus.
     */
    public static class FloorHeating {
        public static class BaseMeteId {
            /**
             * 地暖开关
             */
            public static final String Switch = "04020600060001";
            /**
             * 地暖温度
             */
            public static final String Temperature = "03020600110001";

        }
        /**
         * ON is 10 here, as in AirCondition and SmartMirror.NewWindStatus, rather than 1 as in
         * most switch groups.
         */
        public static class SwitchStatus {
            public static final int ON = 10;
            public static final int OFF = 0;
        }
    }
    /**
     * Two switch codes sharing one three-value SwitchStatus set.
     */
    public static class DoubleCurtain {
        public static class BaseMeteId {

            /**
             * Switch_One and Switch_Two are distinct strings that both take the values in
             * SwitchStatus below.
             */
            public static final String Switch_One = "04020501020001";
            public static final String Switch_Two = "04020501020002";

        }
        /**
         * These values are inverted against most groups: ON is 0, OFF is 1 and PAUSE is 2. The
         * same numbers recur in OneCurtain and CurtainMotor.
         */
        public static class SwitchStatus {
            public static final int ON = 0;
            public static final int OFF = 1;
            public static final int PAUSE = 2;
        }
    }
    /**
     * One switch code using the inverted ON 0 / OFF 1 / PAUSE 2 values.
     */
    public static class OneCurtain {
        public static class BaseMeteId {

            public static final String Switch = "04020701020001";


        }
        public static class SwitchStatus {
            public static final int ON = 0;
            public static final int OFF = 1;
            public static final int PAUSE = 2;
        }
    }
    /**
     * Combines a switch code with a position code.
     */
    public static class CurtainMotor {
        /**
         * Percent has no value set in this group; only Switch pairs with SwitchStatus.
         */
        public static class BaseMeteId {
            /**
             * 窗帘开关
             */
            public static final String Switch = "04020301020001";
            /**
             * 当前位置
             */
            public static final String Percent = "03020300080001";

        }
        /**
         * Keeps the curtain numbering where ON is 0 and OFF is 1, so copying a check from a
         * 1-means-on group would invert the result.
         */
        public static class SwitchStatus {
            public static final int ON = 0;
            public static final int OFF = 1;
            public static final int PAUSE = 2;
        }
    }
    /**
     * Switch panels of one, two and three ways sit in separate classes because the field name
     * OneSwitch maps to a different string in each. All three share SwitchStatus.
     */
    public static class SwitchCondition {
        public static class ThreeSwitchBaseMeteId {
            /**
             * 第1路开关开关
             */
            public static final String OneSwitch = "04000200060001";

            /**
             * 第2路开关开关
             */
            public static final String TwoSwitch = "04000200060002";

            /**
             * 第3路开关开关
             */
            public static final String ThreeSwitch = "04000200060003";
        }
        public static class TwoSwitchBaseMeteId {
            /**
             * 第1路开关开关
             */
            public static final String OneSwitch = "04000100060001";

            /**
             * 第2路开关开关
             */
            public static final String TwoSwitch = "04000100060002";


        }
        public static class OneSwitchBaseMeteId {
            /**
             * 第1路开关开关
             */
            public static final String OneSwitch = "04000000060001";

        }
        public static class SwitchStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Two codes for one panel, the outlet and the USB port, both switched with SwitchStatus 1/0.
     */
    public static class OutletPanel {
        public static class BaseMeteId {
            /**
             * 第一个插座开关
             */
            public static final String Switch = "04005100060001";
            /**
             * USB的开关
             */
            public static final String USB_Switch = "04005100060002";
        }
        public static class SwitchStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Holds only the outlet code, with no SwitchStatus group of its own; its code string differs
     * from OutletPanel.Switch.
     */
    public static class OutletNoUSBPanel {
        public static class BaseMeteId {
            /**
             * 第一个插座开关
             */
            public static final String Switch = "04005200060001";
        }


    }
    /**
     * Letters in these codes are lowercase while other groups use uppercase. String.equals is
     * case-sensitive, so a comparison against the same code in the other case fails.
     */
    public static class CenterControlSwitchCondition {
        public static class ThreeSwitchBaseMeteId {
            /**
             * 第1路开关开关
             */
            public static final String OneSwitch = "041a0b00060001";

            /**
             * 第2路开关开关
             */
            public static final String TwoSwitch = "041a0b00060002";

            /**
             * 第3路开关开关
             */
            public static final String ThreeSwitch = "041a0b00060003";
        }
        public static class SwitchStatus {
            public static final int ON = 1;
            public static final int OFF = 0;
        }
    }
    /**
     * Holds one event code for online and offline reports, with no value set here.
     */
    public static class DeviceOrGateWayStatus {
        public static class BaseMeteId {
            /**
             * 在离网模块的事件
             */
            public static final String OnlineStatus = "026FFF00DE0001";
        }

    }
    /**
     * Holds switch, fan and switch-mode codes for this device. SwitchStatus.ON is 4 here, a number
     * used by no other ON in this class.
     */
    public static class NewWind {
        /**
         * SWITCH_MODE and SWITCH_MODE_OF_SMART_MIRROR are different strings, so which one to read
         * depends on which device sends the report.
         */
        public static class BaseMeteId {
            /**
             * 开关
             */
            public static final String Switch = "040007000B0002";
            /**
             * 风速
             */
            public static final String Fan = "040007000B0001";

            /**
             * 新风主窗主机联动是单连开关还是双联开关
             */
            public static final String SWITCH_MODE = "02000703900001";

            /**
             * 智能镜子新风主窗主机联动是单连开关还是双联开关
             */
            public static final String SWITCH_MODE_OF_SMART_MIRROR = "02036403900001";
        }
        /**
         * Fan speeds run 1 to 3, from Low to High. They share these numbers with AirCondition.Fan
         * but are separate constants, so editing one leaves the other unchanged.
         */
        public static class Fan {
            public static final int High = 3;
            public static final int Middle = 2;
            public static final int Low = 1;
        }
        /**
         * OFF is 0 as elsewhere, but ON is 4, so a test for 1 or 10 never matches this device's on
         * state.
         */
        public static class SwitchStatus {
            public static final int ON = 4;
            public static final int OFF = 0;
        }


        /**
         * The only nested class declared final, so it cannot be subclassed. Its two values are 1
         * and 0.
         */
        public static final class  SwitchMode {
            /**
             * 单联
             */
            public static final int SWITCH_MODE_TWO_SWITCH = 1;

            /**
             * 三联
             */
            public static final int SWITCH_MODE_THREE_SWITCH = 0;

        }
    }
    /**
     * Codes for temperature, mode, switch and fan, with value sets for fan, mode and switch.
     */
    public static class AirCondition {
        public static class BaseMeteId {

            /**
             * 温度
             */
            public static final String Temperature = "03030000070001";
            /**
             * 模式
             */
            public static final String Mode = "04030000050001";

            /**
             * 开关
             */
            public static final String Switch = "04030000050002";

            /**
             * 风速
             */
            public static final String Fan = "04030000090001";
        }
        public static class Fan {
            public static final int High = 3;
            public static final int Middle = 2;
            public static final int Low = 1;
        }
        /**
         * Mode values are 3, 4, 7 and 8. No constant covers 1, 2, 5 or 6, so a mode reported with
         * one of those matches no name here.
         */
        public static class Mode {
            public static final int Dehumidifier = 8;
            public static final int Givewind = 7;
            public static final int Heating = 4;
            public static final int Refrigeration = 3;
        }
        /**
         * ON is 10 and OFF is 0, the same numbers as FloorHeating.SwitchStatus.
         */
        public static class SwitchStatus {
            public static final int ON = 10;
            public static final int OFF = 0;
        }
    }


}
