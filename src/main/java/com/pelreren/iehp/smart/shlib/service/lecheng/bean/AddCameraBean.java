package com.pelreren.iehp.smart.shlib.service.lecheng.bean;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

/**
 * 手机相机获取 云端关联码
 */

public class AddCameraBean extends BaseBean {
}
