/*
 * Holds the funName strings the web page sends over the bridge. The dispatcher matches most of
 * them with equals, so matching is exact and case-sensitive.
 */
package com.pelreren.iehp.smart.shkit.h5;

public interface H5PluginName {

    String UPDATE_FAMILY = "updateFamily";
    String SET_TOP_TITLE = "setTopTitle";//设置顶部的titile
    String SELECT_IMAGES = "selectImages";//选择图片
    String SET_NAV_RIGHT_BUT_TEXT = "setNavRightButText";// 设置右上角按钮文本或图片
    String CLICK_NAV_RIGHT_BUT = "clickNavRightBut";// 设置右上角按钮文本点击回调
    String GET_USER_INFO = "getUserInfo";// 获取用户信息
    String GET_VIDEO_PATH = "getVideoPath";//获取设备视频地址
    String POP_PAGE = "popPage";//页面弹出
    String OPEN_NATIVE_PAGE = "openNativePage";//页面跳转
    String ENTER_EDIT_DEVICE = "enterEditDevice";//进入设备编辑
    String SELECT_DATE = "selectDate";

}
