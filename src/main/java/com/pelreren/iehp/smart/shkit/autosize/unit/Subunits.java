/*
 * Enumerates four unit choices: NONE plus the three alternatives PT, IN and MM.
 */
package com.pelreren.iehp.smart.shkit.autosize.unit;

public enum Subunits {
    NONE,
    PT,
    IN,
    MM
}
