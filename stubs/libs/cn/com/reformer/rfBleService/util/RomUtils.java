/* Stand-in for the Reformer BLE SDK's RomUtils: the phone ROM name the SDK adapts to; callers set it by reflection (not the real SDK). */
package cn.com.reformer.rfBleService.util;

public class RomUtils {

    private static String bd = "";
}
