/*
 * Empty serializable type, not derived from BaseBean, with no fields or methods.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class HaierTokenBean implements Serializable {
}
