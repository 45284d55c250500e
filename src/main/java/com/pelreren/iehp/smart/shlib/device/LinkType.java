/*
 * Linkage type codes; SCENE has no initializer, so it takes the int default 0, and neither field
 * is final.
 */
package com.pelreren.iehp.smart.shlib.device;

public class LinkType {

    //联动类型：0场景联动  2一键执行
    public static int SCENE;
    public static int EXECUTE=2;
}
