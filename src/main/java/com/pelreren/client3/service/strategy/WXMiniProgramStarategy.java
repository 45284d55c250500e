/*
 * Launches a WeChat mini program from a service entry: the function URL, minus its first five
 * characters, is parsed as JSON into a FunctionModel, falling back to the bean's own app id and
 * raw URL when parsing gives nothing.
 */
package com.pelreren.client3.service.strategy;

import android.text.TextUtils;

import com.pelreren.client3.h5.util.WXLaunchProgram;
import com.pelreren.client3.service.model.FunctionModel;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.LogUtil;

/**
 * 微信小程序
 */

public class WXMiniProgramStarategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean bean) {

        String check = bean.getFunctionUrl();
        // Strings of five characters or fewer have nothing after the prefix, so an empty string is
        // parsed instead.
        if (check == null || check.length() < 6) {
            check = "";
        } else {
            check = check.substring(5);
        }
        FunctionModel model = checkFunctionUrl(check);
        if (model == null) {
            model = new FunctionModel();
            model.setAppid(bean.getAppId());
            model.setPath(bean.getFunctionUrl());
            // The fallback always uses open type 0.
            model.setOpenType(0);
        }

        // Without an app id nothing is launched.
        if (model.getAppid() != null && !TextUtils.isEmpty(model.getAppid())) {
            WXLaunchProgram.instence(bean.getContext()).startWXMiniProgram(bean.getContext(), model.getAppid(), model.getPath(), model.getOpenType());
        }

    }


    private FunctionModel checkFunctionUrl(String url) {

        FunctionModel model = null;
        try {

            model = GsonUtil.jsonToObj(url, FunctionModel.class);
        } catch (Exception e) {
            LogUtil.e("functionURl解析");
        }
        return model;
    }
}
