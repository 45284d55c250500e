/*
 * Declares no fields or methods beyond those inherited from BaseBean.
 */
package com.pelreren.iehp.smart.shlib.bean.device;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

public class CommonCheckUpdateBean extends BaseBean {
}
