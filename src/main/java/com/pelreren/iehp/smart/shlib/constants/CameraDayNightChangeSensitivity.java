/*
 * Int codes for the camera day/night switching sensitivity, rising from 1 for low to 3 for high;
 * no code is 0.
 */
package com.pelreren.iehp.smart.shlib.constants;

public class CameraDayNightChangeSensitivity {
    public static final int DAY_NIGHT_CHANGE_SENSITIVITY_LOW = 1; //日夜模式切换灵敏度 低
    public static final int DAY_NIGHT_CHANGE_SENSITIVITY_MIDDLE = 2; //日夜模式切换灵敏度 中
    public static final int DAY_NIGHT_CHANGE_SENSITIVITY_HIGH = 3; //日夜模式切换灵敏度 高
}
