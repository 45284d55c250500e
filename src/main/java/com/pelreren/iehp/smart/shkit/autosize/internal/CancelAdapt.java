/*
 * Marker with no members; BaseActivity.getResources skips global density conversion for any
 * activity that implements it.
 */
package com.pelreren.iehp.smart.shkit.autosize.internal;

public interface CancelAdapt {}
