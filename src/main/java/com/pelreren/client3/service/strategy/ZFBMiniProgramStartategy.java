/*
 * Launches an Alipay mini program: the function URL minus its first six characters is parsed as
 * JSON into a FunctionModel, whose app id and path go to the launcher.
 */
package com.pelreren.client3.service.strategy;

import android.text.TextUtils;

import com.pelreren.client3.h5.util.ZFBLaunchProgram;
import com.pelreren.client3.service.model.FunctionModel;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.lib3.util.GsonUtil;
import com.pelreren.lib3.util.LogUtil;

/**
 * 支付宝小程序
 */

public class ZFBMiniProgramStartategy extends ServiceStrategy {
    @Override
    protected void jump(ServiceJumpBean bean) {
        String check = bean.getFunctionUrl();
        if (check == null || check.length() < 7) {
            check = "";
        } else {
            check = check.substring(6);
        }
        // Unlike the WeChat strategy, there is no fallback model, so a failed parse or a missing
        // app id means nothing happens.
        FunctionModel model = checkFunctionUrl(check);

        if (model != null && model.getAppid() != null && !TextUtils.isEmpty(model.getAppid())) {
            ZFBLaunchProgram.startZFBMiniProgram(bean.getContext(), model.getAppid(), model.getPath());
        }
    }

    /**
     * Logs and returns null on any parse exception.
     */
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
