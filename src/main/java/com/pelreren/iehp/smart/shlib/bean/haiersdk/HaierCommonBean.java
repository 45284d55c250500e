/*
 * Implements Serializable with no fields or methods and does not extend BaseBean.
 */
package com.pelreren.iehp.smart.shlib.bean.haiersdk;

import java.io.Serializable;

public class HaierCommonBean implements Serializable {
}
