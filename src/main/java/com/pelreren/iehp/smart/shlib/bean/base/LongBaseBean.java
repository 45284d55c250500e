/*
 * Subclasses BaseBean from a sub-package and adds no members.
 */
package com.pelreren.iehp.smart.shlib.bean.base;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

public class LongBaseBean extends BaseBean {
}
