/*
 * Opens an H5 page for a service. The local file URL for its function code is used only when the
 * code is non-empty and WebFileManager returns a non-empty URL for it. Otherwise the configured
 * function URL is used.
 */
package com.pelreren.client3.service.strategy;

import android.text.TextUtils;

import com.pelreren.base.util.htmllocal.WebFileManager;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.service.model.ServiceJumpBean;

/**
 * H5页面封装，优先使用本地Html
 */
public class PelreRenH5Strategy extends ServiceStrategy{
    @Override
    protected void jump(ServiceJumpBean jumpBean) {
        // The local URL is looked up twice with the same context and code: once here to test it,
        // and once below to pass it. Both branches use the same flags, so only the URL differs.
        if (!TextUtils.isEmpty(jumpBean.getFunctionCode())
                && !TextUtils.isEmpty(WebFileManager.getlocalUrl(SelletorApplication.Instance().getApplicationContext(),jumpBean.getFunctionCode()))){
            //使用本地Url路径
            PelreRenH5Activity.startH5Activity(jumpBean.getContext(),
                    WebFileManager.getlocalUrl(SelletorApplication.Instance().getApplicationContext(),jumpBean.getFunctionCode()),
                    true,false);
        }else {
            //使用功能配置的Url路径
            PelreRenH5Activity.startH5Activity(jumpBean.getContext(), jumpBean.getFunctionUrl(), true,false);
        }
    }
}
