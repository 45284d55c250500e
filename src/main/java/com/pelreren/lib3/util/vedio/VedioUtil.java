/*
 * Holds no state or behaviour beyond an empty public constructor.
 */
package com.pelreren.lib3.util.vedio;

public class VedioUtil {
    public VedioUtil(){

    }
}
