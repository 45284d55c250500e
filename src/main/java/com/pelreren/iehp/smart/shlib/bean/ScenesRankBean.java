/*
 * Holds a scenario id and a rank that can only be set; no getter in this class exposes them.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class ScenesRankBean implements Serializable {
    private long id;
    private int rank;

    public void setId(long id) {
        this.id = id;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
