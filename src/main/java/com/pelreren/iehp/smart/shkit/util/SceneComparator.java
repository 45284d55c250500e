/*
 * Orders ScenariosBean items by rank, ascending when the comparator is built with type 1 and
 * descending for any other type value.
 */
package com.pelreren.iehp.smart.shkit.util;

import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;

import java.util.Comparator;

public class SceneComparator implements Comparator<ScenariosBean> {
    private int type;

    public SceneComparator(int type) {
        this.type = type;
    }

    @Override
    public int compare(ScenariosBean first, ScenariosBean second) {
        if (type == 1) {
            // Example: ranks 2 and 5 give -3, so rank 2 sorts first; the reverse subtraction below
            // makes rank 5 first instead.
            return first.getRank() - second.getRank();
        } else {
            return second.getRank() - first.getRank();
        }
    }
}
