/*
 * Three lock secret kinds; declaration order sets each constant's ordinal.
 */
package com.pelreren.iehp.smart.shlib.bean.smartlock;

public enum SmartLockSecretType {
    /*
     *  1=指纹；2=密码； 3=射频卡
     */
    TYPE_FINGER_PRINT, TYPE_PSW, TYPE_CARD

}
