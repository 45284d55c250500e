/*
 * Two usage kinds: TYPE_FOREVER has ordinal 0 and TYPE_DISPOSABLE has ordinal 1.
 */
package com.pelreren.iehp.smart.shlib.bean.smartlock;

public enum SmartLockUsedType {
    /*
    * 使用类型（0-永久 | 1-非永久）
    */
    TYPE_FOREVER, TYPE_DISPOSABLE
}
