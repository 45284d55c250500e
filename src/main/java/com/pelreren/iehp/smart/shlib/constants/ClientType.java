/*
 * Client kind codes held as strings; the values skip 3 and jump to 10.
 */
package com.pelreren.iehp.smart.shlib.constants;

public interface ClientType {
    String ANDROID = "0";
    String IOS = "1";
    String PAD = "2";
    String SMALL_GOLD = "4";
    String WRT_CC = "10";
}
