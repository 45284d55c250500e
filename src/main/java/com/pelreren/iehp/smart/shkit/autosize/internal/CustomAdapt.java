/*
 * Contract with two getters, a float size and a boolean width flag, for each implementer to
 * supply.
 */
package com.pelreren.iehp.smart.shkit.autosize.internal;

public interface CustomAdapt {
    float getSizeInDp();

    boolean isBaseOnWidth();
}
