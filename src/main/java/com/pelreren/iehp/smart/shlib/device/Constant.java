/*
 * Holds one shared string constant used as the smart-mirror flag key.
 */
package com.pelreren.iehp.smart.shlib.device;

public class Constant {


    public static final String FLAG_SMART_MIRROR = "GSH_FLAG_SMART_MIRROR";


}
