/*
 * Opens an H5 page using the local file URL that WebFileManager returns for key "08". It falls
 * back to the jump's function URL when that lookup returns an empty string.
 */
package com.pelreren.client3.service.strategy;

import com.pelreren.base.util.htmllocal.WebFileManager;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.h5.PelreRenH5Activity;
import com.pelreren.client3.service.model.ServiceJumpBean;

/**
 * 使用本地Html的H5页面封装
 */
public class PelreRenH5LocalStrategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean jumpBean) {
        String url = WebFileManager.getlocalUrl(SelletorApplication.Instance().getApplicationContext(), "08");
        if (url.equals("")) {
            url = jumpBean.getFunctionUrl();
        } else {
            url = WebFileManager.getlocalUrl(SelletorApplication.Instance().getApplicationContext(), "08");
        }
        // The flags (true, false) are the same as the ones PelreRenH5Strategy passes, so only the
        // URL choice differs.
        PelreRenH5Activity.startH5Activity(jumpBean.getContext(), url, true, false);
    }
}
