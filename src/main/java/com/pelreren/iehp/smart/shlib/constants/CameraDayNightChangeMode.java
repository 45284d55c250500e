/*
 * Int codes for the camera day/night switching mode: 0 is automatic, 1 is day and 2 is night.
 */
package com.pelreren.iehp.smart.shlib.constants;

public class CameraDayNightChangeMode {
    public static final int DAY_NIGHT_CHANGE_MODE_AUTO = 0; // 自动
    public static final int DAY_NIGHT_CHANGE_MODE_DAY = 1; //日夜模式切换模式 日
    public static final int DAY_NIGHT_CHANGE_MODE_NIGHT = 2; //日夜模式切换模式 夜
}
