/*
 * Immutable event carrying a header expansion ratio as a float.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

/**
 * 页面头部展开比例（0收起 - 1展开）
 */
public class RateEventMsg {
    private final float rate;

    public RateEventMsg(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }
}
