/*
 * Posted by FamilyManagerVM when a non-current family is tapped.
 */
package com.pelreren.iehp.smart.shkit.activity.main.event

import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean

data class FamilyChangeEvent(val familyBean: HomePageFamilyListBean.DataBean.ListBean)
