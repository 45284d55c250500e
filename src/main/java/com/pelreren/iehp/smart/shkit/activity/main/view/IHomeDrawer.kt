/*
 * Contract for a drawer that opens and shows a family list; FamilyManagerVM implements it.
 */
package com.pelreren.iehp.smart.shkit.activity.main.view

import com.pelreren.iehp.smart.shlib.bean.HomePageFamilyListBean

interface IHomeDrawer {
    fun openDrawer()
    fun updateFamilyList(familyList: List<HomePageFamilyListBean.DataBean.ListBean>)
}
