/*
 * Plain holder of three boolean flags, each false until a caller sets it.
 */
package com.base.baselib.model;

public class BasePartUpdateResult {
    public boolean shouldUpdate = false;
    public boolean shouldReset = false;
    public boolean managerUpdate = false;
}
